/*
 * Runnable that, when run, asks the handler from GattServerCallback.getHandler to connect the
 * device captured at construction.
 */
package app.ble;

import android.bluetooth.BluetoothDevice;

public final class DeviceConnectTask implements Runnable {
    public final GattServerCallback manager;
    public final BluetoothDevice device;

    public DeviceConnectTask(GattServerCallback manager, BluetoothDevice device) {
        this.manager = manager;
        this.device = device;
    }

    @Override
    public final void run() {
        GattServerCallback.getHandler(this.manager).connectDevice(this.device);
    }
}
