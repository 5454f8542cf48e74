/*
 * Opens client GATT connections with the five-argument connectGatt, so that the connection options
 * also choose transport and PHY; everything else comes from Api23GattConnector.
 */
package app.ble

import android.annotation.TargetApi
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.content.Context
import android.os.Build

import com.assaabloy.mobilekeys.api.ble.util.UuidPair

/**
 * TargetApi only silences lint; this connectGatt overload exists from API 26, so use this class
 * only there.
 */
@TargetApi(Build.VERSION_CODES.O)
class GattClientConnector(
    context: Context,
    taskExecutor: TaskExecutor,
    readBuffers: Map<Int, UuidPair>,
    gattHandler: GattClientHandler,
    options: ConnectionOptions,
    allowParallelConnections: ConnectionOptions.Settings
) : Api23GattConnector(
    context,
    taskExecutor,
    readBuffers,
    gattHandler,
    options,
    allowParallelConnections
) {
    override fun connectGatt(device: BluetoothDevice, callback: GattCallbackHandler): BluetoothGatt? {
        return device.connectGatt(
            context, options.autoConnect(),
            callback, options.transportFlags(), options.physicalFlags()
        )
    }
}
