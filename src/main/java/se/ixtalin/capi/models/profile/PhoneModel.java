/*
 * Holds one phone number with its type and primary flag. ProfileModel compares phoneType with
 * PHONE_TYPE_MOBILE, ignoring case, to find the first mobile number.
 */
package se.ixtalin.capi.models.profile;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PhoneModel implements Serializable {

    public static final String PHONE_TYPE_MOBILE = "mobile";

    private static final long serialVersionUID = 8236984397432992071L;

    @SerializedName("value")
    public String number;

    @SerializedName("type")
    public String phoneType;

    @SerializedName("primary")
    public boolean primary;
}
