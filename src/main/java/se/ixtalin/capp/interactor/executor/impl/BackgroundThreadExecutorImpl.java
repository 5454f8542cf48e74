/*
 * Runs interactors on a shared thread pool: each call submits a task that calls the interactor's
 * run on a pool thread and then onFinished, logging any throwable. getInstance lazily creates one
 * instance, so all callers share the same pool and static work queue.
 */
package se.ixtalin.capp.interactor.executor.impl;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import se.ixtalin.capp.interactor.base.AbstractInteractor;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;

import timber.log.Timber;

public class BackgroundThreadExecutorImpl implements BackgroundThreadExecutor {

    private static final int CORE_POOL_SIZE = 3;
    private static final int MAX_POOL_SIZE = 5;
    private static final int KEEP_ALIVE_TIME = 120; // seconds
    private static final TimeUnit TIME_UNIT = TimeUnit.SECONDS;
    /**
     * Unbounded queue: once the three core threads are busy, further tasks wait here rather than
     * starting threads up to the maximum of five, so the pool stays at three threads.
     */
    private static final BlockingQueue<Runnable> WORK_QUEUE = new LinkedBlockingQueue<>();

    private static volatile BackgroundThreadExecutor instance;

    private ThreadPoolExecutor threadPoolExecutor;

    private BackgroundThreadExecutorImpl() {
        threadPoolExecutor = new ThreadPoolExecutor(
                CORE_POOL_SIZE,
                MAX_POOL_SIZE,
                KEEP_ALIVE_TIME,
                TIME_UNIT,
                WORK_QUEUE);
    }

    @Override
    public void executeInBackgroundThread(AbstractInteractor interactor) {
        threadPoolExecutor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    interactor.run();
                    // Reached only when run returns without throwing, so the running flag is reset
                    // only after a normal finish.
                    interactor.onFinished();
                } catch (Throwable e) {
                    // Logs the failure, then rethrows it to the pool task.
                    Timber.e(e);
                    throw e;
                }
            }
        });
    }

    public static BackgroundThreadExecutor getInstance() {
        if (instance == null) {
            instance = new BackgroundThreadExecutorImpl();
        }
        return instance;
    }
}
