/*
 * Adds no method beyond Interactor's. Success delivers a localized edit-profile form.
 */
package se.ixtalin.capp.interactor;

import androidx.annotation.Nullable;

import se.ixtalin.capp.interactor.base.Interactor;
import se.ixtalin.capp.models.business.profile.edit.EditProfileLocalizations;
import se.ixtalin.capp.models.business.profile.edit.LocalizedEditProfileForm;

public interface EditProfileFormInteractor extends Interactor {
    interface Callback {
        void onProfileFormRetrieved(LocalizedEditProfileForm localizedForm);
        /**
         * A failure may still pass the localizations loaded so far, or null.
         */
        void onProfileFormRetrievalFailed(Exception e,
                                          @Nullable EditProfileLocalizations partialLocalizations);
    }
}
