/*
 * Turns GATT server events from Android's Bluetooth stack into task objects, each given this
 * callback, and posts them to a weakly held executor. Characteristic and descriptor write requests
 * are also answered here with a success status that echoes the written bytes, which works only
 * after setGattServer has stored the open server. Descriptor writes are sorted by comparing the
 * bytes to the standard enable and disable notification values.
 */
package app.ble

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattServer

import java.lang.ref.WeakReference
import java.util.Arrays

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class GattServerCallback(
    taskExecutor: TaskExecutor,
    internal val handler: GattServerHandler
) : BaseGattServerCallback() {

    /**
     * Held weakly so this callback does not keep the executor alive; once it has been collected,
     * get() returns null and every event is silently dropped.
     */
    private val executorRef = WeakReference(taskExecutor)

    /**
     * Stays null until setGattServer is called, and while it is null, sendResponse does nothing,
     * so requests that need a response go unanswered.
     */
    private var gattServer: BluetoothGattServer? = null

    internal val logger: Logger = LoggerFactory.getLogger(GattServerCallback::class.java)!!

    fun setGattServer(server: BluetoothGattServer) {
        gattServer = server
    }

    override fun onConnectionStateChange(device: BluetoothDevice, status: Int, newState: Int) {
        super.onConnectionStateChange(device, status, newState)
        // Only newState, such as STATE_CONNECTED (2), is passed on; the status argument is not
        // forwarded.
        executorRef.get()?.postTask(ConnectionStateTask(this, newState, device))
    }

    override fun onCharacteristicWriteRequest(
        device: BluetoothDevice,
        requestId: Int,
        characteristic: BluetoothGattCharacteristic,
        preparedWrite: Boolean,
        responseNeeded: Boolean,
        offset: Int,
        value: ByteArray
    ) {
        super.onCharacteristicWriteRequest(
            device,
            requestId,
            characteristic,
            preparedWrite,
            responseNeeded,
            offset,
            value
        )

        executorRef.get()?.also {
            it.postTask(DeviceCallbackTask(this, device, value))
        }

        // The response echoes the whole value and does not depend on what the posted task does
        // with the data.
        if (responseNeeded) {
            sendResponse(device, requestId, value)
        }
    }

    private fun sendResponse(device: BluetoothDevice, requestId: Int, value: ByteArray) {
        // The fourth argument of BluetoothGattServer.sendResponse is the offset, so passing
        // GATT_SUCCESS, which is 0, always reports offset 0.
        gattServer?.sendResponse(
            device,
            requestId,
            BluetoothGatt.GATT_SUCCESS,
            BluetoothGatt.GATT_SUCCESS,
            value
        )
    }

    override fun onDescriptorWriteRequest(
        device: BluetoothDevice,
        requestId: Int,
        descriptor: BluetoothGattDescriptor,
        preparedWrite: Boolean,
        responseNeeded: Boolean,
        offset: Int,
        value: ByteArray
    ) {
        super.onDescriptorWriteRequest(
            device,
            requestId,
            descriptor,
            preparedWrite,
            responseNeeded,
            offset,
            value
        )

        // Two-byte values are compared: {0x01,0x00} posts EnableNotificationTask and {0x00,0x00}
        // posts DeviceConnectTask; any other value, for example indications {0x02,0x00}, posts no
        // task but is still answered below.
        if (Arrays.equals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, value)) {
            StringBuilder(StringCipher.applyPairCipherInterned("", '\u0019', '\u00ed', '\u0003')).append(device)
            executorRef.get()?.also { executor ->
                executor.postTask(EnableNotificationTask(this, device))
            }

        } else if (Arrays.equals(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE, value)) {
            StringBuilder(StringCipher.applyCharCipherInterned("", '\u00c2', '\u0001')).append(device)
            executorRef.get()?.also { executor ->
                executor.postTask(DeviceConnectTask(this, device))
            }
        }

        // The descriptor keeps the written value only when the client asked for a response.
        if (responseNeeded) {
            descriptor.setValue(value)
            sendResponse(device, requestId, value)
        }
    }

    override fun onMtuChanged(device: BluetoothDevice, mtu: Int) {
        executorRef.get()?.also {
            it.postTask(MtuChangedTask(this, mtu, device))
        }
    }

    override fun onNotificationSent(device: BluetoothDevice, status: Int) {
        super.onNotificationSent(device, status)

        executorRef.get()?.also {
            // The notification status is passed on unchanged, so the task sees failure codes as
            // well as GATT_SUCCESS.
            it.postTask(StateChangeTask(this, status, device))
        }
    }
}
