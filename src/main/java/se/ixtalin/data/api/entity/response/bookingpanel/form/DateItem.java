/*
 * One date entry with the inherited codes and title plus a Date parsed from "date"; its inherited
 * isValid checks only the codes.
 */
package se.ixtalin.data.api.entity.response.bookingpanel.form;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import se.ixtalin.data.api.entity.response.ConsistencyInterface;
import se.ixtalin.data.api.entity.response.bookingpanel.form.base.BookingPanelFormItem;

public class DateItem extends BookingPanelFormItem implements ConsistencyInterface {

    @Expose
    @SerializedName("date")
    private Date date;

    public Date getDate() {
        return date;
    }
}
