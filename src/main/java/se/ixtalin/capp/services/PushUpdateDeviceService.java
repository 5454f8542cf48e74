package se.ixtalin.capp.services;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.interactor.PushUpdateDeviceInteractor;
import se.ixtalin.capp.util.Debouncer;

import timber.log.Timber;

/**
 * Job that reports the device id, Firebase token, optional Airship channel id and notification
 * permission through the interactor, after a 10 second debounce.
 */
public class PushUpdateDeviceService extends JobService implements PushUpdateDeviceInteractor.Callback {

    /**
     * JobService tag
     */
    public static final String TAG_PUSH_UPDATE_JOB = "PushUpdateDeviceServiceJob";

    /**
     * Intent extras for the external caller to pass a device id
     */
    public static final String EXTRA_DEVICE_ID = "deviceId";

    /**
     * Intent extras for the external caller to pass a firebase token
     */
    public static final String EXTRA_FIREBASE_TOKEN = "firebaseToken";

    /**
     * Intent extras for the external caller to pass an urban airship channel id
     */
    public static final String EXTRA_URBAN_AIRSHIP_CHANNEL_ID = "urbanAirshipChannelId";

    /**
     * Time to wait before sending the request
     */
    private static final long DEBOUNCE_TIME = 10_000L;

    /**
     * Helper class that groups similar calls in one execution
     */
    private static Debouncer debouncer = new Debouncer();

    private JobParameters job;
    private PushUpdateDeviceInteractor interactor;

    /**
     * Called by the Android system when it's time to run the job.
     */
    @Override
    public boolean onStartJob(JobParameters job) {
        Timber.d("Starting Job with Tag: %s", TAG_PUSH_UPDATE_JOB);

        // The debouncer is static and shared by every instance. Resetting drops an update still
        // pending from an earlier job, so only this job's values are sent.
        if (this.job != null) jobFinished(this.job, false);  // close the earlier job whose update is dropped
        this.job = null;
        debouncer.reset();  // reset any stacked messages from the previous job

        Bundle extras = job.getExtras();
        // Returning false tells the dispatcher no work is pending. jobFinished is not called on
        // this path.
        if (extras == null) return false;   // unable to proceed without extras

        final String deviceId = extras.getString(EXTRA_DEVICE_ID);
        final String firebaseToken = extras.getString(EXTRA_FIREBASE_TOKEN);
        final String ufcId = extras.getString(EXTRA_URBAN_AIRSHIP_CHANNEL_ID);

        // The channel id may be null. The device id and the token may not.
        if (deviceId == null || firebaseToken == null) return false; // deviceId or firebaseToken not present

        this.job = job;
        interactor = getInteractor();
        // areNotificationsEnabled is read when the debounced action runs, 10 seconds later, not at
        // job start.
        debouncer.debounce(() -> updateDevice(deviceId, firebaseToken, ufcId, areNotificationsEnabled()), DEBOUNCE_TIME);

        // True keeps the job open until jobFinished is called from onDeviceUpdateCompleted or
        // onFail.
        return true;
    }

    private void updateDevice(@NonNull final String deviceToken,
                              @NonNull final String firebaseToken,
                              @Nullable final String ufcId,
                              final boolean allowNotifications) {
        Timber.d("Starting Push device update");
        interactor.updateDevice(deviceToken, firebaseToken, ufcId, allowNotifications);
    }

    private PushUpdateDeviceInteractor getInteractor() {
        return TcApplication.getApp().getInteractorFactory().getPushInteractor(this);
    }

    private boolean areNotificationsEnabled() {
        return NotificationManagerCompat.from(this).areNotificationsEnabled();
    }

    /**
     * Called when there are any job limitations declared in our JobInfo that are no longer satisfied.
     */
    @Override
    public boolean onStopJob(JobParameters params) {
        Timber.d("Starting Job with Tag: %s", TAG_PUSH_UPDATE_JOB);

        debouncer.reset();

        if (interactor != null) interactor.cancel();
        job = null;
        // False: a stopped job is not rescheduled.
        return false;
    }

    @Override
    public void onDeviceUpdateCompleted() {
        Timber.d("Completed job with Tag: %s", TAG_PUSH_UPDATE_JOB);
        // No reschedule on either success or failure, so a failed update is only logged.
        jobFinished(job, false);
        job = null;
    }

    @Override
    public void onFail(Exception e) {
        if (e != null) Timber.w(e);
        jobFinished(job, false);
        job = null;
    }
}
