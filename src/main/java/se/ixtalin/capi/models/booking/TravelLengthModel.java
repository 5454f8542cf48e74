/*
 * Carries a trip length as a number with a unit type and a localization key, all filled by Gson
 * from same-named JSON fields.
 */
package se.ixtalin.capi.models.booking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TravelLengthModel implements Serializable {

    private static final long serialVersionUID = 45196184917994893L;

    @SerializedName("value")
    public int value;

    @SerializedName("type")
    public String type;

    @SerializedName("localizationKey")
    public String localizationKey;
}
