/*
 * Runs one BLE reader opening session at a time. Start, stop and cleanup requests are posted as
 * tasks to the looper executor, while scan, transport and session callbacks arrive through the
 * implemented listener interfaces. When a found device passes the rate limiter, an OpeningSession
 * is stored, and fragment, state, timeout and disconnect callbacks write to that session's
 * BleSessionReport. Outcomes are posted as ReaderConnectionEvent objects on the EventBus.
 * sessionManager must be assigned before a device is found or EOT bytes arrive.
 */
package app.ble

import android.content.Context
import com.assaabloy.mobilekeys.api.MobileKeys
import com.assaabloy.mobilekeys.api.MobileKeysApi
import com.assaabloy.mobilekeys.api.ble.BleSessionReport
import com.assaabloy.mobilekeys.api.ble.Device
import com.assaabloy.mobilekeys.api.ble.OpeningResult
import com.assaabloy.mobilekeys.api.ble.OpeningStatus
import com.assaabloy.mobilekeys.api.ble.OpeningTriggerAction
import com.assaabloy.mobilekeys.api.ble.OpeningType
import com.assaabloy.mobilekeys.api.ble.Reader
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener
import com.assaabloy.mobilekeys.api.ble.SessionState
import app.ble.gggggn
import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal class ReaderConnection(
    private val looperExecutor: LooperExecutor,
    private val scannerFactory: BleScannerFactory,
    private val settings: ReaderSettings,
    private val clockSource: ClockSource
) : ReaderConnectionListener, BleEventListener, DeviceScanCallbacks, OpeningCallbacks {

    /**
     * Holds the accepted device, the trigger action built for it and the report that collects its
     * events, so all three are replaced together when a new device is accepted.
     */
    private data class OpeningSession(
        val device: Device,
        val action: OpeningTriggerAction,
        val report: BleSessionReport
    )

    private val logger: Logger = LoggerFactory.getLogger(ReaderConnection::class.java)

    companion object {
        /**
         * Shared by every instance and used to build the connection config for each ScannedReader.
         */
        private val sessionFactory = DefaultReaderParams()
    }

    private var session: OpeningSession? = null
    /**
     * Passed to sessionManager.recordOpening together with each session report.
     */
    private var lastOpeningTime: Long = 0L

    /**
     * Reading either lateinit property before it is assigned throws
     * UninitializedPropertyAccessException, for example at sessionManager.prepare() in
     * onDeviceFound.
     */
    internal lateinit var connectionFactory: BleController2
    internal lateinit var sessionManager: ConnectionMessage

    internal var bleController: BleController? = null
    /**
     * Used to look up the EventBus for each posted event, and may be null.
     */
    internal var context: Context? = null

    fun startSession(startingContext: Context) {
        // Setup, stop and cleanup run as tasks on the looper executor rather than on the caller's
        // thread.
        looperExecutor.postTask(SetupTask(this, startingContext))
    }

    fun stopSession() {
        looperExecutor.postTask(StopSessionTask(this))
    }

    fun runOnMainThread(unit: (()->Unit)? = null) {
        looperExecutor.postTask(CleanupRunnable(this, unit))
    }

    override fun onPauseEvent() {
    }

    override fun onScanStarted() {
    }

    override fun onScanStopped() {
    }

    override fun onScanStopped2() {
    }

    override fun onConnected() {

    }

    override fun onFragmentReceived(value: ByteArray) {
        session?.report?.fragmentReceived(value)
    }

    override fun onStatusCode(perhapsStatus: Int) {

    }

    override fun onSendingFragment(value: ByteArray) {
        session?.report?.sendingFragment(value)
    }

    override fun onRetry() {
    }

    override fun onConnectionIdle() {
    }

    override fun onEotBytesReceived(value: ByteArray) {
        // EOT bytes that arrive while no session is stored are ignored.
        val openingStatus = session?: return
        val openingResponse =  OpeningResponse(value)
        openingStatus.report.onEotReceived(openingResponse)
        // A SUCCESS status posts a closed event with the response data. Any other status posts a
        // failed event that carries that status.
        if(openingResponse.getStatus() == OpeningStatus.SUCCESS ){
            this.onReaderConnectionClosed(openingStatus.action.reader(),
                OpeningResult(
                    openingResponse.getStatus(),
                    openingResponse.getData(),
                    openingStatus.action.openingType()
                )
            )
        }
        else{
            this.onReaderConnectionFailed(
                openingStatus.action.reader(),
                openingStatus.action.openingType(),
                openingResponse.getStatus()
            )
        }
        // Runs after either event is posted, whatever the status. The session stays stored
        // afterwards.
        sessionManager.recordOpening(openingStatus.report, lastOpeningTime)
    }

    override fun onDeviceFound(device2: BleDevice2) : ReaderLink? {
        // When tryAcquire refuses the device, the method returns null, no session is created and
        // the existing session is left unchanged.
        return if (getDeviceManager().tryAcquire(device2)) {
            try {
                val reader =  ScannedReader(device2.address(),
                    device2.getName(),
                    sessionFactory.createConnectionConfig())
                val openingTriggerAction = OpeningTriggerAction.openReader(
                    reader,
                    OpeningType.PROXIMITY_ENHANCED
                )
                // If device2 is not also a Device, this throws ClassCastException, which the catch
                // below handles.
                val device = device2 as Device
                val bleSessionReport = BleSessionReport(openingTriggerAction)

                // Replaces any earlier session, so every later callback reports to this one.
                session =  OpeningSession(device, openingTriggerAction, bleSessionReport)

                sessionManager.prepare()

                device2.address()

                // The opened event is posted before openConnection runs, so listeners may see it
                // even if opening then throws.
                this.onReaderConnectionOpened(openingTriggerAction.reader(), openingTriggerAction.openingType())


                // Uses a new DefaultReaderParams rather than the shared sessionFactory, and its
                // result becomes the ReaderLink returned to the scanner.
                settings.openConnection(DefaultReaderParams(), this, looperExecutor, clockSource)
            } catch (e: Exception) {
                // Releases the device acquired above on any failure, then rethrows so the caller
                // still sees the exception.
                getDeviceManager().release(device2)
                throw e
            }
        } else {
            null
        }
    }


    override fun onSessionStateChanged(state: SessionState) {
        val status = session ?: return
        // A CLOSED state closes the report, and every other state is logged as a text event.
        if(state == SessionState.CLOSED) status.report.onClose()
        // Logs the state name in sentence case, e.g. SOME_STATE -> "Some state"
        else status.report.logEvent(gggggn.bЪЪЪ042AЪ042AЪ("", '=', '\u0000') + state.name
            .let { it.first().uppercaseChar() + it.drop(1).lowercase().replace('_', ' ') })
    }

    override fun onDisconnected() {
    }

    override fun onError() {
    }

    override fun onReaderConnectionOpened(reader: Reader, type: OpeningType) {
        EventBus.getInstance(context).post(ReaderConnectionEvent.opened(reader, type))
    }

    override fun onReaderConnectionFailed(reader: Reader?, type: OpeningType?, status: OpeningStatus) {
        EventBus.getInstance(context).post(ReaderConnectionEvent.failed(reader, type, status))
    }

    override fun onReaderConnectionClosed(reader: Reader?, result: OpeningResult) {
        EventBus.getInstance(context).post(ReaderConnectionEvent.closed(reader, result))
    }

    override fun onOpeningTimeout(readerId: ConnectionHandle, timeoutMillis: Long) {
        // Scanning stops first. With no session, a failed event is still posted with a null reader
        // and type and TIMED_OUT.
        bleController?.setScanning(false)
        session?.report?.onTimeout(readerId)
        this.onReaderConnectionFailed(session?.action?.reader(), session?.action?.openingType(), OpeningStatus.TIMED_OUT)
    }

    override fun onDeviceDisconnected(device2: BleDevice2?, state: SessionState) {
        DeviceAddressUtil.getDeviceAddress(device2 as Device?)
        val status = session
        if(status!=null){
            status.report.onDisconnect(state)
            // Compares by reference, so only the exact stored device is released. Disconnects from
            // other devices are still written to the report.
            if (device2 === status.device) {
                getDeviceManager().release(device2)
            }

        }
    }


    private fun getMobileKeys(): MobileKeys {
        return MobileKeysApi.getInstance().mobileKeys
    }

    private fun getDeviceManager(): RateLimiter {
        // Throws ClassCastException if the MobileKeys instance is not an InternalMobileKeys.
        return (getMobileKeys() as InternalMobileKeys).rateLimiter
    }

    private fun findKeysImpl(): MobileKeysConfiguration? {
        // The as? cast yields null when the instance is not a MobileKeysConfiguration.
        return getMobileKeys() as? MobileKeysConfiguration
    }
}
