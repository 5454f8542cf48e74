/*
 * Runs queued Jobs one at a time in insertion order. Each job is started on a single background
 * thread and reports completion asynchronously through a callback. An optional timeout on the
 * main-thread handler can force a failure. When a job finishes, the next one starts, unless a
 * required job failed: then the queue is cleared and failure is reported. When the queue runs
 * empty, success is reported. The final result is always posted to the main thread.
 */
package se.ixtalin.capp.sync;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.UiThread;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import se.ixtalin.capp.sync.job.Job;
import se.ixtalin.capp.util.Log;

import timber.log.Timber;

public class JobExecutor {

    public static final String TAG = "JobExecutor";

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * A single thread means no two jobs start at once. Later jobs may be polled from whatever
     * thread called onFinish, which is why the queue is concurrent.
     */
    private final Executor mBackgroundExecutor = Executors.newSingleThreadExecutor();

    private final Queue<Job> mJobs = new ConcurrentLinkedQueue<>();
    private ResultListener mResultListener;

    public JobExecutor(ResultListener mResultListener) {
        this.mResultListener = mResultListener;
    }

    public JobExecutor addJob(Job job) {
        mJobs.add(job);
        return this;
    }

    public void executeAll() {
        executeNext();
    }

    /**
     * Only pending jobs are removed. A job already running is not interrupted.
     */
    public void cancel() {
        mJobs.clear();
    }

    private void executeNext() {
        final Job job = mJobs.poll();
        // An empty queue means every job ran without a required failure. Calling executeAll on an
        // empty executor reports true right away.
        if (job == null) {
            onAllJobsFinish(true);
            return;
        }

        Log.d(TAG, "executeNext job " + job);

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    executeJob(job);
                } catch (Exception e) {
                    Timber.e(e,"executeNext(): Error in executeJob");
                    onJobFinish(job, false);
                }
            }
        };

        mBackgroundExecutor.execute(runnable);
    }

    private void executeJob(final Job job) {
        // a holder so the callback can refer to the timeout runnable created after it
        Runnable[] onTimeoutRunnable = new Runnable[1];

        Job.AsyncResultCallback callback = new Job.AsyncResultCallback() {
            // The counter is per job, so the first onFinish from either the job or the timeout
            // wins.
            AtomicInteger counterOfFinish = new AtomicInteger();

            @Override
            public synchronized void onFinish(boolean success) {
                // onFinish may be called more than once (e.g. by the job and by the timeout);
                // only the first call finishes the job
                if (counterOfFinish.incrementAndGet() > 1) {
                    Log.w(TAG, "Job " + job + " already finished but onFinish called again");
                    return;
                }
                // if we called onFinish, remove timeout callback
                mHandler.removeCallbacks(onTimeoutRunnable[0]);
                onJobFinish(job, success);
            }
        };

        onTimeoutRunnable[0] = new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "Job execution timeout " + job);
                // The job is told about the timeout before it is marked failed.
                job.onAsyncOperationTimeout();
                callback.onFinish(false);
            }
        };

        long jobTimeout = job.getAsyncOperationTimeout();
        // With a timeout of 0 or less, nothing is posted, and the executor waits until the job
        // itself calls onFinish.
        if (jobTimeout > 0) {
            mHandler.postDelayed(onTimeoutRunnable[0], jobTimeout);
        }
        try {
            job.executeAsync(callback);
        } catch (Exception e) {
            Timber.e(e, "executeJob(): Error in executeAsync");
            callback.onFinish(false);
        }
    }

    private void onJobFinish(Job job, boolean success) {
        // Example: a failed job whose isRequiredJob is false just moves on to the next job, while
        // a failed required job drops the rest and reports false.
        if (!success && job.isRequiredJob()) {
            cancel();
            onAllJobsFinish(false);
        } else {
            executeNext();
        }
    }

    private void onAllJobsFinish(final boolean success) {
        if (mResultListener != null) {
            // Posting to the main looper honours the @UiThread contract of ResultListener.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mResultListener.onAllJobsFinish(success);
                }
            });
        }
    }

    /**
     * A callback to be invoked when the jobs are finished.
     * When executing jobs {@link JobExecutor} will wait until 'all jobs' finished.
     **/
    public interface ResultListener {
        @UiThread
        void onAllJobsFinish(boolean success);
    }

}
