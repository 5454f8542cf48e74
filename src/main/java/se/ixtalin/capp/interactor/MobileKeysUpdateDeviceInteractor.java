/*
 * Updates a mobile-keys device by non-null id; the callback reports either a device reset or a
 * completion flag with an optional exception.
 */
package se.ixtalin.capp.interactor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixtalin.capp.interactor.base.Interactor;

public interface MobileKeysUpdateDeviceInteractor extends Interactor {

    interface Callback {
        void onResetDevice();
        void onDeviceUpdateCompleted(boolean accessDone, @Nullable Exception ex);
    }

    void updateDevice(@NonNull String deviceId);
}
