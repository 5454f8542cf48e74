/*
 * Base of all the form sections. Gson fills the selected entries, a message and an order value,
 * and each stays null when its key is absent. T is the entry type chosen by the subclass.
 */
package se.ixtalin.data.api.entity.response.bookingpanel.form.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class BookingPanelBaseFormComponent<T> {

    @Expose
    @SerializedName("selected")
    private List<T> selected;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("order")
    private Integer order;

    public Integer getOrder() {
        return order;
    }

    public String getMessage() {
        return message;
    }

    public List<T> getSelected() {
        return selected;
    }
}
