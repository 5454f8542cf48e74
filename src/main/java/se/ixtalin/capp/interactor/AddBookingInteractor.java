package se.ixtalin.capp.interactor;

import androidx.annotation.NonNull;

import se.ixtalin.capp.errors.AddBookedTripException;
import se.ixtalin.capp.interactor.base.Interactor;

public interface AddBookingInteractor extends Interactor {
    /**
     * The booking is identified by number, name and surname. Failures arrive as
     * AddBookedTripException.
     */
    void execute(String bookingNumber, String name, String surname,
                 @NonNull AuthDelegate authDelegate);

    interface Callback {
        void onAddBookingSuccess(String bookingNumber);
        void onAddBookingFailed(AddBookedTripException e);
    }
}
