/*
 * Fires on scan timeout: it cancels the controller's scheduled work, records the current
 * elapsedRealtime as the last timestamp and restarts the scanner's scan.
 */
package app.ble;

import android.os.SystemClock;

public final class ScanTimeoutTask implements Runnable {
    public final ReaderSessionController controller;

    public ScanTimeoutTask(ReaderSessionController controller) {
        this.controller = controller;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ReaderSessionController.cancelScheduled(this.controller);
        ReaderSessionController.setLastTimestamp(this.controller, SystemClock.elapsedRealtime());
        ReaderSessionController.Components components = this.controller.getComponents();
        components.getScanner().restartScan();
    }
}
