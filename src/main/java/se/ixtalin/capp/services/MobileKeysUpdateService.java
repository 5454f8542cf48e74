/*
 * Runs the mobile keys device update as a dispatcher job. onStartJob checks for a device id and a
 * set-up endpoint, hands the interactor call to the debouncer with DEBOUNCE_TIME and keeps the job
 * open. The interactor's callbacks then close the job with jobFinished. The debouncer is static,
 * so every instance of the service shares it.
 */
package se.ixtalin.capp.services;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.interactor.MobileKeysUpdateDeviceInteractor;
import se.ixtalin.capp.keys.MobileKeysController;
import se.ixtalin.capp.util.Debouncer;

import timber.log.Timber;

public class MobileKeysUpdateService extends JobService implements MobileKeysUpdateDeviceInteractor.Callback {
    public static final String TAG_MOBILE_KEYS_UPDATE_JOB = "MobileKeysUpdateDeviceServiceJob";
    public static final String EXTRA_DEVICE_ID = "MobileKeysDeviceID";

    /**
     * 10 * 1000 = 10000, the delay handed to the Debouncer.
     */
    private static final int DEBOUNCE_TIME = 10 * 1000;

    private JobParameters job;
    private static Debouncer debounce = new Debouncer();

    private MobileKeysUpdateDeviceInteractor interactor;

    @Override
    public boolean onStartJob(JobParameters job) {
        Timber.d("Starting Job with Tag: %s", TAG_MOBILE_KEYS_UPDATE_JOB);
        if (this.job != null) jobFinished(this.job, false);  // close the earlier job whose update is dropped
        debounce.reset();
        this.job = job;
        String deviceId = null;
        Bundle bundle = job.getExtras();
        if (bundle != null) {
            deviceId = bundle.getString(EXTRA_DEVICE_ID);
        }
        // Returning false tells the dispatcher the job is already done, so no callback will
        // follow.
        if (deviceId == null) return false;

        MobileKeysController controller = getController();
        if (controller == null) return false;
        if (controller.isEndpointSetup()) {
            interactor = getInteractor();
            // deviceId is reassigned above, so the lambda needs this final copy to capture it.
            final String capturedDeviceId = deviceId;
            debounce.debounce(() -> updateDevice(capturedDeviceId), DEBOUNCE_TIME);
            // True keeps the job running until a callback calls jobFinished.
            return true;
        }
        return false;
    }

    private void updateDevice(@NonNull String deviceId) {
        Timber.d("Starting MobileKeys device update");
        interactor.updateDevice(deviceId);
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        Timber.d("Stopping Job with Tag: %s", TAG_MOBILE_KEYS_UPDATE_JOB);
        debounce.reset();
        if (interactor != null) interactor.cancel();
        // False, so a job stopped by the system is not rescheduled.
        return false;
    }

    @Nullable
    private MobileKeysController getController() {
        return TcApplication.getApp().getMobileKeysController();
    }

    private MobileKeysUpdateDeviceInteractor getInteractor() {
        return TcApplication.getApp().getInteractorFactory().getMobileKeysUpdateDeviceInteractor(this);
    }

    @Override
    public void onDeviceUpdateCompleted(boolean success, @Nullable Exception error) {
        if (error != null)
            Timber.w(error);
        Timber.d("Job Completed with tag: %s", TAG_MOBILE_KEYS_UPDATE_JOB);
        // Success and failure alike end the job without rescheduling; an error is only logged.
        jobFinished(job, false);
    }

    @Override
    public void onResetDevice() {
        MobileKeysController controller = getController();
        if (controller != null) {
            // The job stays open until the local keys are deleted, then ends whatever the result.
            controller.deleteLocalMobileKeys(result -> {
                jobFinished(job, false);
            });
        } else {
            Timber.d("Device Reset by Job: %s", TAG_MOBILE_KEYS_UPDATE_JOB);
            jobFinished(job, false);
        }
    }
}
