/*
 * Names where a place lies, from country down to resort.
 */
package se.ixtalin.capi.models.booking.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Hierarchy implements Serializable{

	private static final long serialVersionUID = 1868027882924457494L;

    @SerializedName("country")
	public String country;

    @SerializedName("region")
	public String region;

    @SerializedName("area")
	public String area;

    @SerializedName("resort")
	public String resort;

	/**
	 * Only area and country are used: area "A" with country "C" gives "A, C", and a null area
	 * gives just the country.
	 */
	public String getDisplayName() {
        return area == null ? country : area + ", " +  country;
	};

}
