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
     * The device id and token are required; the channel id may be null.
     */
    void updateDevice(@NonNull String deviceId,
                      @NonNull String firebaseToken,
                      @Nullable String channelId,
                      boolean notificationsEnabled);
}
