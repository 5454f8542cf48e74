/*
 * Contract for sync jobs: execution on a worker thread that reports through AsyncResultCallback, a
 * timeout, a required flag, and a timeout handler that runs on the UI thread.
 */
package se.ixtalin.capp.sync.job;

import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;

public interface Job {
    long NO_TIMEOUT = 0L;

    /**
     * Executed in worker thread
     */
    @WorkerThread
    void executeAsync(AsyncResultCallback callback);

    long getAsyncOperationTimeout();

    boolean isRequiredJob();

    /**
     * Executed on UI thread
     */
    @UiThread
    void onAsyncOperationTimeout();

    interface AsyncResultCallback {
        void onFinish(boolean success);
    }
}
