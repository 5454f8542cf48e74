/*
 * Pairs a text with the TextFormat spans that mark parts of it. The format list starts empty, so
 * an instance built without that key has an empty list rather than null.
 */
package se.ixtalin.capi.models.booking.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Description implements Serializable{
	
	private static final long serialVersionUID = -1891498359407353375L;

	@SerializedName("text")
	public String text;

    @SerializedName("textFormats")
    public final List<TextFormat> textFormats = new ArrayList<>();
	
}
