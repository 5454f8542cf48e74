/*
 * Answers directly, without a callback, whether a booking is opted in to mobile keys, and removes
 * opted-in bookings.
 */
package se.ixtalin.capp.interactor;

import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capp.interactor.base.Interactor;

public interface MobileKeysOptedInInteractor extends Interactor {
    boolean isOptedInForBooking(BookingModel bookingModel);
    void removeOptedInBookings();
}
