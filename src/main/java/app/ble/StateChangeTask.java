package app.ble;

import android.bluetooth.BluetoothDevice;

public final class StateChangeTask implements Runnable {
    public final GattServerCallback manager;
    public final int newState;
    public final BluetoothDevice device;

    public StateChangeTask(GattServerCallback manager, int newState, BluetoothDevice device) {
        this.manager = manager;
        this.newState = newState;
        this.device = device;
    }

    @Override
    public final void run() {
        if (this.newState == 0) {
            GattServerCallback.getHandler(this.manager).handleStateChange(this.device);
            return;
        }
        GattServerCallback.getLogger(this.manager);
        Integer.valueOf(this.newState);
    }
}
