/*
 * Retrieves a localized excursions card model for a booking, or reports an exception through
 * Callback.
 */
package se.ixtalin.capp.interactor;

import se.ixtalin.capp.interactor.base.Interactor;
import se.ixtalin.capp.models.business.booking.excursions.LocalizedExcursionsCardModel;

public interface ExcursionsCardInteractor extends Interactor {

    /**
     * Argument order: reservation code, resort code, then check-in date.
     */
    void execute(String reservationCode, String resortCode, String checkinDate);

    interface Callback {

        void onExcursionsCardDataRetrieved(LocalizedExcursionsCardModel localizedModel);

        void onExcursionsCardDataRetrievalFailed(Exception e);
    }
}
