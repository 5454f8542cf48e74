/*
 * Runnable that carries one connection state change for a device and, when run, forwards it to the
 * handler from GattServerCallback.getHandler. The manager, state and device are captured at
 * construction so the dispatch can be queued and run later.
 */
package app.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;

public final class ConnectionStateTask implements Runnable {
    public final GattServerCallback manager;
    public final int newState;
    public final BluetoothDevice device;

    public ConnectionStateTask(GattServerCallback manager, int newState, BluetoothDevice device) {
        this.manager = manager;
        this.newState = newState;
        this.device = device;
    }

    @Override
    public final void run() {
        switch (this.newState) {
            case BluetoothProfile.STATE_DISCONNECTED:
                GattServerCallback.getHandler(this.manager).onDeviceDisconnected(this.device);
                return;
            case BluetoothProfile.STATE_CONNECTED:
                GattServerCallback.getHandler(this.manager).onDeviceConnected(this.device);
                return;
            // Intermediate states such as connecting or disconnecting are ignored.
            default:
                return;
        }
    }
}
