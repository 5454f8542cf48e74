/*
 * Drives one BLE GATT client session from connect through service discovery, notification
 * subscription and data exchange to disconnect and close, with subclasses supplying MTU handling,
 * connection-priority requests and the connectGatt call. Platform callbacks arrive through
 * SessionGattCallback and reach onConnectionStateChange, onServicesDiscovered, onMtuUpdated,
 * onCharacteristicRead and write, and each one advances sessionState. Every state change goes
 * through setSessionState, which also notifies the listener. Which service and characteristic are
 * used is chosen at discovery time from uuidPairs. Failed connections are retried while the retry
 * budget lasts.
 */
package app.ble

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.content.Context
import com.assaabloy.mobilekeys.api.ble.Device
import com.assaabloy.mobilekeys.api.ble.SessionState
import com.assaabloy.mobilekeys.api.ble.util.GattErrors
import com.assaabloy.mobilekeys.api.ble.util.UuidPair
import com.assaabloy.mobilekeys.common.tools.HexUtils
import java.lang.reflect.InvocationTargetException
import java.util.UUID
import util.StringLookup
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Handles the lifecycle of a GATT client connection.
 *
 * Manages connection, service discovery, MTU negotiation, and GATT notifications.
 */
abstract class GattSessionHandler(
    val context: Context,
    private val config: TaskExecutor,
    private val uuidPairs: Map<Int, UuidPair>,
    private val listener: ConnectionConfig,
    val options: ConnectionOptions,
    private val priority: ConnectionOptions.PriorityTiming
) : GattEventListener {

    companion object {
        const val MAX_MTU = 517
        /**
         * Sets the total number of connection attempts, including the first. With 3, connect
         * lowers retriesLeft to 2, and the retries lower it to 1 and then 0. The next
         * reconnectable disconnect then throws.
         */
        private var MAX_RETRIES = 3
        /**
         * Descriptor that subscribeToCharacteristic looks up on the chosen characteristic and
         * writes to turn on notifications.
         */
        private val CLIENT_CONFIG_UUID: UUID = UUID.fromString(StringDecoder.decode("", '\u008a', '\u0001'))
    }

    private val logger: Logger = LoggerFactory.getLogger(GattSessionHandler::class.java)
    private var gatt: BluetoothGatt? = null
    private var gattCallback: GattCallbackHandler? = null
    private var characteristic: BluetoothGattCharacteristic? = null
    /**
     * Stays -1 until findSupportedService picks an entry. Until then the two UUID getters below
     * depend on uuidPairs having a -1 entry, and the !! throws if it is missing.
     */
    private var currentServiceKey = -1
    private var sessionState = SessionState.CLOSED
    var targetDevice: BleDevice? = null
        private set
    var connection: ReaderLink? = null
        private set
    /**
     * Lowered on every connect attempt and restored to MAX_RETRIES by close and by the give-up
     * branch of handleConnectionError.
     */
    private var retriesLeft = MAX_RETRIES

    private val currentServiceUuid: UUID
        get() = uuidPairs[currentServiceKey]!!.serviceUuid

    private val currentCharacteristicUuid: UUID
        get() = uuidPairs[currentServiceKey]!!.characteristicUuid

    /**
     * Connect to the GATT server on the given [device].
     *
     * @return `true` if connection attempt started
     */
    fun connect(device: BleDevice, connection: ReaderLink): Boolean {
        device.address()
        this.connection = connection
        // A refused device returns before the state change or retry decrement, so it uses none of
        // the retry budget.
        if (!connection.isDeviceAllowed(device as Device)) return false
        setSessionState(SessionState.CONNECTING)
        val btDevice = getRemoteDevice(context, device.address())
        val callback = createGattCallback()
        gattCallback = callback
        // Lowered before connectGatt, so an attempt that returns null still uses one retry.
        retriesLeft--
        val btGatt = connectGatt(btDevice, callback) ?: return false
        this.gatt = btGatt
        // isSameDevice compares against this field, so it matches callbacks only once connectGatt
        // has returned.
        targetDevice = device
        if (priority == ConnectionOptions.PriorityTiming.BEFORE_CONNECT) {
            requestConnectionPriority(btGatt, options.getConnectionPriority())
        }
        return true
    }

    /**
     * Close the current GATT connection and release resources.
     *
     * @return `true` if the GATT resource was closed
     */
    fun close(): Boolean {
        // Returns false without touching state when no connection was made. Otherwise the finally
        // block resets every session field and the retry budget, even if close throws.
        val btGatt = gatt ?: return false
        var result = false
        try {
            // Drops the link back to balanced priority before releasing the GATT handle.
            requestConnectionPriority(btGatt, BluetoothGatt.CONNECTION_PRIORITY_BALANCED)
            btGatt.close()
            result = true
        } catch (e: RuntimeException) {
        } finally {
            gatt = null
            gattCallback = null
            targetDevice = null
            // Resets the connection before dropping the reference, so it is not left holding state
            // from this session.
            connection?.reset()
            connection = null
            retriesLeft = MAX_RETRIES
            setSessionState(SessionState.CLOSED)
        }
        return result
    }

    /**
     * Moves the session to DISCONNECTING and disconnects the current GATT connection.
     */
    fun requestDisconnect() {
        gatt?.let {
            // Thread method looked up by an encoded name, called with a millisecond value
            val method = Thread::class.java.getMethod(
                StringLookup.lookup("", '\u00d5', '=', '\u0003'), Long::class.javaPrimitiveType
            )
            try {
                try {
                    method.invoke(null, 100L)
                } catch (e: InvocationTargetException) {
                    // Rethrows the method's own exception so the catches below see the real cause
                    // rather than the reflection wrapper.
                    throw e.cause!!
                }
                // Reached only if the invoked method returns normally. An interrupt or runtime
                // failure skips both the state change and the disconnect.
                setSessionState(SessionState.DISCONNECTING)
                it.disconnect()
            } catch (e: RuntimeException) {
            } catch (e: InterruptedException) {
            }
        }
    }

    /**
     * Becomes false once the state reports itself final. The callbacks below then ignore late
     * events.
     */
    fun isConnectionActive() = !sessionState.isFinal()

    fun setSessionState(state: SessionState) {
        sessionState = state
        listener.notifyStateChanged(state)
    }

    override fun onGattEvent(gatt: BluetoothGatt, exception: BleException) {
        // Ignores events from a GATT handle other than the current one.
        if (gatt != this.gatt) return
        val device = targetDevice
        requestDisconnect()
        // Reports the state as requestDisconnect left it, normally DISCONNECTING.
        listener.notifyConnectionLost(device, sessionState)
    }

    /**
     * Set or update the MTU and proceed to subscribe.
     */
    fun onMtuUpdated(gatt: BluetoothGatt, mtu: Int, status: Int) {
        onMtuChanged(mtu)
        setSessionState(SessionState.MTU_UPDATED)
        // This is the second place subscription can begin. The other is onServicesDiscovered, when
        // hasNotifications returns false.
        subscribeToCharacteristic(gatt)
    }

    fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
        if (!isConnectionActive()) return
        GattErrors.gattStatusToMessage(status)
        // Must run before subscribing, because it sets currentServiceKey, which the UUID getters
        // read. It throws if no listed service is present.
        findSupportedService(gatt)
        setSessionState(SessionState.DISCOVERED)
        if (!hasNotifications(gatt)) {
            subscribeToCharacteristic(gatt)
        }
    }

    fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
        val isSameGatt: Boolean = isSameDevice(gatt)
        if (!isSameGatt) return
        if (!isConnectionActive()) return
        sessionState.toString()
        GattErrors.connectionStateToString(newState)
        // Branch order matters. A reconnectable state sends a disconnect to the retry path before
        // the plain disconnect branch. A connect with a non-success status matches no branch.
        when {
            newState == BluetoothGatt.STATE_CONNECTED &&
                    status == BluetoothGatt.GATT_SUCCESS -> onConnected(gatt)
            newState == BluetoothGatt.STATE_DISCONNECTED &&
                    sessionState.canReconnect() -> handleConnectionError(status)
            newState == BluetoothGatt.STATE_DISCONNECTED -> onDisconnected(status)
        }
    }

    private fun isSameDevice(gatt: BluetoothGatt): Boolean {
        return gatt.device.address == targetDevice?.address()
    }

    private fun onConnected(gatt: BluetoothGatt) {
        setSessionState(SessionState.CONNECTED)
        // AFTER_CONNECT requests priority here, BEFORE_CONNECT does it in connect, and any other
        // timing does neither.
        if (priority == ConnectionOptions.PriorityTiming.AFTER_CONNECT) {
            requestConnectionPriority(gatt, options.getConnectionPriority())
        }
        listener.notifyConnected(targetDevice, retriesLeft)
        discoverServices(gatt)
    }

    private fun onDisconnected(status: Int) {
        when (status) {
            BluetoothGatt.GATT_SUCCESS ->
                listener.notifyDisconnected(targetDevice, sessionState)
            else ->
                listener.notifyConnectionLost(targetDevice, sessionState)
        }
        setSessionState(SessionState.DISCONNECTED)
        // close then moves the state on to CLOSED and clears the session.
        close()
    }

    /**
     * With a budget of 3, the first two retries reconnect straight away. When retriesLeft is 1,
     * beforeLastRetry runs before the last connect. At 0 the session gives up and throws.
     */
    private fun handleConnectionError(status: Int) {
        val gatt = this.gatt ?: return
        val device = targetDevice
        val conn = connection ?: return
        if (device == null) return
        if (retriesLeft > 0) {
            GattErrors.gattConnectionStatusToMessage(status)
            // Tears down the old handle completely before connect makes a new one. The gatt field
            // is replaced only if connectGatt succeeds.
            conn.reset()
            gatt.disconnect()
            gatt.close()
            if (retriesLeft == 1) {
                beforeLastRetry()
            }
            connect(device, conn)
        } else {
            setSessionState(SessionState.DISCONNECTED)
            // Restores the budget before throwing, so a later connect starts over with all
            // attempts.
            retriesLeft = MAX_RETRIES
            throw BleException(
                "${StringDecoder.decodeWithKey("", '\u00a8', 'S', '\u0002')}$MAX_RETRIES${StringDecoder.decode("", '\u009b', '\u0001')}",
                true
            )
        }
    }

    private fun beforeLastRetry() {
        // Thread method looked up by an encoded name, called with a millisecond value
        val method = Thread::class.java.getMethod(
            StringLookup.lookup("", 'J', '\t', '\u0001'), Long::class.javaPrimitiveType
        )
        try {
            try {
                // Unlike requestDisconnect, a runtime failure here is not caught and propagates to
                // handleConnectionError's caller.
                method.invoke(null, 200L)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        } catch (e: InterruptedException) {
        }
    }

    /**
     * Continues the exchange: sends pending data or switches to receiving.
     */
    fun onCharacteristicRead(gatt: BluetoothGatt) {
        processReceive(gatt)
    }

    private fun writeData(gatt: BluetoothGatt, data: ByteArray) {
        // The state moves to TRANSMIT before the checks below, so a failed write still leaves
        // TRANSMIT set.
        setSessionState(SessionState.TRANSMIT)
        val char = characteristic
            ?: throw BleException(StringDecoder.decodeWithKey("", '\u009f', '|', '\u0000'), true)
        char.setValue(data)
        val success = gatt.writeCharacteristic(char)
        // writeCharacteristic returns false when the write could not be started. The error message
        // carries the payload in hex.
        if (!success) {
            throw BleException(
                "${StringDecoder.decodeWithKey("", '\u00b3', '?', '\u0000')}${HexUtils.toHex(data)}",
                true
            )
        }
        HexUtils.toHex(data)
    }

    fun write(gatt: BluetoothGatt, data: ByteArray) {
        val isSameGatt: Boolean = isSameDevice(gatt)
        // Data from a different device is dropped. The message is built but not used.
        if (!isSameGatt) {
            StringBuilder(StringDecoder.decode("", '\u0093', '\u0003'))
                .append(HexUtils.toHex(data))
                .append(StringDecoder.decodeWithKey("", 'z', 'u', '\u0000'))
            return
        }
        connection?.apply {
            clearDevice()
            HexUtils.toHex(data)
            // Stores the incoming bytes on the connection. processReceive then decides whether a
            // reply is due.
            setKey(data)
            processReceive(gatt)
        }
    }

    private fun processReceive(gatt: BluetoothGatt) {
        connection?.apply {
            // While the connection reports locked, the bytes from getKey are sent back and the
            // state stays TRANSMIT. Otherwise the session waits in RECEIVE.
            if (isLocked()) {
                val payload = getKey()
                writeData(gatt, payload)
                return
            }
            setSessionState(SessionState.RECEIVE)
        }
    }

    private fun discoverServices(gatt: BluetoothGatt) {
        // DISCOVERING is set only once discovery has actually started. Otherwise the session
        // throws.
        if (!gatt.discoverServices()) {
            throw BleException(StringDecoder.decodeWithKey("", '\u00d7', '\u00af', '\u0003'), true)
        }
        setSessionState(SessionState.DISCOVERING)
    }

    private fun findSupportedService(gatt: BluetoothGatt) {
        // Picks the first entry, in the map's iteration order, whose service the server offers.
        // The other entries are not used.
        val supportedService = uuidPairs.entries.firstOrNull { (_, pair) ->
            gatt.getService(pair.serviceUuid) != null
        } ?: throw BleException(StringDecoder.decodeWithKey("", '\u00cc', ']', '\u0002'))
        currentServiceKey = supportedService.key
    }

    private fun subscribeToCharacteristic(gatt: BluetoothGatt) {
        val characteristicUuid = currentCharacteristicUuid
        val char = gatt.getService(currentServiceUuid).getCharacteristic(characteristicUuid)
            ?: throw BleException(
                "${StringDecoder.decode("", '\u001d', '\u0001')}$characteristicUuid",
                true
            )
        characteristic = char
        // Writes use no-response mode, so each writeCharacteristic goes out without waiting for a
        // response.
        char.writeType = BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
        StringBuilder(StringDecoder.decodeWithKey("", '\u00c6', '\u0002', '\u0001')).append(characteristicUuid)
        // Enables local delivery of notifications. The peer starts sending them only after the
        // descriptor write below.
        gatt.setCharacteristicNotification(char, true)
        val desc: BluetoothGattDescriptor = char.getDescriptor(CLIENT_CONFIG_UUID)
            ?: throw BleException("${StringDecoder.decode("", '\u00be', '\u0000')}${CLIENT_CONFIG_UUID.toString()}")
        StringBuilder(StringDecoder.decode("", '\u00db', '\u0001')).append(desc.characteristic.uuid)
        desc.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
        // Throws when the descriptor write cannot be started. SUBSCRIBING is set only once it has
        // been started.
        if (!gatt.writeDescriptor(desc)) {
            throw BleException("${StringDecoder.decode("", '\u00be', '\u0000')}${CLIENT_CONFIG_UUID.toString()}")
        }
        setSessionState(SessionState.SUBSCRIBING)
    }

    /**
     * Returns the [BluetoothDevice] for the supplied address.
     */
    private fun getRemoteDevice(context: Context, address: String): BluetoothDevice {
        val manager = context.getSystemService(StringDecoder.decode("", '\u001e', '\u0003')) as BluetoothManager
        return manager.adapter.getRemoteDevice(address)
    }

    /**
     * Creates the [GattCallbackHandler] for this session.
     */
    private fun createGattCallback(): GattCallbackHandler {
        // The callback gets the TaskExecutor and this handler, so platform events arrive in the
        // methods above.
        return SessionGattCallback(config, this)
    }

    /**
     * Called when the MTU size has changed.
     */
    abstract fun onMtuChanged(mtu: Int)

    /**
     * Returns true if the subclass continues the setup itself; otherwise the
     * characteristic is subscribed right after discovery.
     */
    abstract fun hasNotifications(gatt: BluetoothGatt): Boolean

    /**
     * Requests the given connection priority on [gatt].
     */
    abstract fun requestConnectionPriority(gatt: BluetoothGatt, priority: Int)

    /**
     * Connects to the GATT server on the device.
     */
    abstract fun connectGatt(device: BluetoothDevice, callback: GattCallbackHandler): BluetoothGatt?
}
