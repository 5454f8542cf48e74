package app.ble

import android.annotation.TargetApi
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.content.Context
import android.os.Build
import com.assaabloy.mobilekeys.api.ble.SessionState
import com.assaabloy.mobilekeys.api.ble.util.GattErrors
import com.assaabloy.mobilekeys.api.ble.util.UuidPair
import org.slf4j.LoggerFactory

/**
 * Android GATT connector for SDK 21 and above.
 *
 * Opens the GATT client for a device and requests connection priority and MTU changes on it.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class GattConnector(
    context: Context,
    taskExecutor: TaskExecutor,
    uuidPairs: Map<Int, UuidPair>,
    configuration: ConnectionConfig,
    options: ConnectionOptions,
    fallbackConnectionOptions: ConnectionOptions.DeviceProfile
) : LegacyGattConnector(
    context,
    taskExecutor,
    uuidPairs,
    configuration,
    options,
    fallbackConnectionOptions
) {

    private val log = LoggerFactory.getLogger(GattConnector::class.java)

    /**
     * Passes the new MTU on to the current connection, if there is one.
     *
     * @param newMtu the MTU reported by Android
     */
    override fun onMtuChanged(newMtu: Int) {
        connection?.apply { state = newMtu }
    }
    /**
     * Request android to change the priority of its connection interval. If the priority value is -1 it is
     * assumed that no change is required.
     *
     * @param gatt the current gatt client
     * @param priority Android priority values
     */
    override fun disconnectGatt(gatt: BluetoothGatt, priority: Int) {
        if (priority == -1) {
            return
        }

        GattErrors.connectionPriorityToString(priority)

        sessionState = SessionState.REQUEST_CONNECTION_PRIORITY
        gatt.requestConnectionPriority(priority)
    }

    /**
     * Open a reader channel using the current options.
     *
     * @param device the device to connect to
     * @param gattCallbacks the callbacks that receive the GATT events
     */
    override fun connectGatt(device: BluetoothDevice, gattCallbacks: GattCallbackHandler): BluetoothGatt? {
        return device.connectGatt(context, options.autoConnect(), gattCallbacks)
    }

    /**
     * If the options ask for MTU negotiation, request an MTU of 517 bytes.
     *
     * @return the result of the [BluetoothGatt.requestMtu] call; false if MTU negotiation is turned off.
     */
    override fun hasNotifications(gatt: BluetoothGatt): Boolean {
        return if (!options.shouldNegotiateMtu()) {
            false
        } else {
            sessionState = SessionState.REQUESTING_MTU_UPDATE
            gatt.requestMtu(517)
        }
    }
}
