/*
 * Gson-mapped review counts for each rating value from 1 to 5, read from the JSON keys "1" to "5".
 * Missing keys leave a count at 0.
 */
package se.ixtalin.capi.models.booking.resort;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReviewRatingCountModel implements Serializable {

    private static final long serialVersionUID = -4457044113861009566L;

    @SerializedName("5")
    public int five;

    @SerializedName("4")
    public int four;

    @SerializedName("3")
    public int three;

    @SerializedName("2")
    public int two;

    @SerializedName("1")
    public int one;
}
