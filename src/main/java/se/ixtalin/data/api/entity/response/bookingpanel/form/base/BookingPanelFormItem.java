/*
 * Adds a "title" string to the base entry, so subclasses carry both codes and a title.
 */
package se.ixtalin.data.api.entity.response.bookingpanel.form.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public abstract class BookingPanelFormItem extends BookingPanelBaseFormItem {

    @Expose
    @SerializedName("title")
    private String title;

    public String getTitle() {
        return title;
    }
}
