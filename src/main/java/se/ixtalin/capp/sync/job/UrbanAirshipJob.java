package se.ixtalin.capp.sync.job;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixtalin.capp.urbanairship.TcAirshipController;

/**
 * Makes sure push and the message center are set up before the start-up is reported complete.
 * Without a controller (Airship cannot run on this device) there is nothing to do.
 */
public class UrbanAirshipJob extends BaseJob {

    @Nullable
    private final TcAirshipController airshipController;
    private final Application application;

    public UrbanAirshipJob(@Nullable TcAirshipController airshipController, @NonNull Application application) {
        this.airshipController = airshipController;
        this.application = application;
    }

    @Override
    public void executeAsync(AsyncResultCallback callback) {
        if (airshipController != null && !airshipController.isInitialized()) {
            airshipController.initialize(application);
        }
        callback.onFinish(true);
    }

    @Override
    public long getAsyncOperationTimeout() {
        return SHORT_ASYNC_OPERATION_TIMEOUT;
    }

    @Override
    public boolean isRequiredJob() {
        return false;
    }
}
