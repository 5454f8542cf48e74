/*
 * Function object that ignores its string argument, marks the owning scanner as disconnecting and
 * then cancels the device's connection on the GATT server.
 */
package app.ble

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattServer

class GattDisconnectAction(
        val owner: DefaultScanner,
        val server: BluetoothGattServer,
        val device: BluetoothDevice
) : (String) -> Unit {

    fun disconnect(message: String) {
        DefaultScanner.markDisconnecting(owner)
        server.cancelConnection(device)
    }

    override fun invoke(p1: String) {
        disconnect(p1)
    }
}
