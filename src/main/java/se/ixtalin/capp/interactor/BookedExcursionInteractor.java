package se.ixtalin.capp.interactor;

import java.util.Date;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capp.interactor.base.Interactor;
import se.ixtalin.capp.models.business.booking.excursions.LocalizedBookedExcursionModel;

/**
 * Interactor used for retrieving information about already booked excursion.
 */
public interface BookedExcursionInteractor extends Interactor {
    /**
     * Takes localizations the caller has already loaded. The excursion is identified by code, last
     * name and date.
     */
    void execute(LocalizationsModel localizationsModel, String language, String market,
                 String excursionCode, String lastName, Date date);

    interface Callback {
        void onBookedExcursionRetrieved(LocalizedBookedExcursionModel localizedBookedExcursionModel);

        void onBookedExcursionRetrievalFailed(Exception e);
    }
}
