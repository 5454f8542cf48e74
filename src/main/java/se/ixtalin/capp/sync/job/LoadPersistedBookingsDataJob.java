/*
 * Required job that loads persisted bookings data through LoadPersistedDataHelper within the
 * medium timeout of 240000 ms.
 */
package se.ixtalin.capp.sync.job;

import se.ixtalin.capp.helpers.persistence.LoadPersistedDataHelper;

public class LoadPersistedBookingsDataJob extends BaseJob {
    private LoadPersistedDataHelper mLoadPersistedDataHelper;

    public LoadPersistedBookingsDataJob(LoadPersistedDataHelper loadPersistedDataHelper) {
        mLoadPersistedDataHelper = loadPersistedDataHelper;

    }

    @Override
    public void executeAsync(AsyncResultCallback callback) {
            // The callback goes in the second slot with null in the first, the reverse of
            // LoadEssentialPersistedDataJob. The job always reports true once the helper calls it.
            mLoadPersistedDataHelper.loadAllPersistedData(null,
                    () -> callback.onFinish(true)
            );
    }


    @Override
    public long getAsyncOperationTimeout() {
        return MEDIUM_ASYNC_OPERATION_TIMEOUT;
    }

    @Override
    public boolean isRequiredJob() {
        return true;
    }
}
