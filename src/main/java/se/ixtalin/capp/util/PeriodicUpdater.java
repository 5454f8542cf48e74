/*
 * Runs a listener repeatedly at a fixed delay, on either the main thread or the thread that
 * created the updater, until pending updates are cleared. Each tick re-posts itself, so a chain
 * continues until clearAllPendingUpdates removes every chain on both handlers.
 */
package se.ixtalin.capp.util;

import android.os.Handler;
import android.os.Looper;

import se.ixtalin.capp.interfaces.PeriodicUpdateListener;

public class PeriodicUpdater {
    private Handler mHandler;
    private Handler mMainThreadHandler;

    public PeriodicUpdater() {
        // The no-argument Handler binds to the constructing thread's Looper, so the updater must
        // be created on a thread that has one.
        mHandler = new Handler();
        mMainThreadHandler = new Handler(Looper.getMainLooper());
    }

    public void scheduleUpdate(final boolean mainThread, final long milliseconds,
            final PeriodicUpdateListener listener) {
        if (listener == null) {
            return;
        }

        // The first report is 0, posted to the chosen handler; every later tick reports the
        // elapsed time.
        final Handler handler = mainThread ? mMainThreadHandler : mHandler;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.runPeriodicUpdate(0);
            }
        });
        postUpdate(handler, milliseconds, listener);
    }

    private void postUpdate(final Handler handler, final long milliseconds,
            final PeriodicUpdateListener listener) {
        // The delta is measured from when this tick was scheduled, so it is the real elapsed time
        // including any lateness past the requested delay, not the total since scheduleUpdate.
        final long previousTime = System.currentTimeMillis();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                final long deltaTime = System.currentTimeMillis() - previousTime;
                listener.runPeriodicUpdate(deltaTime);
                postUpdate(handler, milliseconds, listener);
            }
        }, milliseconds);
    }

    public void clearAllPendingUpdates() {
        // Passing null removes every callback and message, including those of other listeners
        // scheduled through this updater.
        mHandler.removeCallbacksAndMessages(null);
        mMainThreadHandler.removeCallbacksAndMessages(null);
    }
}
