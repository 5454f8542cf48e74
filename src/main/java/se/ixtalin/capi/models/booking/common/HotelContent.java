/*
 * One content item that holds a paragraph, a nested HotelList, or both. HotelList in turn holds
 * these items, so lists can nest.
 */
package se.ixtalin.capi.models.booking.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HotelContent implements Serializable{
	
	private static final long serialVersionUID = -7795632670218044289L;

	@SerializedName("paragraph")
	public Paragraph paragraph;

	@SerializedName("list")
	public HotelList list;

}
