/*
 * Runs reader opening sessions for the mobile keys library by joining its scanner, trigger
 * mediator, rate limiter and GATT handler. Scan results go through the mediator, which chooses a
 * network opening, a BLE opening or both, and BLE openings take the shared session lock before
 * connecting. Session callbacks (EOT, timeout, failure, disconnect) update the current
 * BleSessionReport, inform the event chain and mediator, and post ReaderConnectionEvent objects on
 * the event bus. Much of the work is posted to taskExecutor, and config and sessionReport must be
 * assigned before any callback that reads them runs.
 */
package app.ble

import android.content.Context
import android.net.Uri

import com.assaabloy.mobilekeys.api.MobileKeys
import com.assaabloy.mobilekeys.api.MobileKeysApi
import com.assaabloy.mobilekeys.api.R
import com.assaabloy.mobilekeys.api.ble.BleScanner
import com.assaabloy.mobilekeys.api.ble.BleSessionReport
import com.assaabloy.mobilekeys.api.ble.Device
import com.assaabloy.mobilekeys.api.ble.NetworkTriggerHelper
import com.assaabloy.mobilekeys.api.ble.OpeningResult
import com.assaabloy.mobilekeys.api.ble.OpeningStatus
import com.assaabloy.mobilekeys.api.ble.OpeningTriggerAction
import com.assaabloy.mobilekeys.api.ble.OpeningTriggerMediator
import com.assaabloy.mobilekeys.api.ble.OpeningType
import com.assaabloy.mobilekeys.api.ble.Reader
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener
import com.assaabloy.mobilekeys.api.ble.ReaderVisibilityEvent
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration
import com.assaabloy.mobilekeys.api.ble.ScanStateEvent
import com.assaabloy.mobilekeys.api.ble.SessionState
import com.assaabloy.mobilekeys.api.ble.SignalFilterCreator
import com.assaabloy.mobilekeys.api.network.NetworkReaderController

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Implements both sides of the reader link: it is the BleScanner the app calls, and it is also the
 * listener that the scanner, the connection and the opening flow call back.
 */
