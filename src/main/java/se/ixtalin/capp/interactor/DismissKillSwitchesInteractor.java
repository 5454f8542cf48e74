package se.ixtalin.capp.interactor;

import androidx.annotation.NonNull;

import java.io.IOException;

import se.ixtalin.capp.interactor.base.Interactor;

public interface DismissKillSwitchesInteractor extends Interactor {

    /**
     * Dismissal is tied to the app version passed in.
     */
    void dismiss(@NonNull String appVersion);

    interface Callback {
        void onDismissed();

        void onFail(IOException e);
    }
}
