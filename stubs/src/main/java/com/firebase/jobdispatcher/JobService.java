// Stand-in for Firebase JobDispatcher's JobService (com.firebase.jobdispatcher), which is not
// served.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the app's job services. GooglePlayDriver binds the service (it must be declared in the
 * manifest) when a job is due and calls onStartJob on the main thread. Returning false ends the
 * run at once; returning true keeps it open until jobFinished is called, from any thread.
 */
public abstract class JobService extends Service {
    static final String ACTION_EXECUTE = "com.firebase.jobdispatcher.ACTION_EXECUTE";

    interface FinishCallback {
        void jobFinished(boolean needsReschedule);
    }

    /** Runs in progress, keyed by the parameters handed to onStartJob. */
    private final Map<JobParameters, FinishCallback> runningJobs = new HashMap<>();

    public abstract boolean onStartJob(@NonNull JobParameters job);

    /**
     * Called when a run in progress is cancelled. The run is over afterwards; a later
     * jobFinished for it is ignored.
     */
    public abstract boolean onStopJob(@NonNull JobParameters job);

    /**
     * Ends a run that onStartJob left open. needsReschedule asks for another try after the job's
     * retry back-off.
     */
    public final void jobFinished(@NonNull JobParameters job, boolean needsReschedule) {
        FinishCallback callback;
        synchronized (runningJobs) {
            callback = runningJobs.remove(job);
        }
        if (callback != null) {
            callback.jobFinished(needsReschedule);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    void start(JobParameters job, FinishCallback callback) {
        synchronized (runningJobs) {
            runningJobs.put(job, callback);
        }
        if (!onStartJob(job)) {
            jobFinished(job, false);
        }
    }

    void stop(JobParameters job) {
        FinishCallback callback;
        synchronized (runningJobs) {
            callback = runningJobs.remove(job);
        }
        if (callback != null) {
            onStopJob(job);
        }
    }

    final class LocalBinder extends Binder {
        JobService getService() {
            return JobService.this;
        }
    }
}
