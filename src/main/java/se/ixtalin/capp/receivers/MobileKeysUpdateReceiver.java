/*
 * Schedules a MobileKeysUpdateService job whenever one of its four broadcast actions arrives,
 * passing along the device id fixed at construction. It builds its own job dispatcher from the
 * context it is given.
 */
package se.ixtalin.capp.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;

import se.ixtalin.capp.services.MobileKeysUpdateService;

import timber.log.Timber;

public class MobileKeysUpdateReceiver extends BroadcastReceiver {
    private final String deviceId;
    private final FirebaseJobDispatcher dispatcher;
    
    public MobileKeysUpdateReceiver(@NonNull String deviceId, Context context) {
        this.deviceId = deviceId;
        // Only the context passed here is used to build the dispatcher; the context handed to
        // onReceive is ignored.
        dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(context));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        updateDevice();
    }

    private void updateDevice() {
        Bundle bundle = new Bundle();
        // This extra key is the one MobileKeysUpdateService.onStartJob reads; without it the
        // service ends the job at once.
        bundle.putString(MobileKeysUpdateService.EXTRA_DEVICE_ID, deviceId);

        // Reusing the service's tag with setReplaceCurrent(true) lets a new broadcast replace a
        // job that is still pending instead of queuing a second update.
        Job job = dispatcher.newJobBuilder()
                .setService(MobileKeysUpdateService.class)
                .setTag(MobileKeysUpdateService.TAG_MOBILE_KEYS_UPDATE_JOB)
                .setExtras(bundle)
                .setConstraints(2)
                .setLifetime(1)
                .setReplaceCurrent(true)
                .build();

        Timber.d("Scheduling Job: %s", MobileKeysUpdateService.TAG_MOBILE_KEYS_UPDATE_JOB);
        dispatcher.mustSchedule(job);
    }

    public IntentFilter getIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_app_state_updated");
        intentFilter.addAction("action_assa_endpoint_updated");
        intentFilter.addAction("action_bookings_refresh_completed");
        intentFilter.addAction("action_booking_removed");
        return intentFilter;
    }


}
