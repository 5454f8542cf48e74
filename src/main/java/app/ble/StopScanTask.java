/*
 * Stops a reader session. If the activity tracker reports the controller busy, nothing is torn
 * down and only a stop-pending flag and this callback are stored. Otherwise it cancels the scan
 * and scheduled work, marks components stopped, then tears down the connection manager, scanner,
 * reader cache and event dispatcher before notifying.
 */
package app.ble;

import kotlin.jvm.functions.Function0;

public final class StopScanTask implements Runnable {
    public final Function0 callback;
    public final ReaderSessionController controller;

    public StopScanTask(ReaderSessionController controller, Function0 function0) {
        this.controller = controller;
        this.callback = function0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The early return leaves scanning and connections intact while an operation is in
        // progress.
        if (ReaderSessionController.getActivityTracker(this.controller).isBusy(this.controller)) {
            ReaderSessionController.cancelScheduled(this.controller);
            ReaderSessionController.setStopPending(this.controller, true);
            ReaderSessionController.setPendingStopCallback(this.controller, this.callback);
            return;
        }
        ReaderSessionController.Components components = this.controller.getComponents();
        components.getScanner().cancelScan();
        ReaderSessionController.cancelScheduled(this.controller);
        ReaderSessionController.Components activeComponents = this.controller.getComponents();
        activeComponents.setStopped(true);
        activeComponents.getConnectionManager().destroy();
        activeComponents.getScanner().release();
        activeComponents.getReaderCache().clear();
        activeComponents.getEventDispatcher().shutdown();
        // A stop callback held by the controller takes precedence; this task's own callback runs
        // only when none is held, so at most one is invoked.
        Function0 pending = ReaderSessionController.getStopCallback(this.controller);
        if (pending != null) {
            pending.invoke();
            return;
        }
        Function0 fallback = this.callback;
        if (fallback != null) {
            fallback.invoke();
        }
    }
}
