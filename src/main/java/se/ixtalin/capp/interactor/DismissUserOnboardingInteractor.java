/*
 * Takes a list of slide IDs to dismiss and reports success or an IOException.
 */
package se.ixtalin.capp.interactor;

import java.io.IOException;
import java.util.List;

import se.ixtalin.capp.interactor.base.Interactor;

public interface DismissUserOnboardingInteractor extends Interactor {

    void dismissSlides(List<String> slidesToDismiss);

    interface Callback {
        void onDismissed();

        void onFailedToDismiss(IOException e);
    }
}
