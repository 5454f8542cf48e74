package se.ixtalin.data.api.entity.response.myaccount.profile.form;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Field with a position. A missing "order" in the JSON reads as 0.
 */
public class ProfileFormFieldOrdered extends ProfileFormField {

    // Data
    @Expose
    @SerializedName("order")
    private int order;

    /**
     * Create an instance of the class.
     *
     * @param field Field to get data from
     * @param order Field order
     */
    public ProfileFormFieldOrdered(final ProfileFormField field, final int order) {
        super(field);
        // The order comes from the argument, never from the copied field.
        this.order = order;
    }

    /**
     * Get field order.
     *
     * @return Field order
     */
    public int getOrder() {
        return order;
    }
}
