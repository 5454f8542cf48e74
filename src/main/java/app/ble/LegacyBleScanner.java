/*
 * Scans for BLE advertisements through BluetoothAdapter.startLeScan and passes on those whose
 * service UUID matches a lock service code. The adapter calls LeScanRelay, which hands each
 * advertisement to handleScanResult. That method parses the UUID, compares it with every UuidPair
 * from the driver and posts one dispatch task to the executor per match. A ScreenOnOffReceiver
 * ties scanning to the screen: register registers it, and onStop and onRestart unregister it.
 * Screen off stops scanning and screen on asks for a restart.
 */
package app.ble;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;

import com.assaabloy.mobilekeys.api.ble.util.ScreenOnOffReceiver;
import com.assaabloy.mobilekeys.api.ble.util.UuidPair;

import java.util.Iterator;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class LegacyBleScanner extends AbstractScanner implements ScreenOnOffReceiver.ScreenOnOffListener {
	private static final Logger LOG = LoggerFactory.getLogger(LegacyBleScanner.class);
	/**
	 * The same callback object must be given to stopLeScan as to startLeScan, so one instance is
	 * kept for the scanner's life.
	 */
	private final BluetoothAdapter.LeScanCallback leScanCallback = new LeScanRelay();
	private final ScreenOnOffReceiver screenReceiver;

	public LegacyBleScanner(Context context, TaskExecutor taskExecutor, ScanFilter2 scanFilter, ScanConfig scanConfig) {
		super(context, taskExecutor, scanFilter, scanConfig);
		this.screenReceiver = new ScreenOnOffReceiver(this, context);
	}

	public static Logger getLog() {
		return LOG;
	}

	public static void onLeScanResult(LegacyBleScanner scanner, BluetoothDevice device, int rssi, byte[] scanRecord) {
		scanner.handleScanResult(device, rssi, scanRecord);
	}

	public static void deliverResult(LegacyBleScanner scanner, ScanResult2 scanResult) {
		scanner.dispatchResult(scanResult);
	}

	private void handleScanResult(final BluetoothDevice device, final int rssi, final byte[] data) {
		final UUID uuid = AdvertisementParser.parseServiceUuid(data);
		// Taken when the advertisement arrives, before the task is queued, so the result carries
		// receipt time rather than dispatch time.
		final long timestamp = SystemClock.elapsedRealtime();
		Iterator<UuidPair> pairIterator = driver.lockServiceCodeUuids().values().iterator();
		while (true) {
			if (!pairIterator.hasNext()) {
				return;
			}
			// Each matching pair posts its own task, so two pairs with the same service UUID
			// dispatch the same advertisement twice.
			if (pairIterator.next().getServiceUuid().equals(uuid)) {
				class ScanDispatchTask implements Runnable {
				   @Override // java.lang.Runnable
				   public void run() {
					   try {
						   ScanResult2 result = ScanResult2.obtain(device.getAddress(), rssi, data, timestamp);
						   LegacyBleScanner.deliverResult(LegacyBleScanner.this, result);
						   // The result is recycled as soon as deliverResult returns, so dispatch
						   // must not keep a reference to it.
						   result.recycle();
					   } catch (SecurityException e) {
					   		LegacyBleScanner.getLog();
					       e.getMessage();
					   }
				   }
				}
				executor.postTask(new ScanDispatchTask());
			}
		}
	}

	@Override
	public void onOpened() {
	}

	@Override
	public boolean startScan() throws SecurityException {
		try {
			return getAdapter().startLeScan(leScanCallback);
		} catch (SecurityException e) {
		   e.getMessage();
		} catch (Exception e2) {
		   e2.getMessage();
		}
		return false;
	}

	@Override
	public void onStop() {
		this.screenReceiver.unRegister();
	}

	@Override
	public void register() {
		super.register();
		// Unregistering first keeps a repeated register call from registering the receiver twice.
		this.screenReceiver.unRegister();
		this.screenReceiver.register();
	}

	@Override
	public void onClosed() {
	}

	@Override
	public void onDataReceived() {
	}

	@Override
	public void onError() {
	}

	@Override
	public void onRestart() {
		this.screenReceiver.unRegister();
	}

	@Override
	public boolean stopScan() {
		try {
			BluetoothAdapter adapter = getAdapter();
			if (adapter != null) {
				adapter.stopLeScan(leScanCallback);
			}
		} catch (Exception e) {
		}
		return true;
	}

	@Override
	public boolean canRestart() {
		return isBluetoothEnabled() && ConnectionPolicy.isScanAllowed(this.context) && !isRunning();
	}

	@Override
	public void onScreenOff() {
		stopScanning();
	}

	@Override
	public void onScreenOn() {
		postDelayed(0L);
	}

	public class LeScanRelay implements BluetoothAdapter.LeScanCallback {
		@Override
		public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
			LegacyBleScanner.onLeScanResult(LegacyBleScanner.this, device, rssi, scanRecord);
		}
	}
}
