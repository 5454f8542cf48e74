/*
 * Base for queued GATT steps: run calls execute with the stored connection.
 */
package app.ble;

import android.bluetooth.BluetoothGatt;

public abstract class GattOperation implements Runnable {
    private final GattSessionHandler callback;
    private final BluetoothGatt gatt;

    public GattOperation(BluetoothGatt gatt, GattSessionHandler callback) {
        this.callback = callback;
        this.gatt = gatt;
    }

    public abstract void execute(BluetoothGatt gatt) throws GattEvent;

    @Override
    public void run() {
        try {
            execute(this.gatt);
        } catch (GattEvent gev) {
            this.callback.onGattEvent(this.gatt, gev);
        }
    }
}
