/*
 * Runnable that, on a successful GATT status, hands the captured device to handleStateChange on
 * the handler from GattServerCallback.getHandler.
 */
package app.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

public final class StateChangeTask implements Runnable {
    public final GattServerCallback manager;
    public final int status;
    public final BluetoothDevice device;

    public StateChangeTask(GattServerCallback manager, int status, BluetoothDevice device) {
        this.manager = manager;
        this.status = status;
        this.device = device;
    }

    @Override
    public final void run() {
        // GATT_SUCCESS is 0; any other status ends without calling the handler.
        if (this.status == BluetoothGatt.GATT_SUCCESS) {
            GattServerCallback.getHandler(this.manager).handleStateChange(this.device);
            return;
        }
        GattServerCallback.getLogger(this.manager);
        Integer.valueOf(this.status);
    }
}
