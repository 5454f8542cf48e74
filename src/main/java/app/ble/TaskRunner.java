/*
 * Runnable adapter that invokes a PendingAction's callback; task and its callback must be
 * non-null.
 */
package app.ble;

public final class TaskRunner implements Runnable {
    public final PendingAction task;

    public TaskRunner(PendingAction pendingAction) {
        this.task = pendingAction;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.task.callback.invoke();
    }
}
