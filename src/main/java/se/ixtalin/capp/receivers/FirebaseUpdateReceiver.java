/*
 * Turns each received broadcast into a background job that sends the device id, Firebase token and
 * Airship channel id to PushUpdateDeviceService. The ids are read from the providers when the
 * broadcast arrives, so every job carries the values current at that moment. getIntentFilter lists
 * the four actions the receiver can be registered for.
 */
package se.ixtalin.capp.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.Job;

import se.ixtalin.capp.services.PushUpdateDeviceService;

public class FirebaseUpdateReceiver extends BroadcastReceiver{
    private final Provider deviceIdProvider;
    private final Provider airshipChannelIdProvider;
    private final Provider firebaseTokenProvider;
    private final FirebaseJobDispatcher dispatcher;

    public interface Provider {
        /**
         * May return null; the bundle then stores null under that key.
         */
        @Nullable String getId();
    }

    public FirebaseUpdateReceiver(@NonNull Provider deviceIdProvider, @NonNull Provider airshipChannelIdProvider, @NonNull Provider firebaseTokenProvider, @NonNull FirebaseJobDispatcher dispatcher) {
        this.deviceIdProvider = deviceIdProvider;
        this.airshipChannelIdProvider = airshipChannelIdProvider;
        this.firebaseTokenProvider = firebaseTokenProvider;
        this.dispatcher = dispatcher;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        updateDevice();
    }

    private void updateDevice() {
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", deviceIdProvider.getId());
        bundle.putString("firebaseToken", firebaseTokenProvider.getId());
        bundle.putString("urbanAirshipChannelId", airshipChannelIdProvider.getId());

        // A fixed tag combined with setReplaceCurrent(true) makes a new job replace one still
        // pending under the same tag, so a burst of broadcasts collapses into a single update.
        Job job = dispatcher.newJobBuilder()
                .setService(PushUpdateDeviceService.class)
                .setTag("PushUpdateDeviceServiceJob")
                .setExtras(bundle)
                .setConstraints(2)
                .setLifetime(1)
                .setReplaceCurrent(true)
                .build();

        // mustSchedule throws instead of returning a status code when the dispatcher cannot
        // schedule the job.
        dispatcher.mustSchedule(job);
    }


    public IntentFilter getIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_app_state_updated");
        intentFilter.addAction("action_bookings_refresh_completed");
        intentFilter.addAction("action_booking_removed");
        intentFilter.addAction("action_firebase_token_updated");
        return intentFilter;
    }
}
