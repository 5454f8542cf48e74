/*
 * Implements the public reader connection API by delegating. Readers come from the scan
 * configuration's root opening trigger, and network openings go to the NetworkReaderController.
 * NFC network openings are switched on NfcTagNetworkReaderActivity, and HCE is switched by
 * enabling or disabling the HceService component. Scanning is started and stopped through
 * BleScanService with the application context.
 */
package app.ble

import android.app.Notification
import android.content.Context
import android.net.Uri
import android.os.Build

import com.assaabloy.mobilekeys.api.ReaderConnectionController
import com.assaabloy.mobilekeys.api.ble.BleScanService
import com.assaabloy.mobilekeys.api.ble.OpeningType
import com.assaabloy.mobilekeys.api.ble.Reader
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration
import com.assaabloy.mobilekeys.api.ble.ServiceNotInForegroundException
import com.assaabloy.mobilekeys.api.hce.HceService
import com.assaabloy.mobilekeys.api.hce.NfcParameters
import com.assaabloy.mobilekeys.api.network.NetworkParameters
import com.assaabloy.mobilekeys.api.network.NetworkReaderController
import com.assaabloy.mobilekeys.api.network.NfcTagNetworkReaderActivity
import com.assaabloy.mobilekeys.api.util.AndroidComponentUtil

class ReaderConnectionControllerImpl(
    context: Context,
    private val scanConfiguration: ScanConfiguration,
    private val nfcParameters: NfcParameters,
    val networkController: NetworkReaderController
) : ReaderConnectionController {

    /**
     * The application context is kept so that the controller does not hold on to an Activity
     * passed in as the context.
     */
    private val appContext = context.applicationContext

    override fun countReaders(): Int {
        return scanConfiguration.rootOpeningTrigger.listReaders().size
    }

    override fun disableHce() {
        // Below KitKat, where host card emulation is not available, enableHce and disableHce do
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AndroidComponentUtil.toggleComponent(appContext,
                HceService::class.java, false)
        }
    }

    override fun disableNetworkOpeningsViaNfc() {
        NfcTagNetworkReaderActivity.setEnabled(false)
    }

    override fun enableHce() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AndroidComponentUtil.toggleComponent(appContext,
                HceService::class.java, true)
        }
    }

    override fun enableNetworkOpeningsViaNfc() {
        NfcTagNetworkReaderActivity.setEnabled(true)
    }

    override fun getNetworkParameters(): NetworkParameters? {
        return networkController.networkConfiguration()
    }

    override fun getNfcParameters(): NfcParameters {
        return nfcParameters
    }

    override fun getScanConfiguration(): ScanConfiguration {
        return scanConfiguration
    }

    /**
     * Answers from the running state of BleScanService alone.
     */
    override fun isScanning(): Boolean {
        return AndroidComponentUtil.isServiceRunning(appContext, BleScanService::class.java)
    }

    override fun listReaders(): MutableList<Reader>? {
        return scanConfiguration.rootOpeningTrigger.listReaders()
    }

    /**
     * Uri.parse does not validate the string, so a malformed value is handed on as it is.
     */
    override fun openNetworkReader(uri: String) {
        networkController.openNetworkReader(Uri.parse(uri))
    }

    override fun openReader(reader: Reader, type: OpeningType) {
        scanConfiguration.rootOpeningTrigger.openReader(reader, type)
    }

    override fun startForegroundScanning(notification: Notification?) {
        // A foreground service needs a notification to show, so null is refused before the service
        // is started.
        if (notification == null) throw IllegalArgumentException(gggggn.bЪЪЪ042AЪ042AЪ("", '1', '\u0000'))
        BleScanService.startForegroundScanning(appContext, notification)
    }

    override fun startScanning() {
        // Plain startScanning is refused unless the configuration allows background scanning;
        // startForegroundScanning has no such check.
        if (!scanConfiguration.allowBackgroundScanning()) {
            throw ServiceNotInForegroundException(gggggn.bЪЪЪ042AЪ042AЪ("", '\u00a3', '\u0002'))
        }
        BleScanService.startScanning(appContext)
    }

    override fun stopScanning() {
        BleScanService.stopScanning(appContext)
    }
}
