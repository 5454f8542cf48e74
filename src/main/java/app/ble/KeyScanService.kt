/*
 * Keeps one BLE scanning session per process, driven by start intents. onStartCommand first
 * updates foreground state from the intent's extras, then claims the shared running flag. If BLE
 * permission, BLE support and an initialized MobileKeys instance are all present, it starts a
 * LooperExecutor and a ModeController on it; otherwise it releases the flag and stops itself.
 * onDestroy closes the controller's mode and drops the session in its completion callback, and the
 * companion stop() clears the flag and stops the scan service component.
 */
package app.ble

import android.app.Notification
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

import com.assaabloy.mobilekeys.api.MobileKeys
import com.assaabloy.mobilekeys.api.MobileKeysApi
import com.assaabloy.mobilekeys.api.ReaderConnectionController
import com.assaabloy.mobilekeys.api.ble.BleScanService
import com.assaabloy.mobilekeys.api.ble.BleSupportHelper
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration
import com.assaabloy.mobilekeys.api.util.AndroidComponentUtil

import java.util.concurrent.atomic.AtomicBoolean

import org.slf4j.Logger
import org.slf4j.LoggerFactory

abstract class KeyScanService : Service() {
    private var bleSession: LooperExecutor? = null
    private var foregroundNotification: Notification? = null
    private var scanController: ModeController? = null

    /**
     * These open getters let a subclass change where the controller, keys and scan configuration
     * come from; by default all of them come from the MobileKeysApi singleton.
     */
    open val readerConnectionController: ReaderConnectionController
        get() = MobileKeysApi.getInstance().readerConnectionController

    open val mobileKeys: MobileKeys
        get() = MobileKeysApi.getInstance().mobileKeys

    open val scanConfiguration: ScanConfiguration
        get() = readerConnectionController.scanConfiguration

    open fun createScanController(scanConfig: ScanConfiguration, looper: LooperExecutor): ModeController {
        val keys = mobileKeys
        return ModeController(applicationContext, scanConfig, looper, keys)
    }

    /**
     * Returning null means clients cannot bind, so the service is driven only by start intents.
     */
    override fun onBind(intent: Intent): IBinder? = null

    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        // bleSession is cleared in closeMode's callback rather than straight away.
        scanController?.let { controller ->
            controller.closeMode { bleSession = null }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) {
            // A notification extra moves the service to the foreground and is remembered; a stop
            // extra leaves the foreground and forgets it; any other intent re-applies the
            // remembered notification, if there is one.
            val notification = intent.getParcelableExtra<Notification>(notificationExtra)
            if (notification != null) {
                foregroundNotification = notification
                startForeground(notificationId, notification)
            } else if (intent.hasExtra(stopExtra)) {
                stopForeground(true)
                foregroundNotification = null
            } else {
                foregroundNotification?.let { startForeground(notificationId, it) }
            }
        }

        // compareAndSet claims the start only if no session is marked running, so repeated start
        // intents do not create a second session; the flag is set before the checks below, which
        // reset it when they fail.
        val shouldStart = running.compareAndSet(false, true)
        if (BleSupportHelper.hasBlePermission(this)) {
            val mk = MobileKeysApi.getInstance()
            if (mk.isInitialized && BleSupportHelper.supportsBle(this)) {
                if (shouldStart) {
                    val name = gggggn.bЪЪЪ042AЪ042AЪ("", '\u00b7', '\u0002')
                    val session = LooperExecutor.start(name) as LooperExecutor
                    bleSession = session
                    val config = scanConfiguration
                    val controller = createScanController(config, session)
                    // The fresh controller gets restartMode and then refreshMode, and is stored
                    // only after both calls.
                    controller.restartMode()
                    controller.refreshMode()
                    scanController = controller
                }
                // 1 is START_STICKY, so Android may recreate the service after killing it.
                return 1
            }
        }
        // Reached when permission, initialization or BLE support is missing; the flag is reset so
        // that a later start intent can try again.
        running.set(false)
        stopSelf()
        return 1
    }

    companion object {
        private val log: Logger = LoggerFactory.getLogger(KeyScanService.Companion::class.java)
        /**
         * Used for every startForeground call, so each promotion replaces the same notification.
         */
        private var notificationId: Int = 0x1B0
        @JvmField
        var notificationExtra: String = gggggn.bЪ042AЪ042AЪ042AЪ("", '2', 'M', '\u0003')
        @JvmField
        var stopExtra: String = gggggn.bЪЪЪ042AЪ042AЪ("", '\u00e0', '\u0003')
        /**
         * Process-wide flag shared by onStartCommand and stop(); it is true while a session is
         * marked started.
         */
        private val running: AtomicBoolean = AtomicBoolean()

        @JvmStatic
        fun stop(context: Context) {
            // Acts only if running was true, turning it false in the same step, so concurrent
            // calls stop the service at most once; it stops BleScanService and passes false to
            // toggleComponent for it, not for this class.
            if (running.compareAndSet(true, false)) {
                context.stopService(Intent(context, BleScanService::class.java))
                AndroidComponentUtil.toggleComponent(context, BleScanService::class.java, false)
            }
        }
    }
}
