// Stand-in for Firebase JobDispatcher's FirebaseJobDispatcher (com.firebase.jobdispatcher), which
// is not served.
package com.firebase.jobdispatcher;

import androidx.annotation.NonNull;

/**
 * Entry point for scheduling: builds jobs and hands them to its driver. Dispatchers are cheap;
 * every dispatcher of the app shares the driver's one list of scheduled jobs, so a job scheduled
 * through one can be cancelled through another.
 */
public final class FirebaseJobDispatcher {
    public static final int CANCEL_RESULT_SUCCESS = 0;
    public static final int CANCEL_RESULT_NO_SUCH_JOB = 1;

    private final GooglePlayDriver driver;

    public FirebaseJobDispatcher(@NonNull GooglePlayDriver driver) {
        this.driver = driver;
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    /**
     * Schedules the job, or throws {@link ScheduleFailedException} when it can't be.
     */
    public void mustSchedule(@NonNull Job job) {
        if (!driver.schedule(job)) {
            throw new ScheduleFailedException("Failed to schedule job " + job.getTag());
        }
    }

    /**
     * Drops the job with this tag; a run in progress is stopped through its onStopJob.
     */
    public int cancel(@NonNull String tag) {
        return driver.cancel(tag) ? CANCEL_RESULT_SUCCESS : CANCEL_RESULT_NO_SUCH_JOB;
    }

    public static final class ScheduleFailedException extends RuntimeException {
        public ScheduleFailedException(String message) {
            super(message);
        }
    }
}
