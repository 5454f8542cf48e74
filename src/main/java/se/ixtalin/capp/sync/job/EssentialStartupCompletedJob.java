/*
 * Required job that announces through a local broadcast that the essential startup data is in
 * place, then reports success at once.
 */
package se.ixtalin.capp.sync.job;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class EssentialStartupCompletedJob extends BaseJob {
    private final LocalBroadcastManager localBroadcastManager;

    public EssentialStartupCompletedJob(@NonNull LocalBroadcastManager localBroadcastManager) {
        this.localBroadcastManager = localBroadcastManager;
    }

    private void allDataLoadedBroadcast() {
        // Receivers must register for this exact action string, spelled as it stands.
        Intent intent = new Intent("action_load_essential_data_competed");
        localBroadcastManager.sendBroadcast(intent);
    }

    @Override
    public void executeAsync(AsyncResultCallback callback) {
        allDataLoadedBroadcast();
        // Success is reported as soon as sendBroadcast returns; no step here reports failure.
        callback.onFinish(true);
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
