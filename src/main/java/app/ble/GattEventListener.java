package app.ble;

import android.bluetooth.BluetoothGatt;

/**
 * Callback taking a BluetoothGatt and a BleException for a GATT event.
 */
public interface GattEventListener {
    void onGattEvent(BluetoothGatt gatt, BleException exception);
}
