/*
 * Declares an interactor that takes an AuthDelegate for a login check. Its Callback receives
 * either a non-null AddBookedTripModel or an exception.
 */
package se.ixtalin.capp.interactor;

import androidx.annotation.NonNull;

import se.ixtalin.capp.interactor.base.Interactor;
import se.ixtalin.capp.models.business.addbooking.AddBookedTripModel;

public interface AddBookedTripFormInteractor extends Interactor {
    void execute(@NonNull AuthDelegate authDelegate);

    interface Callback {
        void onAddBookedTripDataRetrieved(@NonNull AddBookedTripModel addBookedTripModel);

        void onAddBookedTripDataRetrievalFailed(Exception e);
    }
}
