package se.ixtalin.capp.interactor;

import se.ixtalin.capp.interactor.base.Interactor;
import se.ixtalin.capp.models.business.booking.excursions.LocalizedExcursionsCardModel;

public interface ExcursionsCardInteractor extends Interactor {

    /**
     * Argument order: language and market come first, the booking number last.
     */
    void execute(String language, String market, String bookingNumber);

    interface Callback {

        void onExcursionsCardDataRetrieved(LocalizedExcursionsCardModel localizedModel);

        void onExcursionsCardDataRetrievalFailed(Exception e);
    }
}
