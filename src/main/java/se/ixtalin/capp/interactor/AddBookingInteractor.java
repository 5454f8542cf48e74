package se.ixtalin.capp.interactor;

import androidx.annotation.NonNull;

import se.ixtalin.capp.errors.AddBookedTripException;
import se.ixtalin.capp.interactor.base.Interactor;

public interface AddBookingInteractor extends Interactor {
    /**
     * The booking is identified by number, last name and post code. Failures arrive as
     * AddBookedTripException.
     */
    void execute(String bookingNumber, String lastName, String postCode,
                 @NonNull AuthDelegate authDelegate);

    interface Callback {
        void onAddBookingSuccess(String bookingNumber);
        void onAddBookingFailed(AddBookedTripException e);
    }
}
