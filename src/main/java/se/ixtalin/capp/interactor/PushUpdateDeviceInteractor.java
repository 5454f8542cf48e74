package se.ixtalin.capp.interactor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixtalin.capp.interactor.base.Interactor;

public interface PushUpdateDeviceInteractor extends Interactor {
    interface Callback {
        void onDeviceUpdateCompleted();
        void onFail(Exception ex);
    }

    /**
     * The token and device id are required; the player id may be null.
     */
    void updateDevice(@NonNull String firebaseToken,
                      @NonNull String tcDeviceId,
                      @Nullable String tcPlayerId,
                      boolean deleteToken);
}
