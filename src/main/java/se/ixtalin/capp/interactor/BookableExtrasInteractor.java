/*
 * Takes a booking number and returns BookableExtras through Callback, or an exception on failure.
 */
package se.ixtalin.capp.interactor;

import se.ixtalin.capp.interactor.base.Interactor;
import se.ixtalin.capp.models.business.booking.extras.BookableExtras;

public interface BookableExtrasInteractor extends Interactor {
    interface Callback {
        void onBookableExtraRetrieved(BookableExtras bookableExtras);
        void onBookableExtraRetrievalFailed(Exception e);
    }
    void execute(String bookingNumber);
}
