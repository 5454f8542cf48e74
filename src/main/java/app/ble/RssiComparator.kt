/*
 * Orders scan results by ascending signal strength, so the weakest result sorts first.
 */
package app.ble

import android.bluetooth.le.ScanResult

internal object RssiComparator : Comparator<ScanResult> {
    override fun compare(o1: ScanResult, o2: ScanResult): Int {
        return o1.rssi - o2.rssi
    }
}
