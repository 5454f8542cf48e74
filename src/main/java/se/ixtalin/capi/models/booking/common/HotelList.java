/*
 * A headed list of HotelContent items; since each item may hold another HotelList, the structure
 * can nest to any depth.
 */
package se.ixtalin.capi.models.booking.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HotelList implements Serializable{

	private static final long serialVersionUID = 3119312246682280134L;

	@SerializedName("content")
	public List<HotelContent> content;
	@SerializedName("header")
	public String header;

}
