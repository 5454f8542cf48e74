/*
 * Receives a booking number through a setter and reports the BookingModel or an exception.
 */
package se.ixtalin.capp.interactor;

import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capp.interactor.base.Interactor;

public interface GalleryInteractor extends Interactor {

    /**
     * Passes the booking number by setter rather than through an execute argument.
     */
    void setBookingNumber(String bookingNumber);

    interface Callback {
        void onBookingRetrieved(BookingModel bookingModel);
        void onBookingRetrievalFailed(Exception ex);
    }
}
