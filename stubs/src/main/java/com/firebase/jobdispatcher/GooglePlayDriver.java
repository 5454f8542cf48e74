// Stand-in for Firebase JobDispatcher's GooglePlayDriver (com.firebase.jobdispatcher), which is
// not served. It schedules on the app's main-thread Handler instead of Google Play services.
package com.firebase.jobdispatcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs scheduled jobs in the app process. A job becomes due windowStart seconds after it is
 * scheduled; once its constraints hold, its JobService is bound and started. A run that asks to be
 * rescheduled is retried after the retry back-off; a recurring job is due again windowStart
 * seconds after each run. Jobs live as long as the process.
 */
public final class GooglePlayDriver {
    private static final String TAG = "GooglePlayDriver";

    /** Every job scheduled in this process, by tag; shared by all drivers. */
    private static final Map<String, ScheduledJob> JOBS = new HashMap<>();

    private final Context context;

    public GooglePlayDriver(@NonNull Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    boolean schedule(Job job) {
        Intent intent = serviceIntent(job);
        if (context.getPackageManager().resolveService(intent, 0) == null) {
            Log.w(TAG, "Service not declared in the manifest: " + job.service.getName());
            return false;
        }
        ScheduledJob scheduled;
        synchronized (JOBS) {
            ScheduledJob current = JOBS.get(job.tag);
            if (current != null && !job.replaceCurrent) {
                return true;
            }
            if (current != null) {
                current.drop();
            }
            scheduled = new ScheduledJob(job, intent);
            JOBS.put(job.tag, scheduled);
        }
        scheduled.postDue(job.trigger.windowStart * 1000L);
        return true;
    }

    boolean cancel(String tag) {
        ScheduledJob scheduled;
        synchronized (JOBS) {
            scheduled = JOBS.remove(tag);
        }
        if (scheduled == null) {
            return false;
        }
        scheduled.drop();
        return true;
    }

    private Intent serviceIntent(Job job) {
        return new Intent(JobService.ACTION_EXECUTE).setClassName(context, job.service.getName());
    }

    private boolean constraintsHold(int constraints) {
        if ((constraints & (Constraint.ON_ANY_NETWORK | Constraint.ON_UNMETERED_NETWORK)) == 0) {
            return true;
        }
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity != null ? connectivity.getActiveNetworkInfo() : null;
        if (network == null || !network.isConnected()) {
            return false;
        }
        return (constraints & Constraint.ON_UNMETERED_NETWORK) == 0 || !connectivity.isActiveNetworkMetered();
    }

    /** One scheduled job: its pending due time, or its run in progress. Used on the main thread. */
    private final class ScheduledJob implements ServiceConnection {
        private final Job job;
        private final Intent intent;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Runnable due = this::onDue;
        private int attempt;
        private boolean dropped;
        private boolean bound;
        private JobService service;
        private JobParameters parameters;

        ScheduledJob(Job job, Intent intent) {
            this.job = job;
            this.intent = intent;
        }

        void postDue(long delayMillis) {
            handler.postDelayed(due, delayMillis);
        }

        /** Cancelled or replaced: nothing more runs, and a run in progress is stopped. */
        void drop() {
            handler.post(() -> {
                dropped = true;
                handler.removeCallbacks(due);
                if (service != null) {
                    service.stop(parameters);
                }
                unbind();
            });
        }

        private void onDue() {
            if (dropped) {
                return;
            }
            if (!constraintsHold(job.constraints)) {
                postDue(job.retryStrategy.backoffMillis(1));
                return;
            }
            parameters = new JobParameters(job.tag, job.extras);
            bound = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
            if (!bound) {
                Log.w(TAG, "Could not bind " + job.service.getName());
                onFinished(true);
            }
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            if (dropped || service != null) {
                return;
            }
            if (!(binder instanceof JobService.LocalBinder)) {
                Log.w(TAG, "Not a JobService of this process: " + job.service.getName());
                onFinished(true);
                return;
            }
            service = ((JobService.LocalBinder) binder).getService();
            JobParameters run = parameters;
            service.start(run, needsReschedule -> handler.post(() -> {
                if (parameters == run) {
                    onFinished(needsReschedule);
                }
            }));
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The service's process died mid-run: try again after the back-off.
            if (service != null) {
                onFinished(true);
            }
        }

        private void onFinished(boolean needsReschedule) {
            unbind();
            if (dropped) {
                return;
            }
            if (needsReschedule) {
                attempt++;
                postDue(job.retryStrategy.backoffMillis(attempt));
            } else if (job.recurring) {
                attempt = 0;
                postDue(job.trigger.windowStart * 1000L);
            } else {
                synchronized (JOBS) {
                    if (JOBS.get(job.tag) == this) {
                        JOBS.remove(job.tag);
                    }
                }
            }
        }

        private void unbind() {
            service = null;
            parameters = null;
            if (bound) {
                bound = false;
                context.unbindService(this);
            }
        }
    }
}
