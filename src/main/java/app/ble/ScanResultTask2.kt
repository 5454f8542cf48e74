package app.ble

import android.bluetooth.le.ScanResult

/**
 * Task that processes BLE scan results and forwards them to the scanner.
 * Handles the conversion of raw ScanResult objects to ScanResult2 instances
 * with proper RSSI mapping and timestamp conversion.
 *
 */
class ScanResultTask2(
    private val owner: ScanCallbackImpl,
    private val scanResult: ScanResult
) : Runnable {
    /**
     * Processes the scan result by mapping RSSI values, converting timestamps,
     * and forwarding the processed result to the scanner.
     */
    override fun run() {
        try {
            // Apply RSSI mapping and compensation
            val device = scanResult.device
            val rssi = scanResult.rssi
            val mappedRssi = BleScanner2.rssiMapper.map(rssi)
            val deviceAddress = device.address
            val totalRssi = rssi + mappedRssi
            val scanRecord = scanResult.scanRecord

            // Create ScanResult2 with processed data
            val result = ScanResult2.obtain(
                deviceAddress,
                totalRssi,
                scanRecord!!.getBytes(),
                scanResult.timestampNanos / 1000000
            )

            // Forward to scanner and clean up
            BleScanner2.forwardResult(owner.scanner, result)
            result.recycle()
        } catch (e: SecurityException) {
            BleScanner2.getLog()
            e.message
        }
    }
}
