/*
 * Wraps a BookingModel in a holder whose getter is annotated non-null.
 */
package se.ixtalin.capp.models.business.booking;

import androidx.annotation.NonNull;

import se.ixtalin.capi.models.booking.BookingModel;

public class Booking {

    private final BookingModel bookingModel;

    public Booking(@NonNull BookingModel bookingModel) {
        this.bookingModel = bookingModel;
    }

    @NonNull
    public BookingModel getBookingModel() {
        return bookingModel;
    }
}
