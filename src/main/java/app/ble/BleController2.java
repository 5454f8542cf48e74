/*
 * Drives a BLE start/stop cycle through a TaskExecutor, with the Bluetooth checks and the
 * scan-stop left to subclasses. A start runs StartTask, which records the subclass's Bluetooth
 * state check in running once isReady() is true, and otherwise keeps rescheduling itself. A stop
 * cancels any pending start and runs StopTask, which always clears running. The remaining public
 * methods each forward one call to the BleEventListener.
 */
package app.ble;

import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.assaabloy.mobilekeys.api.ble.BleSupportHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BleController2 {
    private static final Logger LOG = LoggerFactory.getLogger(BleController2.class);

    private final Context context;
    /**
     * Receives one forwarded event from each of the small public forwarding methods below.
     */
    private final BleEventListener bleDriver;
    private final ReaderParams settings;
    private final TaskExecutor scheduler;
    private boolean running = false;
    /**
     * Each task is created once, so cancelTask can find the same start instance that scheduleStart
     * queued.
     */
    private final Runnable startTask;
    private final Runnable stopTask;

    public BleController2(TaskExecutor scheduler, Context context, ReaderParams readerParams, BleEventListener bleDriver) {
        this.scheduler = scheduler;
        this.context = context;
        this.settings = readerParams;
        this.bleDriver = bleDriver;
        startTask = new StartTask();
        stopTask = new StopTask();
    }

    public void releaseBle() {
        bleDriver.onDisconnected();
    }

    public void startBle() {
        bleDriver.onScanStopped();
    }

    public abstract boolean checkBluetoothState();

    public abstract boolean stopScan();

    public abstract boolean isReady();

    /**
     * Every start path funnels through here, including StartTask's own retries.
     */
    public void scheduleStart(long delayMs) {
        scheduler.scheduleTask(startTask, delayMs);
    }

    public ReaderParams getSettings() {
        return settings;
    }

    public BluetoothManager getBluetoothManager() {
        return (BluetoothManager) context.getSystemService(StringDecoder.decode("", '<', '&', '\0'));
    }

    public Context getAppContext() {
        return context;
    }

    public void stopBleOperation() {
        bleDriver.onScanStarted();
    }

    public void resetBle() {
        bleDriver.onDeviceFound();
    }

    public void stopAdvertising() {
        bleDriver.onConnected();
    }

    public void stopScanning() {
        bleDriver.onError();
    }

    private final class StartTask implements Runnable {
        private StartTask() {
        }

        /**
         * Keeps polling until the controller is ready. Without BLE permission the delay is ten
         * times the configured one, so a timestamp of 500 gives retries every 5000 ms, and 500 ms
         * once permission is granted.
         */
        @Override
        public final void run() {
            if (isReady()) {
                running = checkBluetoothState();
            } else {
                boolean isBleReady = BleSupportHelper.hasBlePermission(getAppContext());
                if (isBleReady == false) {
                    // without permission, retry with a longer delay
                    scheduleStart(getSettings().getTimestamp() * 10);
                } else {
                    scheduleStart(getSettings().getTimestamp());
                }
            }
        }

    }

    private final class StopTask implements Runnable {
        private StopTask() {
        }

        /**
         * An exception from stopScan is swallowed so that running still ends up false.
         */
        @Override
        public final void run() {
            try {
                stopScan();
            } catch (Exception e) {
                // a failure while stopping is ignored
            }
            running = false;
        }
    }

    public synchronized boolean isRunning() {
        return running;
    }

    public void startNow() {
        scheduleStart(0);
    }

    public void start() {
        scheduleStart(0);
    }

    public void stop() {
        cancelScheduled();
    }

    /**
     * The pending start is cancelled before the new one is queued, so the new start is not
     * cancelled.
     */
    public void restart() {
        stop();
        startNow();
    }

    /**
     * Cancelling first stops a queued StartTask from setting running again after StopTask has
     * cleared it.
     */
    public void cancelScheduled() {
        scheduler.cancelTask(startTask);
        scheduler.runTask(stopTask);
    }

}
