/*
 * Holds the one selected booking panel form for persistence. It counts as valid only while a form
 * is stored.
 */
package se.ixtalin.capp.bookings;

import com.google.gson.annotations.SerializedName;

import se.ixtalin.capp.interfaces.Persistable;
import se.ixtalin.data.dao.entity.bookingpanel.BookingPanelFormModel;

public class SelectedBookingPanelFormManager implements Persistable {

    private static final long serialVersionUID = 2280104914928355982L;

    @SerializedName("bookingPanelForm")
    private BookingPanelFormModel bookingPanelForm;
    @Override
    public boolean isValid() {
        // Passing null to the setter makes this false again.
        return bookingPanelForm != null;
    }

    public void setBookingPanelForm(BookingPanelFormModel bookingPanelForm) {
        this.bookingPanelForm = bookingPanelForm;
    }

    public BookingPanelFormModel getBookingPanelForm() {
        return bookingPanelForm;
    }
}
