/*
 * Names a format for a span given by a start index and a length; a start of 4 with a length of 3
 * covers characters 4 to 6.
 */
package se.ixtalin.capi.models.booking.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TextFormat implements Serializable {

    private static final long serialVersionUID = -789771474413513287L;

    @SerializedName("name")
    public String name;

    @SerializedName("startIndex")
    public int startIndex;

    @SerializedName("length")
    public int length;
}
