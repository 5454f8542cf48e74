/*
 * Wraps a Callback so a TaskExecutor can run it after a delay, optionally over and over, with an
 * optional object passed to it. Each schedule call records the object, sets the scheduled flag and
 * hands this task to the executor. run acts only while that flag is set, so cancel and the flag
 * decide whether a queued run still fires.
 */
package app.ble;

public class DelayedTask<TCallbackObject> implements Runnable {
    private final Callback<TCallbackObject> listener;
    private final long delayMs;

    private final TaskExecutor scheduler;
    private boolean scheduled;
    private TCallbackObject callbackObject;
    private final boolean repeating;

    public DelayedTask(TaskExecutor scheduler, Callback<TCallbackObject> listener, long delayMs) {
        this(scheduler, listener, delayMs, false);
    }

    public DelayedTask(TaskExecutor scheduler, Callback<TCallbackObject> listener, long delayMs, boolean repeating) {
        this.scheduler = scheduler;
        this.delayMs = delayMs;
        this.listener = listener;
        this.repeating = repeating;
        scheduled = false;
    }

    /**
     * Uses the given delay only for this run; a repeating task's later runs use the delay from the
     * constructor.
     */
    public void scheduleAfter(long delayMs) {
        schedule(null, delayMs);
    }

    /**
     * Clears the flag before submitting, so this submitted run and any run already queued do
     * nothing when they execute.
     */
    public void cancel() {
        scheduled = false;
        scheduler.submitTask(this);
    }

    public boolean isScheduled() {
        return scheduled;
    }

    public void schedule(TCallbackObject callbackObject, long delayMs) {
        this.callbackObject = callbackObject;
        this.scheduled = true;
        scheduler.scheduleTask(this, delayMs);
    }

    public void reschedule() {
        schedule(null, delayMs);
    }

    public long getDelayMs() {
        return delayMs;
    }

    public void scheduleWith(TCallbackObject o) {
        schedule(o, delayMs);
    }

    @Override
    public void run() {
        if(scheduled){
            listener.onComplete(callbackObject);

            if (!repeating) {
                scheduled = false;
            } else {
                // Repeats use the constructor delay, even when the first run was scheduled with
                // another delay.
                scheduler.scheduleTask(this, delayMs);
                scheduled = true;
            }
        }
    }
}
