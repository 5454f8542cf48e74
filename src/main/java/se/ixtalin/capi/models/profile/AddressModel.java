/*
 * Serializable holder for one postal address. Gson maps each annotation's JSON name to the public
 * field, so streetAddress becomes street, and the formatted string is kept next to the parts.
 */
package se.ixtalin.capi.models.profile;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddressModel implements Serializable {

    private static final long serialVersionUID = -8677925830626888547L;

    @SerializedName("careOf")
    public String careOf;

    @SerializedName("formatted")
    public String formatted;

    @SerializedName("streetAddress")
    public String street;

    @SerializedName("postalCode")
    public String postalCode;

    @SerializedName("locality")
    public String locality;

    @SerializedName("country")
    public String country;
}
