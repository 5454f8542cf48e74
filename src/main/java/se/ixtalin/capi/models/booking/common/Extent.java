/*
 * Bounds an area by its northwest and southeast corners. Both start as fresh Location objects at
 * 0,0, which Location.isZero reports when no corner was read.
 */
package se.ixtalin.capi.models.booking.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Extent implements Serializable {

	private static final long serialVersionUID = 2554112442827963797L;

    @SerializedName("northwest")
	public Location northWest = new Location();

    @SerializedName("southeast")
	public Location southEast = new Location();

}
