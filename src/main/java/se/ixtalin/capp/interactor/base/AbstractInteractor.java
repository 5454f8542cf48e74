/*
 * Base for cancelable background tasks: execute clears the cancel flag, marks the instance running
 * and hands it to the background executor, which calls run on a worker thread. Subclasses deliver
 * results through executeOnMainThread and can stop early with verifyCanceled, which throws once
 * cancel was called.
 */
package se.ixtalin.capp.interactor.base;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import se.ixtalin.capp.interactor.InteractorCanceledException;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;

public abstract class AbstractInteractor implements Interactor {

    protected final BackgroundThreadExecutor threadExecutor;
    protected final MainThreadExecutor mainThread;

    /**
     * Volatile because these flags are written on the caller's thread and read on worker and main
     * threads.
     */
    protected volatile boolean isRunning;
    protected volatile boolean isCanceled;

    public AbstractInteractor(@NonNull BackgroundThreadExecutor threadExecutor,
                              @NonNull MainThreadExecutor mainThread) {
        this.threadExecutor = threadExecutor;
        this.mainThread = mainThread;
    }

    @WorkerThread
    public abstract void run();

    /**
     * isRunning turns false at once, even while run is still working.
     */
    public void cancel() {
        isCanceled = true;
        isRunning = false;
    }

    public boolean isRunning() {
        return isRunning;
    }

    /**
     * Clears the running flag; execute clears the cancel flag so a finished or canceled instance
     * can be executed again.
     */
    public void onFinished() {
        isRunning = false;
    }

    public void execute() {
        this.isCanceled = false;
        this.isRunning = true;
        threadExecutor.executeInBackgroundThread(this);
    }

    protected void executeOnMainThread(@NonNull final Runnable runnable) {
        if (isCanceled) {
            return;
        }
        mainThread.executeOnMainThread(() -> {
            // Checked again on the main thread, so a cancel between posting and running still
            // drops the result.
            if (!isCanceled) {
                runnable.run();
            }
        });
    }

    protected void verifyCanceled() {
        if (isCanceled) throw new InteractorCanceledException();
    }
}
