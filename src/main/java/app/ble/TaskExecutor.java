/*
 * Contract for running, delaying and cancelling Runnable tasks and for querying executor state;
 * every method returns a boolean.
 */
package app.ble;

public interface TaskExecutor {
    boolean runTask(Runnable runnable);

    boolean postTask(Runnable runnable);

    boolean submitTask(Runnable runnable);

    boolean executeTask(Runnable runnable);

    boolean scheduleTask(Runnable runnable, long delayMillis);

    boolean cancelTask(Runnable runnable);

    boolean removeTask(Runnable runnable);

    boolean isShutdown();

    boolean isTerminated();

    boolean isIdle();

    boolean scheduleAfter(Runnable runnable, long delayMillis);
}
