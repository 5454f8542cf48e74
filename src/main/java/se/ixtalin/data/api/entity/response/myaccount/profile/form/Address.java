package se.ixtalin.data.api.entity.response.myaccount.profile.form;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Address part of the form, holding its sub-fields and its own order.
 */
public class Address {

    // Data
    @Expose
    @SerializedName("fields")
    private AddressFields addressFields;
    /**
     * A missing "order" leaves 0, the same as an explicit 0.
     */
    @Expose
    @SerializedName("order")
    private int order;

    /**
     * Get all address fields.
     *
     * @return All address fields
     */
    public AddressFields getAddressFields() {
        return addressFields;
    }

    /**
     * Get address order.
     *
     * @return Address order
     */
    public int getOrder() {
        return order;
    }
}
