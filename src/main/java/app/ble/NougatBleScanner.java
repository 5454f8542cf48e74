/*
 * Adds a 60-second timeout to BleScanner2 scanning on Android N and up. startScan reschedules a
 * DelayedTask that has this scanner as its callback, and stopScan and onStop cancel it. When the
 * timeout calls onComplete, a running scan is stopped unless low-power scanning is allowed.
 */
package app.ble;

import android.annotation.TargetApi;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TargetApi(Build.VERSION_CODES.N)
public class NougatBleScanner extends BleScanner2 implements Callback<Object> {
    private static final Logger LOG = LoggerFactory.getLogger(NougatBleScanner.class);
    private static final int SCAN_TIMEOUT_MS = 60000;

    private final DelayedTask<Object> timeout;

    public NougatBleScanner(Context context, TaskExecutor taskExecutor, ScanCallback2 callback, ScanConfig scanConfig) {
        super(context, taskExecutor, callback, scanConfig);

        timeout = new DelayedTask<>(taskExecutor, this, SCAN_TIMEOUT_MS);
    }

    @Override
    public boolean startScan() {
        // Rescheduling before starting means each new start pushes the deadline a full 60 s ahead.
        timeout.reschedule();

        return super.startScan();
    }

    @Override
    public void onStop() {
        timeout.cancel();

        super.onStop();
    }

    @Override
    public ScanSettings.Builder createScanSettingsBuilder(int mode) {
        return super.createScanSettingsBuilder(mode)
                .setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE)
                .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES);
    }

    @Override
    public boolean stopScan() throws SecurityException {
        timeout.cancel();
        return super.stopScan();
    }

    @Override
    public void onComplete(Object payload) {
        // A scan that is allowed to run in low power keeps going past the timeout.
        if (!isLowPowerAllowed() && isRunning()) {
            scheduleStop();
        }
    }
}
