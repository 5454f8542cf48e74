/*
 * Adds no method beyond Interactor's. Success delivers localizations and features together, and
 * failure delivers an exception.
 */
package se.ixtalin.capp.interactor;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capi.models.features.FeaturesModel;
import se.ixtalin.capp.interactor.base.Interactor;

public interface FeaturesAndLocalizationsInteractor extends Interactor {
    interface Callback {
        void onLocalizationsAndFeaturesRetrieved(LocalizationsModel localizationsModel,
                                                 FeaturesModel featuresModel);
        void onLocalizationsAndFeaturesRetrievalFailed(Exception e);
    }
}
