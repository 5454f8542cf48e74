/*
 * Base for BLE scanners: subclasses supply startScan, stopScan, canRestart and the lifecycle
 * hooks, and this class runs them through a TaskExecutor using two Runnables. RestartTask tries a
 * scan when canRestart allows, stores the outcome in the shared scanning flag, and reschedules
 * itself while not scanning. StopTask stops the scan, clears the flag and reports onScanFinished.
 * Bluetooth on and off events from the state receiver lead to a delayed restart or a stop, but
 * they only arrive after register(); shutdown and restart unregister the receiver again.
 */
package app.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.assaabloy.mobilekeys.api.ble.BleSupportHelper;
import com.assaabloy.mobilekeys.api.ble.BluetoothStateChangeReceiver;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractScanner implements BluetoothStateChangeReceiver.BluetoothStateChangedListener, ConnectionListener {

  /**
   * Delay before a restart attempt, used both for rescheduling and after Bluetooth is turned on.
   */
  public static final long RESTART_DELAY_MS = 1000;
  private static final Logger logger = LoggerFactory.getLogger(AbstractScanner.class);

  public final Context context;
  public final TaskExecutor driver;
  public final ScanConfig scanConfig;
  private final ScanCallback2 scanCallback;
  public final Runnable restartTask;
  public final Runnable stopTask;
  /**
   * Written only through setScanning: RestartTask sets it from startScan's result and StopTask
   * clears it.
   */
  private boolean scanning = false;
  private final BluetoothStateChangeReceiver stateReceiver;

  public boolean isRunning() {
    return scanning;
  }

  private final class RestartTask implements Runnable {
    @Override
    public final void run() {
      if (AbstractScanner.this.canRestart()) {
        getLogger();
        // startScan's boolean result becomes the scanning flag directly.
        setScanning(AbstractScanner.this, AbstractScanner.this.startScan());
      }
      // Once scanning is true, whether set just now or by an earlier run, onError2 is reported and
      // no further retry is queued.
      if (isScanning(AbstractScanner.this)) {
        scanCallback.onError2();
        return;
      }
      // Without BLE permission, retry less often
      if (!BleSupportHelper.hasBlePermission(context)) {
        getLogger();
        // Ten times the normal RESTART_DELAY_MS.
        postDelayed(10000L);
      } else {
        getLogger();
        postDelayed(RESTART_DELAY_MS);
      }
    }
  }

  private final class StopTask implements Runnable {
    @Override
    public final void run() {
      // An exception from stopScan is caught so the flag is still cleared and onScanFinished is
      // still reported.
      try {
        stopScan();
      } catch (Exception e) {
        getLogger();
      }

      setScanning(AbstractScanner.this, false);
      scanCallback.onScanFinished();
    }
  }

  public AbstractScanner(Context context, TaskExecutor driver, ScanCallback2 scanCallback, ScanConfig scanConfig) {
    this.context = context;
    this.driver = driver;
    this.scanConfig = scanConfig;
    this.scanCallback = scanCallback;
    this.restartTask = new RestartTask();
    this.stopTask = new StopTask();
    // Passes this scanner as listener, so onBluetoothEnabled and onBluetoothDisabled are called
    // once register() has run.
    this.stateReceiver = new BluetoothStateChangeReceiver(this, context);
  }

  public BluetoothAdapter getAdapter() {
    return ((BluetoothManager)this.context.getSystemService(StringCipher.applyCharCipherInterned(" +5&6239.", '=', '\0'))).getAdapter();
  }

  /**
   * Calls stopScanning, then queues restartTask with zero delay.
   */
  public void scheduleStop() {
    stopScanning();
    postDelayed(0L);
  }

  public void scheduleScan() {
    postDelayed(RESTART_DELAY_MS);
  }

  /**
   * Hands restartTask to submitTask and stopTask to runTask; how the two interleave is decided by
   * the driver.
   */
  public void stopScanning() {
    this.driver.submitTask(this.restartTask);
    this.driver.runTask(this.stopTask);
  }

  /**
   * Every delayed restart in this class goes through here, always with restartTask.
   */
  public final void postDelayed(long delay) {
    this.driver.scheduleTask(this.restartTask, delay);
  }

  public void register() {
    stateReceiver.register();
  }

  /**
   * Calls the onStop hook, unregisters the receiver, then calls stopScan directly rather than
   * through StopTask, so the scanning flag is left as it was and onScanFinished is not reported.
   */
  public final void shutdown() {
    onStop();
    stateReceiver.unRegister();
    stopScan();
  }

  /**
   * Same sequence as shutdown, but with the onRestart hook.
   */
  public final void restart() {
    onRestart();
    stateReceiver.unRegister();
    stopScan();
  }

  public void postStop() {
    postDelayed(0L);
  }

  public abstract boolean stopScan();

  public abstract boolean canRestart();

  public abstract void onStop();

  public abstract boolean startScan();

  /**
   * Returns whether BLE is enabled.
   *
   * @return True if BLE is enabled.
   */
  public boolean isBluetoothEnabled() {
    return BleSupportHelper.isBleEnabled(context);
  }

  @Override
  public void onBluetoothDisabled() {
    stopScanning();
  }

  @Override
  public void onBluetoothEnabled() {
    postDelayed(RESTART_DELAY_MS);
  }

  @Override
  public abstract void onError();

  @Override
  public abstract void onOpened();

  public abstract void onRestart();

  public void dispatchResult(ScanResult2 scanResult) {
    scanCallback.onResult(scanResult);
  }

  /**
   * Static accessors expose the private callback, flag and logger to the nested tasks and other
   * callers.
   */
  public static ScanCallback2 getCallback(AbstractScanner abstractScanner) {
    return abstractScanner.scanCallback;
  }

  public static boolean isScanning(AbstractScanner abstractScanner) {
    return abstractScanner.scanning;
  }

  public static boolean setScanning(AbstractScanner abstractScanner, boolean isScanning) {
    abstractScanner.scanning = isScanning;
    return isScanning;
  }

  public static Logger getLogger() {
    return logger;
  }
}
