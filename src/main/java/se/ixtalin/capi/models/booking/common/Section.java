/*
 * A titled group of HotelContent items, the same item type HotelList uses, so sections and lists
 * share their content model.
 */
package se.ixtalin.capi.models.booking.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Section implements Serializable{
	
	private static final long serialVersionUID = -1891498359407353375L;
	
	@SerializedName("header")
	public String header;

    @SerializedName("content")
	public List<HotelContent> content;

}
