/*
 * A Runnable that holds a handler, a device and a byte payload so that handing that payload on can
 * be deferred to whichever thread runs it.
 */
package app.ble;

import android.bluetooth.BluetoothDevice;

public final class DeviceCallbackTask implements Runnable {
    public final GattServerCallback handler;
    public final BluetoothDevice device;
    public final byte[] data;

    public DeviceCallbackTask(GattServerCallback handler, BluetoothDevice device, byte[] data) {
        this.handler = handler;
        this.device = device;
        this.data = data;
    }

    @Override
    public final void run() {
        // Hands device and data to processResult on whatever the static call returns for the
        // stored handler.
        GattServerCallback.StartScanIfNoCache(handler).processResult(device, data);
    }
}
