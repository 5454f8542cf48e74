package app.ble

import android.content.Context
import com.assaabloy.mobilekeys.api.MobileKeys
import com.assaabloy.mobilekeys.api.ble.BluetoothMode
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration
import java.util.concurrent.Semaphore

/**
 * Handles switches between Bluetooth modes.
 */
class ModeController(
    private val context: Context,
    private val scanConfiguration: ScanConfiguration,
    val taskRunner: TaskRunner,
    private val mobileKeys: MobileKeys
) : ScanModeSettings.ModeChangeListener, ConnectionListener {

    /** The peripheral controller. */
    private lateinit var peripheralController: PeripheralController

    /** The central controller. */
    lateinit var centralController: CentralController

    /** The current mode from the scan configuration. */
    private val bluetoothMode: BluetoothMode
        get() = scanConfiguration.bluetoothMode()

    /**
     * Applies the given Bluetooth mode. Executes a provided action once both controllers are done.
     *
     * @param mode the target Bluetooth mode
     * @param applyListener whether to call the scan configuration first
     * @param onDone optional callback run after the controllers are done
     */
    fun applyMode(
        mode: BluetoothMode = bluetoothMode,
        applyListener: Boolean = true,
        onDone: (() -> Unit)? = null
    ) {
        if (applyListener) {
            scanConfiguration.bш0448ш044804480448()
        }

        val activeModes = listOf(mode.peripheral, mode.central).count { it }
        val semaphore = Semaphore(activeModes)

        if (mode.peripheral) {
            semaphore.acquire()
            peripheralController.runOnMainThread { semaphore.release() }
        }

        if (mode.central) {
            semaphore.acquire()
            centralController.postCallback(SemaphoreReleaseTask(semaphore))
        }

        onDone?.let { callback ->
            AsyncRunner.runAsync {
                semaphore.acquire(activeModes)
                semaphore.release(activeModes)
                callback()
            }
        }
    }

    /** Does nothing. */
    override fun onOpened() {
    }

    /** Recreates the controllers for the current mode and starts it. */
    fun restartMode() {
        val currentMode = bluetoothMode
        initControllers(currentMode)
        val refreshedMode = bluetoothMode
        startMode(refreshedMode)
    }

    /** Stops the current mode. */
    fun updateMode(mode: BluetoothMode = bluetoothMode, applyListener: Boolean = true) {
        if (applyListener) {
            scanConfiguration.b0448шш044804480448(this)
        }

        if (mode.central) {
            centralController.disconnect()
        } else {
            peripheralController.stopSession()
        }
    }

    /** Creates a central controller. */
    fun createCentralController(
        taskRunner: TaskRunner,
        mobileKeys: MobileKeys
    ): CentralController {
        return CentralController(
            taskRunner,
            this,
            ScannerFactory(),
            ScanStrategyFactory(),
            BleConfig(false),
            SeosReader(mobileKeys)
        )
    }

    /** Called when the Bluetooth mode changes. */
    override fun onModeChanged(oldMode: BluetoothMode, newMode: BluetoothMode) {
        if (oldMode == newMode) return

        when {
            oldMode == BluetoothMode.CENTRAL && newMode == BluetoothMode.DUAL -> {
                initControllers(BluetoothMode.PERIPHERAL)
                taskRunner.postTask(ModeSwitchTask(this))
            }
            oldMode == BluetoothMode.DUAL && newMode == BluetoothMode.CENTRAL -> {
                applyMode(BluetoothMode.PERIPHERAL, applyListener = false)
            }
            else -> {
                applyMode(oldMode)
                restartMode()
                refreshMode()
            }
        }
    }

    /** In dual mode, restarts the peripheral session. */
    override fun onClosed() {
        if (bluetoothMode == BluetoothMode.DUAL) {
            peripheralController.restartSession()
        }
    }

    /** Creates a peripheral controller. */
    fun createPeripheralController(
        taskRunner: TaskRunner,
        mobileKeys: MobileKeys
    ): PeripheralController {
        return PeripheralController(
            taskRunner,
            BleScannerFactory(),
            BleConfig(false),
            SeosReader(mobileKeys)
        )
    }

    /** Does nothing. */
    override fun onError() {
    }

    /** In a mode with central role, cancels the pending open. */
    override fun onCentralStopped() {
        if (bluetoothMode.central) {
            centralController.cancelPendingOpen()
        }
    }

    /** Refreshes the current mode. */
    fun refreshMode() {
        val updated = bluetoothMode
        updateMode(updated, applyListener = true)
    }

    /** Starts a Bluetooth mode. */
    fun startMode(mode: BluetoothMode) {
        if (mode.central) {
            centralController.startScan(context, scanConfiguration)
        }

        if (mode.peripheral && mode == BluetoothMode.PERIPHERAL) {
            peripheralController.startSession(context)
        }
    }

    /** Initializes the specified Bluetooth controllers. */
    fun initControllers(mode: BluetoothMode) {
        if (mode.central) {
            centralController = createCentralController(taskRunner, mobileKeys)
        }

        if (mode.peripheral) {
            peripheralController = createPeripheralController(taskRunner, mobileKeys)
        }
    }

    /** In dual mode, starts and then stops the peripheral session. */
    override fun onDataReceived() {
        if (bluetoothMode == BluetoothMode.DUAL) {
            peripheralController.startSession(context)
            peripheralController.stopSession()
        }
    }
}
