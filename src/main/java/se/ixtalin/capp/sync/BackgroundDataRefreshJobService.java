/*
 * Schedules a recurring background sync with FirebaseJobDispatcher and runs it when the dispatcher
 * fires the job. Each run creates a SyncHelper. A non-null mSyncHelper marks a sync in progress,
 * and the finish callback clears it. The job's reschedule flag is set from the sync result, so a
 * failed sync is retried with exponential backoff. onStopJob cancels a running sync without asking
 * for a retry.
 */
package se.ixtalin.capp.sync;

import android.content.Context;

import com.firebase.jobdispatcher.Constraint;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;
import com.firebase.jobdispatcher.Lifetime;
import com.firebase.jobdispatcher.RetryStrategy;
import com.firebase.jobdispatcher.Trigger;

import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.util.Log;

/**
 *
 * <p>Schedules and executes the periodic background data refresh. This service uses
 * {@link FirebaseJobDispatcher} for scheduling.</p>
 *
 * <p>Job service runs on main thread</p>
 *
 */
public class BackgroundDataRefreshJobService extends JobService {

    private static final String TAG = BackgroundDataRefreshJobService.class.getSimpleName();

    /**
     * The same tag is used to schedule, replace and cancel, so at most one refresh job exists at a
     * time.
     */
    private static final String JOB_REFRESH_DATA_TAG = "job_periodic_refresh_data";

    /** used to fetch and save app data in background */
    private SyncHelper mSyncHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate()");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy()");
    }

    @Override
    public boolean onStartJob(final JobParameters job) {
        Log.d(TAG, "onStartJob() jobId=" + job.getTag());

        // Checking if service is doing nothing, no other prev jobs are in progress
        boolean canExecuteJob = mSyncHelper == null;
        if (!canExecuteJob) {
            Log.w(TAG, "Service is executing prev job! Skip job=" + job.getTag());
            jobFinished(job, false);
            return true;
        }

        // Start sync, reschedule the job if it failed
        mSyncHelper = new SyncHelper(TcApplication.getApp(), new SyncHelper.Callback() {
            @Override
            public void onSyncFinish(boolean success) {
                mSyncHelper = null;
                // A failed sync passes needsReschedule = true, so the dispatcher retries using
                // DEFAULT_EXPONENTIAL.
                jobFinished(job,!success);
            }
        });
        mSyncHelper.sync();

        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        Log.d(TAG, "onStopJob() jobId=" + jobParameters.getTag());

        if (mSyncHelper != null) mSyncHelper.cancel();
        // Returning false tells the dispatcher not to retry the interrupted run.
        return false;
    }

    /**
     * Both window bounds are seconds, as Trigger.executionWindow expects. For example, 43200 and
     * 86400 let each run start between 12 and 24 hours after the last one. The job runs only on an
     * unmetered network, and Lifetime.FOREVER keeps it across device reboots.
     */
    public static void schedulePeriodicDataRefresh(Context context, int windowStart, int windowEnd) {
        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(context));

        Job job = dispatcher.newJobBuilder()
                .setService(BackgroundDataRefreshJobService.class)
                .setLifetime(Lifetime.FOREVER)
                .setTrigger(Trigger.executionWindow(windowStart, windowEnd))
                .setConstraints(Constraint.ON_UNMETERED_NETWORK)
                .setRecurring(true)
                .setRetryStrategy(RetryStrategy.DEFAULT_EXPONENTIAL)
                .setReplaceCurrent(true) // update previously scheduled job with new params
                .setTag(JOB_REFRESH_DATA_TAG)
                .build();
        // mustSchedule throws if the dispatcher cannot schedule the job, so failures are not
        // silent.
        dispatcher.mustSchedule(job);

        logScheduling(job, windowStart, windowEnd);
    }

    public static void cancelPeriodicDataRefresh(Context context) {
        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(context));
        // Cancelling by tag also works when no job is scheduled.
        dispatcher.cancel(JOB_REFRESH_DATA_TAG);
        Log.d(TAG, "Cancel periodic sync. job=" + JOB_REFRESH_DATA_TAG);
    }

    private static void logScheduling(Job job, int windowStart, int windowEnd) {
        String jobId = job.getTag();
        boolean isRecurring = job.isRecurring();
        Log.d(TAG, "Schedule jobId=" + jobId+", isRecurring="+isRecurring+" windowStart="+ windowStart +", windowEnd="+ windowEnd);
    }

}
