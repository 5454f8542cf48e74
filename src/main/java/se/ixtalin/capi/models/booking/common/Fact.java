package se.ixtalin.capi.models.booking.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One fact of a hotel, resort or excursion, filled by Gson. The value tells whether the fact
 * applies.
 */
public class Fact implements Serializable {

    private static final long serialVersionUID = -2094657131472859322L;

    @SerializedName("title")
    public String title;

    @SerializedName("value")
    public boolean value;

    @SerializedName("type")
    public String type;

    @SerializedName("description")
    public String description;
}
