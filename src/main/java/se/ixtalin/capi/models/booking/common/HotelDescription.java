/*
 * A hotel description block that may hold a Section, a Paragraph and an HTML string side by side,
 * each null when the JSON leaves it out.
 */
package se.ixtalin.capi.models.booking.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HotelDescription implements Serializable {

	private static final long serialVersionUID = -1891498359407353375L;

	@SerializedName("section")
	public Section section;
	
	@SerializedName("paragraph")
	public Paragraph paragraph;

	@SerializedName("html")
	public String html;

}
