/*
 * Required job that loads persisted essential data through LoadPersistedDataHelper within the
 * short timeout.
 */
package se.ixtalin.capp.sync.job;

import se.ixtalin.capp.helpers.persistence.LoadPersistedDataHelper;

public class LoadEssentialPersistedDataJob extends BaseJob {
    private LoadPersistedDataHelper mLoadPersistedDataHelper;

    public LoadEssentialPersistedDataJob(LoadPersistedDataHelper loadPersistedDataHelper) {
        mLoadPersistedDataHelper = loadPersistedDataHelper;
    }

    @Override
    public void executeAsync(AsyncResultCallback callback) {
        // Finishes only when the helper calls the first callback, and always with true. Null fills
        // the second callback slot, which LoadPersistedBookingsDataJob uses instead.
        mLoadPersistedDataHelper.loadAllPersistedData(() -> callback.onFinish(true),
                null);
    }

    @Override
    public long getAsyncOperationTimeout() {
        return SHORT_ASYNC_OPERATION_TIMEOUT;
    }

    @Override
    public boolean isRequiredJob() {
        return true;
    }
}
