/*
 * Takes a booking number and returns a BookableExtrasCard through Callback, or an exception on
 * failure.
 */
package se.ixtalin.capp.interactor;

import se.ixtalin.capp.interactor.base.Interactor;
import se.ixtalin.capp.models.business.booking.extras.BookableExtrasCard;

public interface BookableExtrasCardInteractor extends Interactor {
    interface Callback {
        void onBookableExtrasCardRetrieved(BookableExtrasCard bookableExtrasCard);
        void onBookableExtrasCardRetrievalFailed(Exception e);
    }
    void execute(String bookingNumber);

}
