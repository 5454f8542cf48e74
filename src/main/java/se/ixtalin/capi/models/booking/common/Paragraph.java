/*
 * A single block of plain text, read by Gson from its "text" field.
 */
package se.ixtalin.capi.models.booking.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Paragraph implements Serializable{

	private static final long serialVersionUID = -1891498359407353375L;

	@SerializedName("text")
	public String text;

}
