package se.ixtalin.capp.interactor;

import androidx.annotation.NonNull;

import java.io.IOException;

import se.ixtalin.capp.interactor.base.Interactor;

public interface DismissKillSwitchesInteractor extends Interactor {

    /**
     * Marks the kill switch with this id as dismissed.
     */
    void dismiss(@NonNull String id);

    interface Callback {
        void onDismissed();

        void onFail(IOException e);
    }
}
