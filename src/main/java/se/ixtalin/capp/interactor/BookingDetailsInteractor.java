package se.ixtalin.capp.interactor;

import androidx.annotation.NonNull;

import se.ixtalin.capp.interactor.base.Interactor;
import se.ixtalin.capp.models.business.booking.details.LocalizedBookingDetailsModel;

public interface BookingDetailsInteractor extends Interactor {

    /**
     * Takes a booking link, not a booking number as the other booking interactors do.
     */
    void execute(String bookingLink);

    interface Callback
    {
        void onBookingDetailsLoadCompleted(@NonNull LocalizedBookingDetailsModel localizedBookingDetailsModel);
        void onBookingDetailsLoadFailed(Exception ex);
    }
}
