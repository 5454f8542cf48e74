/*
 * Retrieves localized excursions for a booking and reports the model or an exception through
 * Callback.
 */
package se.ixtalin.capp.interactor;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capi.models.features.FeaturesModel;
import se.ixtalin.capp.interactor.base.Interactor;
import se.ixtalin.capp.models.business.booking.excursions.LocalizedExcursionsModel;

public interface ExcursionsInteractor extends Interactor {

    /**
     * Takes localizations and features the caller already holds, along with the booking, resort
     * and check-in identifiers.
     */
    void execute(String reservationCode, String resortCode, String checkinDate,
                 LocalizationsModel localizationsModel, FeaturesModel featuresModel);

    interface Callback {

        void onExcursionsRetrieved(LocalizedExcursionsModel localizedModel);


        void onExcursionsRetrievalFailed(Exception e);

    }
}
