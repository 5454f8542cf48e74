/*
 * Runs posted runnables on the Android main thread by queueing them on a Handler bound to the main
 * Looper; getInstance lazily creates one shared instance.
 */
package se.ixtalin.capp.interactor.executor.impl;

import android.os.Handler;
import android.os.Looper;

import se.ixtalin.capp.interactor.executor.MainThreadExecutor;

public class MainThreadExecutorImpl implements MainThreadExecutor {

    private static MainThreadExecutor instance;

    private Handler handler;

    private MainThreadExecutorImpl() {
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void executeOnMainThread(Runnable runnable) {
        // Returns at once; the runnable runs later, after messages already queued on the main
        // thread.
        handler.post(runnable);
    }

    public static MainThreadExecutor getInstance() {
        if (instance == null) {
            instance = new MainThreadExecutorImpl();
        }
        return instance;
    }
}
