/*
 * A latitude and longitude pair read by Gson.
 */
package se.ixtalin.capi.models.booking.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Location implements Serializable {

	private static final long serialVersionUID = -1472352364868610529L;

    @SerializedName("latitude")
	public double latitude;

    @SerializedName("longitude")
	public double longitude;

    /**
     * True only when both values are exactly 0, which is what the double fields hold when no
     * coordinates were read.
     */
    public boolean isZero() {
        return latitude == 0 && longitude == 0;
    }
}
