package se.ixtalin.data.api.entity.response.myaccount.profile.form;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Fields.isValid never looks at the address, so every getter here may return null even on a form
 * that passes validation.
 */
public class AddressFields {

    // Data
    @Expose
    @SerializedName("careOf")
    private ProfileFormFieldOrdered careOf;
    @Expose
    @SerializedName("city")
    private ProfileFormFieldOrdered city;
    @Expose
    @SerializedName("countryCode")
    private ProfileFormFieldOrdered countryCode;
    @Expose
    @SerializedName("postalCode")
    private ProfileFormFieldOrdered postalCode;
    @Expose
    @SerializedName("streetAddress")
    private ProfileFormFieldOrdered streetAddress;

    /**
     * Get "care of" field.
     *
     * @return "Care of" field or null if not available
     */
    public ProfileFormFieldOrdered getCareOf() {
        return careOf;
    }

    /**
     * Get city field.
     *
     * @return City field or null if not available
     */
    public ProfileFormFieldOrdered getCity() {
        return city;
    }

    /**
     * Get country code.
     *
     * @return country code field or null if not available
     */
    public ProfileFormFieldOrdered getCountryCode() {
        return countryCode;
    }

    /**
     * Get postal code.
     *
     * @return Postal code field or null if not available
     */
    public ProfileFormFieldOrdered getPostalCode() {
        return postalCode;
    }

    /**
     * Get street address field.
     *
     * @return Street address field or null if not available
     */
    public ProfileFormFieldOrdered getStreetAddress() {
        return streetAddress;
    }
}
