/*
 * Submits a profile update; the callback tells apart success, failure without a cause, and the
 * case where the email was changed.
 */
package se.ixtalin.capp.interactor;

import se.ixtalin.capp.interactor.base.Interactor;
import se.ixtalin.capp.models.business.profile.ProfileUpdateModel;

public interface ProfileUpdateInteractor extends Interactor {
    interface Callback {
        void onProfileUpdateCompleted();
        void onProfileUpdateFailed();
        void onEmailChanged();
    }

    void execute(ProfileUpdateModel profileUpdateModel);
}
