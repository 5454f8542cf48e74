package se.ixtalin.capp.interactor.executor;

/**
 * Allows execution of a {@link Runnable} on the main (UI) thread.
 *
 */
public interface MainThreadExecutor {
    /**
     * Used for triggering operations on the main thread after a
     * {@link AbstractInteractor} is finished processing on a background thread.
     * @param runnable to execute in main thread
     */
    void executeOnMainThread(Runnable runnable);
}
