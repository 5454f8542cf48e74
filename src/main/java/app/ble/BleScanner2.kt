/*
 * Runs a Bluetooth LE scan for lock service UUIDs and hands each result on as a posted task.
 * startScan builds one service filter per configured UUID entry and takes its settings from the
 * configuration or from a scan mode chosen by computeScanMode. It keeps the ScanCallbackImpl it
 * registers so that stopScan can later cancel that same scan. The connection events onOpened and
 * onError set isLowPowerAllowed and call scheduleStop, so the mode used on the next start depends
 * on which of the two came last.
 */
package app.ble

import android.annotation.TargetApi
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.Build
import android.os.ParcelUuid

import com.assaabloy.mobilekeys.api.ble.ScanMode

import java.util.Collections
import java.util.TreeMap

import org.slf4j.Logger
import org.slf4j.LoggerFactory

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
open class BleScanner2(context: Context, driver: TaskExecutor, callback: ScanCallback2, config: ScanConfig) 
    : AbstractScanner(context, driver, callback, config), ConnectionListener {

    private var scanCallback: ScanCallback? = null
    /**
     * Scan mode passed to the last successful startScan; a running scan is started again only when
     * the newly computed mode differs from it.
     */
    var lastScanMode: Int = 0
        private set


    /**
     * Set false by onOpened and true by onError; computeScanMode reads it to choose between
     * low-power and balanced scanning.
     */
    var isLowPowerAllowed: Boolean = false
        private set

    override fun onOpened() {
        isLowPowerAllowed = false
        scheduleStop()
    }

    override fun onStop() {
        stopScan()
    }

    override fun onRestart() {
        stopScan()
    }

    /**
     * A restart is possible only while Bluetooth is on and no scan is active.
     */
    override fun canRestart(): Boolean = isBluetoothEnabled && !isRunning

    override fun startScan(): Boolean {
        try {
            val currentScanMode = computeScanMode(isLowPowerAllowed)
            // Returns false instead of starting a second scan when one is already running in the
            // same mode, for example a repeated call with no connection event in between.
            if (isRunning && currentScanMode == lastScanMode) {
                return false
            }
            // If the adapter gives no LE scanner, the scan cannot start and the caller gets false.
            val scanner = getScanner() ?: return false
            
            val uuids = scanConfig.lockServiceCodeUuids()
            val serviceFilters = uuids.keys

            val builder = scanConfig.scanFilterBuilder() ?: ScanFilter.Builder()
            // One filter per value of the UUID map: the shared builder is given each entry's
            // serviceUuid before build, so the filters differ only by service UUID on top of
            // whatever the configured builder already holds.
            val filters = uuids.values.map { info ->
                builder.setServiceUuid(ParcelUuid(info.serviceUuid)).build()
            }

            // Settings from the configuration take precedence; only when it supplies none is the
            // computed mode used, with report delay 0 so that results arrive one at a time through
            // onScanResult rather than in batches.
            var settings = scanConfig.scanSettings()
            if (settings == null) {
                val settingsBuilder = createScanSettingsBuilder(currentScanMode)
                settings = settingsBuilder.build()
            }

            val callbackImpl = ScanCallbackImpl()
            // Stored before the scan starts so that stopScan can pass this same callback instance,
            // which the Android scanner uses to identify the scan.
            scanCallback = callbackImpl
            
            scanner.startScan(filters, settings, callbackImpl)
            // Recorded only after startScan returns without throwing.
            lastScanMode = currentScanMode
            return true
        } catch (e: SecurityException) {
            e.message
            return false
        } catch (e: Exception) {
            e.message
            return false
        }
    }

    override fun onClosed() {}
    override fun onDataReceived() {}
    override fun onError() {
        isLowPowerAllowed = true
        scheduleStop()
    }

    open fun createScanSettingsBuilder(scanMode: Int): ScanSettings.Builder {
        return ScanSettings.Builder()
            .setScanMode(scanMode)
            .setReportDelay(0)
    }

    /**
     * Performance mode gives low latency; power-consumption mode gives low power, or balanced when
     * isLowPowerAllowed is true. A null or any other mode falls through to the exception.
     */
    private fun computeScanMode(isLowPowerAllowed: Boolean): Int {
        val mode = scanConfig.scanMode()
        if (mode != null) {
            when (mode) {
                ScanMode.OPTIMIZE_PERFORMANCE -> return ScanSettings.SCAN_MODE_LOW_LATENCY
                ScanMode.OPTIMIZE_POWER_CONSUMPTION -> {
                    return if (isLowPowerAllowed) ScanSettings.SCAN_MODE_BALANCED
                    else ScanSettings.SCAN_MODE_LOW_POWER
                }
                else -> {}
            }
        }
        throw UnsupportedOperationException(gggggn.bЪ042AЪ042AЪ042AЪ("", '\u00c0', 'U', '\u0003'))
    }

    private fun getScanner(): BluetoothLeScanner? {
        val adapter = this.adapter
        return adapter.bluetoothLeScanner
    }

    // Stops the running scan, if any
    @Throws(SecurityException::class)
    override fun stopScan(): Boolean {
        val callback = scanCallback
        if (callback != null) {
            val scanner = getScanner()
            // The callback is cleared only after the scanner's stop call; if there is no scanner
            // it is kept, so a later call can still stop that scan. The result is true in every
            // case.
            if (scanner != null) {
                scanner.stopScan(callback)
                scanCallback = null
            }
        }
        return true
    }

    private inner class ScanCallbackImpl : ScanCallback() {
        override fun onBatchScanResults(results: List<ScanResult>) {
            // The list is sorted in place by RssiComparator before posting, so the tasks are
            // queued in that order.
            Collections.sort(results, resultOrder)
            for (result in results) {
                configuration.postTask(ScanResultTask(this, result))
            }
        }

        override fun onScanFailed(errorCode: Int) {
            scheduleStop()
        }

        /**
         * Single results are posted as ScanResultTask2, batch results as ScanResultTask.
         */
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            configuration.postTask(ScanResultTask2(this, result))
        }
    }

    companion object {
        private val log: Logger = LoggerFactory.getLogger(BleScanner2::class.java)
        /**
         * Floor table from RSSI thresholds to a level from 10 down to 0; the Int.MIN_VALUE key
         * catches every weaker value.
         */
        private val rssiToTxPower = TreeMap<Int, Int>()
        private val resultOrder: Comparator<ScanResult> = RssiComparator()

        init {
            val map = rssiToTxPower
            map[-43] = 10
            map[-46] = 9
            map[-49] = 8
            map[-52] = 7
            map[-55] = 6
            map[-58] = 5
            map[-61] = 4
            map[-64] = 3
            map[-67] = 2
            map[-70] = 1
            map[Int.MIN_VALUE] = 0
        }

        fun getTxPowerForRssi(rssi: Int): Int {
            // lowerEntry takes the greatest key strictly below rssi: -50 gives key -52 and 7, -43
            // gives -46 and 9, -40 gives 10, and -90 falls to Int.MIN_VALUE and 0.
            return rssiToTxPower.lowerEntry(rssi).value
        }
    }
}
