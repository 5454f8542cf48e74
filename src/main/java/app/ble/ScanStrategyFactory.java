/*
 * Chooses a scan strategy by the running Android API level and passes every argument unchanged to
 * its constructor.
 */
package app.ble;

import android.content.Context;
import android.os.Build;

import com.assaabloy.mobilekeys.api.ble.util.UuidPair;

import java.util.Map;

public class ScanStrategyFactory {
    public ScanStrategy createScanner(Context mContext, TaskExecutor taskScheduler, Map<Integer, UuidPair> uuidMap, ScanResultListener scanCallbacks, ConnectionOptions connectionOptions, ConnectionOptions.Parameters connectionParameters) {
        // Checks run newest first, since each later test also matches newer devices; Oreo (API 26)
        // and up get OreoScanStrategy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return new OreoScanStrategy(mContext, taskScheduler, uuidMap, scanCallbacks, connectionOptions, connectionParameters);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // API 23 to 25.
            return new MarshmallowScanStrategy(mContext, taskScheduler, uuidMap, scanCallbacks, connectionOptions, connectionParameters);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // API 21 and 22.
            return new LollipopScanStrategy(mContext, taskScheduler, uuidMap, scanCallbacks, connectionOptions, connectionParameters);
        }
        // Reached only below API 21.
        return new LegacyScanStrategy(mContext, taskScheduler, uuidMap, scanCallbacks, connectionOptions, connectionParameters);
    }
}
