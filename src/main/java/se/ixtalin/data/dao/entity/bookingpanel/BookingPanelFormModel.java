package se.ixtalin.data.dao.entity.bookingpanel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayDeque;
import java.util.Deque;

import se.ixtalin.data.api.entity.request.bookingpanel.form.BookingPanelFormRequestModel;

/**
 * What the booking panel keeps between uses: the last selected form and the recent searches,
 * newest first.
 */
public class BookingPanelFormModel {

    @SerializedName("selectedBookingPanelForm")
    private BookingPanelFormRequestModel selectedBookingPanelForm;

    /**
     * Starts empty, so a new model has a list to add to.
     */
    @SerializedName("recentSearches")
    private Deque<BookingPanelRecentSearch> recentSearches = new ArrayDeque<>();

    public BookingPanelFormRequestModel getSelectedBookingPanelForm() {
        return selectedBookingPanelForm;
    }

    public void setSelectedBookingPanelForm(BookingPanelFormRequestModel selectedBookingPanelForm) {
        this.selectedBookingPanelForm = selectedBookingPanelForm;
    }

    /**
     * The stored deque itself, so callers' changes reach the model.
     */
    public Deque<BookingPanelRecentSearch> getRecentSearches() {
        return recentSearches;
    }

    public void setRecentSearches(Deque<BookingPanelRecentSearch> recentSearches) {
        this.recentSearches = recentSearches;
    }
}