class ReaderSessionController(
    private val taskExecutor: TaskExecutor,
    private val connectionListener: ConnectionListener,
    private val scannerFactory: ScannerFactory,
    private val scanStrategyFactory: ScanStrategyFactory,
    private val sessionFactory: SessionFactory,
    private val clockSource: ClockSource
) : BleScanner, ReaderConnectionListener, ScanResultListener, ConnectionListener, ReaderEventSink, ConnectionConfig, OpeningCallbacks {

    companion object {
        private var cachedValue = ""

        init {
            // Runs once when the companion is initialized and overwrites cachedValue with the
            // result of a call that takes the previous value.
            cachedValue = gggggn.bЪ042AЪ042AЪ042AЪ(cachedValue, '\u008e', '\u001b', '\u0002')
        }
    }

    /**
     * The trigger action of the session now open; it is set only when the GATT connect succeeds
     * and is then read by later callbacks for the reader and opening type.
     */
    private var currentAction: OpeningTriggerAction? = null
    /**
     * Holds every collaborator the callbacks use; any access before assignment throws, and
     * startScanning replaces it with a copy rather than mutating it.
     */
    lateinit var config: SessionParams
    /**
     * When true, finishSession runs the pending callback instead of cancelling a pending open.
     */
    private var callbackPending = false
    private var sessionStartTime = 0L
    /**
     * Created anew for each opening in startOpening, so fragment, connect or EOT callbacks that
     * arrive before the first opening would throw on access.
     */
    private lateinit var sessionReport: BleSessionReport
    private var pendingCallback: (() -> Unit)? = null
    private val logger: Logger = LoggerFactory.getLogger(ReaderSessionController::class.java)!!

    /**
     * Returns true only when the reader supports network opening, the device has a network and the
     * synchronous open reports success; the URI is the scheme resource, then a separator, then the
     * reader's network address.
     */
    private fun tryOpenNetwork(reader: Reader): Boolean {
        if (reader.isNetworkSupported) {
            if (NetworkTriggerHelper.isNetworkAvailable(config.context)) {
                val controller: NetworkReaderController =
                    (MobileKeysApi.getInstance().readerConnectionController as NetworkCapableController).getNetworkReaderController()
                val builder = StringBuilder()
                return controller.openNetworkReaderSynchronous(
                    Uri.parse(
                        builder.append(config.context.getString(R.string.networkreaderscheme))
                            .append(gggggn.bЪЪЪ042AЪ042AЪ("", '\u00b8', '\u0003'))
                            .append(reader.networkAddress()).toString()
                    )
                )
            }
        }
        return false
    }

    private fun getSessionManager(): RateLimiter {
        // The lock that allows one session at a time; startOpening acquires it and finishSession
        // releases it.
        return (getMobileKeys() as SessionLockSource).getSessionFactory()
    }

    private fun isReaderNotConnected(reader: Reader): Boolean {
        return !isReaderConnected(reader)
    }

    /**
     * Takes the session lock and opens a GATT connection for the action; the lock is kept only
     * when the connect succeeds, and every other path gives it back.
     */
    private fun startOpening(triggerAction: OpeningTriggerAction) {
        // The message is built but never logged.
        StringBuilder(gggggn.bЪЪЪ042AЪ042AЪ("", 'z', '\u0004'))
            .append(triggerAction.action())
            .append(gggggn.bЪЪЪ042AЪ042AЪ("", 'k', '\u0002'))
            .append(triggerAction.openingType())
        // Another session holds the lock, so the caller gets a BUSY failure and no lock is held.
        if (!getSessionManager().tryAcquire(this)) {
            onReaderConnectionFailed(triggerAction.reader(), triggerAction.openingType(), OpeningStatus.BUSY)
            return
        }
        val reader = triggerAction.reader()
        // If a connection is already active, nothing is created and the lock is released at the
        // end.
        if (isReaderNotConnected(triggerAction.reader())) {
            config.triggerCoordinator.onSessionStarting()
            // A new report per attempt, so events from this session are kept apart from those of
            // earlier ones.
            sessionReport = BleSessionReport(triggerAction)
            val connection = sessionFactory.createConnection(
                getScanConfiguration().readerConnectionParams as ConnectionSettings,
                this,
                taskExecutor,
                clockSource
            )
            val gattSessionHandler = config.gattSessionHandler
            // On success the method returns while still holding the lock, and a later timeout, EOT
            // disconnect or failure callback must release it through finishSession.
            if (gattSessionHandler.connect(reader as ReaderDevice, connection)) {
                currentAction = triggerAction
                config.eventChain.onOpeningStarted()
                onReaderConnectionOpened(reader, triggerAction.openingType())
                return
            }
            // A failed connect posts cancelPendingOpen and then falls through to release the lock.
            restartScanning()
        }
        getSessionManager().release(this)
    }

    private fun postEvent(event: Any) {
        ReaderEventBus.getInstance(config.context).post(event)
    }

    // Busy while the GATT handler holds a reader with an active connection.
    private fun isReaderConnected(reader: Reader): Boolean {
        // The result depends only on the handler's state and not on the reader passed in.
        val device = config.gattSessionHandler.targetDevice
        if ((device as? Reader) == null) {
            return false
        }
        return config.gattSessionHandler.isConnectionActive()
    }

    /**
     * Ends a session: releases the lock, then either runs the stored callback or posts
     * cancelPendingOpen, never both.
     */
    private fun finishSession() {
        getSessionManager().release(this)
        if (callbackPending) {
            postCallback()
            return
        }
        restartScanning()
    }

    /**
     * Disconnects and closes the GATT link before reporting TIMED_OUT; when there is no current
     * action, the reader and opening type reported are null.
     */
    override fun onTimeoutReached(timeout: TimeoutEvent, timeoutDuration: Long) {
        sessionReport.onTimeout(timeout)
        config.gattSessionHandler.disconnect()
        config.gattSessionHandler.close()
        val action = currentAction
        val reader = action?.reader()
        onReaderConnectionFailed(reader, currentAction?.openingType(), OpeningStatus.TIMED_OUT)
        finishSession()
    }

    override fun onOpened() {
        config.mediator.noReadersInRange()
        config.triggerCoordinator.onOpened()
        connectionListener.onOpened()
    }

    override fun onReaderDisappeared(reader: ReaderDevice) {
        postEvent(ReaderVisibilityEvent.readerDisappeared(reader as Reader))
    }

    /**
     * Records the disconnect state and ends the session, which releases the lock taken in
     * startOpening.
     */
    override fun onSessionDisconnected(device: ReaderDevice?, sessionState: SessionState) {
        val address = getDeviceAddress(device as Device?)
        // The message is built but never logged.
        StringBuilder(gggggn.bЪЪЪ042AЪ042AЪ("", 'd', '\u0002')).append(address)
            .append(gggggn.bЪЪЪ042AЪ042AЪ("", '\u00ff', '\u0004'))
            .append(sessionState.name)
        sessionReport.onDisconnect(sessionState)
        finishSession()
    }

    fun isOpeningInProgress(): Boolean {
        return config.triggerCoordinator.hasPendingOpen()
    }

    /**
     * Stopped sessions and active connections drop the result; otherwise the mediator's decision
     * selects a network opening, a network opening with BLE fallback, or a BLE opening.
     */
    override fun onResult(scanResult: ReaderScanResult) {
        if (config.stopped) {
            return
        }
        val params = config
        val connectionActive = params.gattSessionHandler.isConnectionActive()
        // The reader is looked up before the active-connection check, so the selector sees every
        // result even when the result is then dropped.
        val reader = params.readerSelector.getReaderForResult(scanResult)
        if (connectionActive) {
            return
        }
        val decisionResult = params.mediator.onScanReceivedInternal(params.context, reader)
        val decision = decisionResult.decision
        val action = decisionResult.action
        if (decision.isOneOf(ScanDecision.NETWORK, ScanDecision.NETWORK_AND_BLE)) {
            // The boolean is true only for NETWORK_AND_BLE, so a failed network open falls back to
            // BLE only in that case.
            openNetwork(reader, action.openingType(), decision == ScanDecision.NETWORK_AND_BLE)
            return
        }
        if (decision == ScanDecision.BLE) {
            if (!isReaderConnected(reader)) {
                startOpening(action)
                return
            }
            // The reader already has a connection, so the mediator closes this trigger as BUSY
            // without trying a connection.
            params.mediator.sessionFinished(action.getReaderAddress(), OpeningStatus.BUSY, action.openingType())
        }
    }

    fun getSessionCallbacks(): SessionCallbacks {
        return (getMobileKeys() as SessionCallbacksSource).getSessionCallbacks()
    }

    fun cancelPendingOpen() {
        // A pending open is cancelled only when no GATT connection is active, so a running session
        // is left alone.
        if (!config.gattSessionHandler.isConnectionActive()) {
            config.triggerCoordinator.cancelPendingOpen()
        }
    }

    fun getMobileKeys(): MobileKeys {
        return MobileKeysApi.getInstance().getMobileKeys()
    }

    override fun sendFragment(data: ByteArray) {
        sessionReport.sendingFragment(data)
    }

    /**
     * Stops the selector and mediator before announcing on the bus that scanning has stopped,
     * which mirrors onScanStarted.
     */
    override fun onScanFinished() {
        val params = config
        params.readerSelector.stop()
        params.mediator.stop()
        ReaderEventBus.getInstance(params.context).post(ScanStateEvent.scanningStopped())
    }

    override fun onScanIdle() {}

    fun createScanner(
        scanConfiguration: ScanConfiguration,
        taskScheduler: TaskExecutor,
        signalFilterCreator: SignalFilterCreator
    ): ReaderSelector {
        // This controller is passed as both listeners, so scan results and reader visibility
        // changes come back to onResult and the onReader… methods.
        return ReaderSelector(
            scanConfiguration as ScanSettings,
            taskScheduler,
            this,
            this,
            signalFilterCreator
        )
    }

    /**
     * Runs on the executor; an explicit function wins over pendingCallback, and both fields are
     * cleared before the call, so a callback that stores a new pending callback keeps it.
     */
    fun postCallback(function: (() -> Unit)? = null) {
        taskExecutor.postTask(Runnable {
            val callback = function ?: pendingCallback
            pendingCallback = null
            callbackPending = false
            callback?.invoke()
        })
    }

    override fun onScanPaused() {
        connectionListener.onScanPaused()
    }

    /**
     * CLOSED closes the report; any other state is logged as text built from its name, with the
     * first letter upper-cased and the rest lower-cased and passed through a replacement.
     */
    override fun onSessionStateChanged(newState: SessionState) {
        if (newState == SessionState.CLOSED) {
            sessionReport.onClose()
            return
        }
        val report = sessionReport
        val formatted = String.format(
            gggggn.bЪЪЪ042AЪ042AЪ("", '\u00be', '\u0004'),
            StringBuilder().append(newState.name.substring(0, 1).toUpperCase())
                .append(
                    newState.name.toLowerCase().substring(1).replace(
                        gggggn.bЪ042AЪ042AЪ042AЪ("", '*', '%', '\u0000'),
                        gggggn.bЪЪЪ042AЪ042AЪ("", '/', '\u0004')
                    )
                ).toString()
        )
        report.logEvent(formatted)
    }

    /**
     * Reports BLUETOOTH_COMMUNICATION_FAILED in four places, to the bus, the report, the event
     * chain and the mediator, and then ends the session.
     */
    override fun onReaderSessionFailed(device: ReaderDevice?, sessionState: SessionState) {
        val address = getDeviceAddress(device as Device?)
        // The message is built but never logged.
        StringBuilder(gggggn.bЪЪЪ042AЪ042AЪ("", 'y', '\u0001')).append(address)
            .append(gggggn.bЪЪЪ042AЪ042AЪ("", '\u0085', '\u0003'))
            .append(sessionState.name)
        val reader = device as Reader?
        onReaderConnectionFailed(reader, currentAction?.openingType(), OpeningStatus.BLUETOOTH_COMMUNICATION_FAILED)
        sessionReport.onDisconnect(sessionState)
        sessionReport.onClose(OpeningStatus.BLUETOOTH_COMMUNICATION_FAILED)
        val eventChain = config.eventChain
        eventChain.notifyEvent(sessionReport, sessionStartTime)
        val mediator = config.mediator
        mediator.sessionFinished(
            address,
            OpeningStatus.BLUETOOTH_COMMUNICATION_FAILED,
            currentAction?.openingType()
        )
        finishSession()
    }

    override fun getReaderConnectionListener(): ReaderSessionController {
        return this
    }

    override fun onReaderAppeared(reader: ReaderDevice) {
        postEvent(ReaderVisibilityEvent.readerAppeared(reader as Reader))
    }

    /**
     * Parses the reader's end-of-transaction message, disconnects, and reports the result; the
     * lock release is left to finishSession, which this method does not call.
     */
    override fun onEotReceived(data: ByteArray) {
        val eot = EotMessage(data)
        sessionReport.onEotReceived(eot)
        config.gattSessionHandler.disconnect()
        val eventChain = config.eventChain
        eventChain.notifyEvent(sessionReport, sessionStartTime)
        val mediator = config.mediator
        val address = currentAction?.getReaderAddress()
        // The mediator gets the report's status, while the event posted below uses the status
        // parsed from the EOT message.
        val openingStatus = sessionReport.openingStatus
        mediator.sessionFinished(address, openingStatus, currentAction?.openingType())
        // Only SUCCESS posts a closed event with the EOT error; every other status posts a failed
        // event.
        if (eot.openingStatus == OpeningStatus.SUCCESS) {
            onReaderConnectionClosed(
                currentAction?.reader(),
                OpeningResult(eot.openingStatus, eot.eotError, currentAction?.openingType())
            )
            return
        }
        val reader = currentAction?.reader()
        val openingType = currentAction?.openingType()
        onReaderConnectionFailed(reader, openingType, eot.openingStatus)
    }

    fun restartScanning() {
        // Posts cancelPendingOpen to the executor, so it runs after tasks already queued.
        taskExecutor.postTask(Runnable { cancelPendingOpen() })
    }

    override fun onReaderUpdated(reader: ReaderDevice) {
        postEvent(ReaderVisibilityEvent.readerUpdated(reader as Reader))
    }

    override fun onReadersInRange() {
        connectionListener.onReadersInRange()
    }

    /**
     * Tells the mediator and coordinator about readers in range before the outside listener, so
     * their state is current when the listener runs.
     */
    override fun onReadersDetected() {
        config.mediator.readersInRange()
        config.triggerCoordinator.onReadersDetected()
        connectionListener.onReadersDetected()
    }

    fun hasEnhancedTapReader(): Boolean {
        // True when at least one reader the selector knows supports enhanced tap; false when it
        // knows none.
        return config.readerSelector.getReaders().any { it.isEnhancedTapSupported }
    }

    override fun onDataReceived(data: ByteArray) {
        sessionReport.fragmentReceived(data)
    }

    override fun onScanStarted() {
        val params = config
        params.readerSelector.start()
        params.mediator.start()
        ReaderEventBus.getInstance(params.context).post(ScanStateEvent.scanningStarted())
    }

    override fun onRssiChanged(i: Int) {}

    /**
     * Records the connect status and always returns true, whatever the status is.
     */
    override fun onConnect(device: ReaderDevice, status: Int): Boolean {
        sessionReport.onConnect(status)
        return true
    }

    /**
     * Replaces the context and scan configuration on the executor; config must already be set,
     * because the copy is taken from it.
     */
    fun startScanning(context: Context, scanConfiguration: ScanConfiguration) {
        taskExecutor.postTask(Runnable {
            config = config.copy(context = context, scanConfiguration = scanConfiguration)
        })
    }

    override fun getScanConfiguration(): ScanConfiguration {
        return config.scanConfiguration
    }

    override fun listReaders(): List<Reader> {
        return config.readerSelector.getReaders()
    }

    override fun onReaderConnectionClosed(reader: Reader?, result: OpeningResult) {
        postEvent(ReaderConnectionEvent.closed(reader, result))
    }

    override fun onReaderConnectionFailed(reader: Reader?, openingType: OpeningType?, openingStatus: OpeningStatus) {
        postEvent(ReaderConnectionEvent.failed(reader, openingType, openingStatus))
    }

    override fun onReaderConnectionOpened(reader: Reader?, openingType: OpeningType) {
        postEvent(ReaderConnectionEvent.opened(reader, openingType))
    }

    /**
     * Checks here and again inside startOpening, since a connection can become active between
     * posting the task and running it.
     */
    override fun open(reader: Reader, openingType: OpeningType) {
        if (isReaderNotConnected(reader)) {
            taskExecutor.postTask(Runnable { startOpening(OpeningTriggerAction(reader, openingType)) })
        }
    }

    /**
     * Runs on the executor because the network open is synchronous; the BLE open is tried only
     * after the network open fails and only when openOverBle is set.
     */
    override fun openNetwork(reader: Reader, openingType: OpeningType, openOverBle: Boolean) {
        taskExecutor.postTask(Runnable {
            if (!tryOpenNetwork(reader) && openOverBle) {
                open(reader, openingType)
            }
        })
    }

    /**
     * A data class so that startScanning can copy it with new fields, while stopped is a var that
     * onResult checks on every scan result.
     */
    data class SessionParams(
        val deviceMatcher: DeviceMatcher,
        val context: Context,
        val readerSelector: ReaderSelector,
        val mediator: OpeningTriggerMediator,
        val eventChain: EventChain,
        val scanConfiguration: ScanConfiguration,
        val triggerCoordinator: TriggerCoordinator,
        val gattSessionHandler: GattSessionHandler,
        var stopped: Boolean = false
    )
}
