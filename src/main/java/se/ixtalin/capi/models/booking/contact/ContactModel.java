/*
 * A single contact entry: a type with its value, the hours when it applies and a description, all
 * plain strings filled by Gson.
 */
package se.ixtalin.capi.models.booking.contact;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContactModel implements Serializable {
    private static final long serialVersionUID = 7556623985349895847L;

    @SerializedName("type")
    public String type;

    @SerializedName("value")
    public String value;

    @SerializedName("hours")
    public String hours;

    @SerializedName("description")
    public String description;

}
