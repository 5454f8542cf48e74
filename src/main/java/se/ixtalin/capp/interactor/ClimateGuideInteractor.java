/*
 * Adds no method beyond Interactor's. Success delivers localizations with climate data, or
 * localizations alone, and failure delivers an exception.
 */
package se.ixtalin.capp.interactor;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capp.interactor.base.Interactor;
import se.ixtalin.data.api.entity.response.climateguide.ClimateGuideData;

public interface ClimateGuideInteractor extends Interactor {
    interface Callback {
        void onAllDataLoadCompleted(LocalizationsModel localizationsModel, ClimateGuideData climateGuideData);
        /**
         * Lets a caller get localizations without the climate data.
         */
        void onLocalizationLoadCompleted(LocalizationsModel localizationsModel);
        void onFail(Exception ex);
    }
}
