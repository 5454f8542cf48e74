/*
 * Declares an interactor that loads onboarding slides: retrieve starts the load, and Callback
 * returns non-null localization text together with slide data that may be null.
 */
package se.ixtalin.capp.interactor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import se.ixtalin.capp.interactor.base.Interactor;
import se.ixtalin.capp.models.business.onboarding.UserOnboardingLocalization;
import se.ixtalin.capp.models.business.onboarding.UserOnboardingSlides;

public interface GetUserOnboardingInteractor extends Interactor {
    void retrieve(boolean networkRefresh);

    interface Callback {
        void onLoadedOnboardingSlides(@NonNull UserOnboardingLocalization onboardingLocalization, @Nullable UserOnboardingSlides data);

        /**
         * The empty default lets callbacks ignore failures.
         */
        default void onFail(IOException ex) {
        }
    }
}
