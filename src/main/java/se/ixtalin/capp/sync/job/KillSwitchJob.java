/*
 * Optional job that loads the kill-switch model and, when it is present and valid, sends a local
 * action_kill_switch broadcast.
 */
package se.ixtalin.capp.sync.job;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import se.ixtalin.capp.TcApplication;
import se.ixtalin.data.api.entity.response.killswitch.KillSwitchModel;
import se.ixtalin.data.repository.KillSwitchRepository;

import timber.log.Timber;

public class KillSwitchJob extends BaseJob {

    private final KillSwitchRepository repository;

    public KillSwitchJob(@NonNull KillSwitchRepository repository) {
        this.repository = repository;
    }

    @Override
    public void executeAsync(AsyncResultCallback callback) {
        try {
            KillSwitchModel killSwitchModel = repository.load();
            // A null or invalid model is not an error; the job still succeeds, just without
            // broadcasting.
            if (killSwitchModel != null && killSwitchModel.isValid()) {
                sendKillSwitchBroadcast();
            }
            callback.onFinish(true);
        } catch (Exception e) {
            Timber.tag(TAG).d(e);
            callback.onFinish(false);
        }
    }

    private void sendKillSwitchBroadcast() {
        Intent intent = new Intent("action_kill_switch");
        // Uses the app-wide LocalBroadcastManager instead of one passed in.
        LocalBroadcastManager.getInstance(TcApplication.getApp()).sendBroadcast(intent);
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
