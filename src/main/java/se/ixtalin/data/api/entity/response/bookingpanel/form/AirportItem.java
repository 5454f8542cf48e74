/*
 * One airport entry: codes and title come from the parent classes, and Gson adds an "enabled" flag
 * that stays null when absent.
 */
package se.ixtalin.data.api.entity.response.bookingpanel.form;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import se.ixtalin.data.api.entity.response.bookingpanel.form.base.BookingPanelFormItem;

public class AirportItem extends BookingPanelFormItem {

    @Expose
    @SerializedName("enabled")
    private Boolean enabled;

    public Boolean enabled() {
        return enabled;
    }
}
