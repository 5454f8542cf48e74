package se.ixtalin.capp.sync.job;

import androidx.annotation.NonNull;

import se.ixtalin.capp.persistence.AppStatePersister;

import timber.log.Timber;

/**
 * Last job of the sync: writes the app state the other jobs filled in to disk.
 */
public class SaveAppStateJob extends BaseJob {

    private final AppStatePersister appStatePersister;

    public SaveAppStateJob(@NonNull AppStatePersister appStatePersister) {
        this.appStatePersister = appStatePersister;
    }

    @Override
    public void executeAsync(AsyncResultCallback callback) {
        try {
            // Nothing to save before the app state exists.
            if (appStatePersister.objectIsSet()) {
                appStatePersister.saveObjectSync();
            }
            callback.onFinish(true);
        } catch (Exception e) {
            Timber.tag(TAG).d(e);
            callback.onFinish(false);
        }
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
