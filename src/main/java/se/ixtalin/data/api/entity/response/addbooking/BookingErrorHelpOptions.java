/*
 * Holds the help option items sent with a booking error.
 */
package se.ixtalin.data.api.entity.response.addbooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookingErrorHelpOptions {

    @SerializedName("items")
    @Expose
    private List<Item> items = null;

    public List<Item> getItems() {
        return items;
    }
}
