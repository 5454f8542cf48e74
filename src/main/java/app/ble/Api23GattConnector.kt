/*
 * Opens the GATT client connection for API level 23 and above by overriding the connectGatt hook
 * of GattConnector so that the auto-connect setting and the transport flags from the options are
 * both passed to the platform.
 */
package app.ble

import android.annotation.TargetApi
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.content.Context
import android.os.Build
import com.assaabloy.mobilekeys.api.ble.util.UuidPair

/**
 * Connects using the transport flags of the connection options, which needs API level 23.
 */
@TargetApi(Build.VERSION_CODES.M)
open class Api23GattConnector(
    context: Context,
    taskExecutor: TaskExecutor,
    bleFeatures: Map<Int, UuidPair>,
    connectionConfig: ConnectionConfig,
    connectionOptions: ConnectionOptions,
    defaultOptions: ConnectionOptions.Settings
) : GattConnector(context, taskExecutor, bleFeatures, connectionConfig, connectionOptions, defaultOptions) {

    override fun connectGatt(device: BluetoothDevice, callback: GattCallbackHandler): BluetoothGatt? {
        // The four-argument connectGatt overload with a transport parameter exists only from API
        // level 23, hence the TargetApi annotation; a null BluetoothGatt from the platform is
        // returned to the caller unchanged.
        return device.connectGatt(context, options.autoConnect(), callback, options.transportFlags())
    }
}
