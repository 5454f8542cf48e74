/*
 * Extends the base section with a "choices" list of the same entry type as selected; the list is
 * null when the key is absent.
 */
package se.ixtalin.data.api.entity.response.bookingpanel.form.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class BookingPanelFormComponent<T> extends BookingPanelBaseFormComponent<T> {

    @Expose
    @SerializedName("choices")
    private List<T> choices;

    public List<T> getChoices() {
        return choices;
    }
}
