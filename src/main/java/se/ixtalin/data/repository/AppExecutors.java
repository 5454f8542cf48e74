package se.ixtalin.data.repository;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The executors the repositories run on: network work on a small pool, results on the main
 * thread.
 */
public class AppExecutors {

    private static final int NETWORK_THREAD_COUNT = 3;

    private final Executor networkIO;

    private final Executor mainThread;

    public AppExecutors() {
        networkIO = Executors.newFixedThreadPool(NETWORK_THREAD_COUNT);
        mainThread = new MainThreadExecutor();
    }

    public Executor networkIO() {
        return networkIO;
    }

    public Executor mainThread() {
        return mainThread;
    }

    /**
     * Posts each command to the main looper.
     */
    private static class MainThreadExecutor implements Executor {
        private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(@NonNull Runnable command) {
            mainThreadHandler.post(command);
        }
    }
}
