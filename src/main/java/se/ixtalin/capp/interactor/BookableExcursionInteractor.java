package se.ixtalin.capp.interactor;

import se.ixtalin.capp.interactor.base.Interactor;
import se.ixtalin.capp.models.business.booking.excursions.LocalizedBookableExcursionModel;

public interface BookableExcursionInteractor extends Interactor {
    /**
     * Looks up one excursion within a booking, localized by language and market.
     */
    void execute(String bookingNumber, String excursionId, String language, String market);

    interface Callback {
        void onBookableExcursionRetrieved(
                        LocalizedBookableExcursionModel localizedBookableExcursionModel);

        void onBookableExcursionRetrievalFailed(Exception e);
    }
}
