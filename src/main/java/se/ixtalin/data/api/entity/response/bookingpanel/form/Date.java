package se.ixtalin.data.api.entity.response.bookingpanel.form;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import se.ixtalin.data.api.entity.response.ConsistencyInterface;

/**
 * A calendar day of a date item. The month counts from 1.
 */
public class Date implements ConsistencyInterface {

    @Expose
    @SerializedName("day")
    private int day;

    @Expose
    @SerializedName("month")
    private int month;

    @Expose
    @SerializedName("year")
    private int year;

    /**
     * Each part is 0 when its key is missing from the response.
     */
    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    /**
     * Needs all three parts, with the month within 1 to 12.
     */
    @Override
    public boolean isValid() {
        return day > 0 && month > 0 && month <= 12 && year > 0;
    }
}
