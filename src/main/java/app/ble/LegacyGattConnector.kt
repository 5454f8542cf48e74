/*
 * Connects on API levels below 23 using the three-argument connectGatt, which takes no transport
 * flags, and then calls a hidden BluetoothGatt method by reflection on the returned object. It
 * also overrides the MTU, disconnect and notification hooks of GattSessionHandler.
 */
package app.ble

import android.annotation.TargetApi
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.content.Context
import android.os.Build
import com.assaabloy.mobilekeys.api.ble.util.UuidPair
import org.slf4j.LoggerFactory

@TargetApi(Build.VERSION_CODES.KITKAT)
open class LegacyGattConnector(
    context: Context,
    taskExecutor: TaskExecutor,
    bleFeatures: Map<Int, UuidPair>,
    connectionConfig: ConnectionConfig,
    connectionOptions: ConnectionOptions,
    defaultOptions: ConnectionOptions.Settings
) : GattSessionHandler(context, taskExecutor, bleFeatures, connectionConfig, connectionOptions, defaultOptions) {
    private val logger = LoggerFactory.getLogger(LegacyGattConnector::class.java)!!

    // Calls a hidden BluetoothGatt method by reflection; any failure is ignored
    private fun invokeHiddenMethod(gatt: BluetoothGatt) {
        try {
            // getMethod only finds a public method that takes no arguments, and the method name is
            // built at runtime by StringCipher.
            gatt.javaClass.getMethod(StringCipher.applyPairCipherInterned("", 'E', 'Ð', '\u0003')).invoke(gatt)
        } catch (e: Exception) {
        }
    }

    override fun onMtuChanged(mtu: Int) {
        StringBuilder(StringCipher.applyPairCipherInterned("", 'Ò', '©', '\u0000')).append(mtu).append(')')
    }

    override fun disconnectGatt(gatt: BluetoothGatt, state: Int) {
    }

    override fun connectGatt(device: BluetoothDevice, callback: GattCallbackHandler): BluetoothGatt? {
        // The hidden method is called right after connectGatt returns, on that same BluetoothGatt
        // object.
        return device.connectGatt(context, options.autoConnect(), callback).also {
            invokeHiddenMethod(it)
        }
    }

    /**
     * On this connection path, every gatt is reported as having no notifications.
     */
    override fun hasNotifications(gatt: BluetoothGatt): Boolean = false
}
