/*
 * A flexibility entry with no title field; it carries the inherited codes plus a "checked" flag
 * that is null when absent.
 */
package se.ixtalin.data.api.entity.response.bookingpanel.form;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import se.ixtalin.data.api.entity.response.bookingpanel.form.base.BookingPanelBaseFormItem;

public class FlexibleItem extends BookingPanelBaseFormItem {

    @Expose
    @SerializedName("checked")
    private Boolean checked;

    public Boolean checked() {
        return checked;
    }
}
