/*
 * Turns a platform scan result into a ScanResult2 with corrected signal strength and a millisecond
 * timestamp, forwards it through BleScanner2, then recycles it.
 */
package app.ble

import android.bluetooth.le.ScanResult
import java.util.concurrent.TimeUnit

internal class ScanResultTask(
        private val owner: BleScanner2,
        private val scanResult: ScanResult
) : Runnable {
    override fun run() {
        try {
            // The mapper's correction is added to the raw RSSI as an offset rather than replacing
            // it.
            val adjustedRssi = scanResult.rssi + BleScanner2.rssiMapper.correctRssi(scanResult.rssi)

            // Timestamp is handed on in milliseconds
            val mergedResult = ScanResult2.obtain(
                    scanResult.device.address, adjustedRssi, scanResult.scanRecord!!.bytes,
                    scanResult.timestampNanos / TimeUnit.MILLISECONDS.toNanos(1)
            )

            BleScanner2.forwardResult(owner, mergedResult)

            mergedResult.recycle()
        } catch (e: SecurityException) {
            BleScanner2.log
            e.message
        }

    }
}
