/*
 * Callback pair for fetching localizations: success hands over a non-null model, and failure hands
 * over the cause.
 */
package se.ixtalin.capp.interactor;

import androidx.annotation.NonNull;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capp.interactor.base.Interactor;

public interface LocalizationsInteractor extends Interactor {
    interface Callback {
        void onLocalizationsRetrievalFailed(Exception cause);
        void onLocalizationsRetrieved(@NonNull LocalizationsModel localizationsModel);
    }
}
