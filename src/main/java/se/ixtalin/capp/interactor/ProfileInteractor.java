/*
 * Loads the user profile, from the network when networkRefresh is set, and returns either a
 * non-null model or the failure cause.
 */
package se.ixtalin.capp.interactor;

import androidx.annotation.NonNull;

import se.ixtalin.capp.interactor.base.Interactor;
import se.ixtalin.capp.models.business.profile.ProfileModel;

public interface ProfileInteractor extends Interactor {
    void execute(boolean networkRefresh);

    interface Callback {
        void onProfileModelRetrieved(@NonNull ProfileModel profileModel);
        void onProfileModelRetrievalFailed(Exception cause);
    }
}
