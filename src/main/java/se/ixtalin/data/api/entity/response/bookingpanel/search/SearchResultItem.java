/*
 * Base for search result entries that adds a nullable enabled flag to the booking-panel form item
 * fields.
 */
package se.ixtalin.data.api.entity.response.bookingpanel.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import se.ixtalin.data.api.entity.response.bookingpanel.form.base.BookingPanelFormItem;

public abstract class SearchResultItem extends BookingPanelFormItem {
    @Expose
    @SerializedName("enabled")
    private Boolean enabled;

    /**
     * Returns the boxed value, which is null when the JSON omits enabled, so unboxing it directly
     * throws.
     */
    public Boolean enabled() {
        return enabled;
    }
}
