/*
 * Adds no method beyond Interactor's. Success delivers localizations and features together, both
 * marked non-null, and failure delivers an exception.
 */
package se.ixtalin.capp.interactor;

import androidx.annotation.NonNull;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capi.models.features.FeaturesModel;
import se.ixtalin.capp.interactor.base.Interactor;

public interface BookingPanelFilterInteractor extends Interactor {
    interface Callback {
        void onAllDataLoadCompleted(@NonNull LocalizationsModel localizationsModel, @NonNull FeaturesModel featuresModel);
        void onFail(Exception ex);
    }
}
