/*
 * Loads booking details for one reservation code and reports a localized model or an exception
 * through Callback.
 */
package se.ixtalin.capp.interactor;

import androidx.annotation.NonNull;

import se.ixtalin.capp.interactor.base.Interactor;
import se.ixtalin.capp.models.business.booking.details.LocalizedBookingDetailsModel;

public interface BookingDetailsInteractor extends Interactor {

    /**
     * Takes the booking's reservation code.
     */
    void execute(String reservationCode);

    interface Callback
    {
        /**
         * The model passed here is marked non-null.
         */
        void onBookingDetailsLoadCompleted(@NonNull LocalizedBookingDetailsModel localizedBookingDetailsModel);
        void onBookingDetailsLoadFailed(Exception ex);
    }
}
