package app.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import com.assaabloy.mobilekeys.api.ble.util.GattErrors;
import com.assaabloy.mobilekeys.common.tools.HexUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GattCallbackHandler extends BluetoothGattCallback {
    private static final Logger logger = LoggerFactory.getLogger(GattCallbackHandler.class);

    // Throws when the GATT status reports a failure for the given operation.
    private void checkStatus(int status, String operation) {
        if (status != BluetoothGatt.GATT_SUCCESS) {
            Integer.valueOf(status);
            GattErrors.gattStatusToMessage(status);
            throw new GattEvent(new StringBuilder(gggggn.bЪЪЪ042AЪ042AЪ("", '}', '\0')).append(operation).append(gggggn.bЪ042AЪ042AЪ042AЪ("", 'n', '\u0093', '\u0003')).append(status).append(gggggn.bЪЪЪ042AЪ042AЪ("", '\u00cf', '\u0005')).append(GattErrors.gattStatusToMessage(status)).append(gggggn.bЪЪЪ042AЪ042AЪ("", '\u00fc', '\u0001')).toString(), false);
        }
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        characteristic.toString();
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        Object[] args = new Object[]{gatt, characteristic.toString(), GattErrors.gattStatusToMessage(status)};
        checkStatus(status, gggggn.bЪЪЪ042AЪ042AЪ("", 'P', '\u0001'));
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        Object[] args = new Object[]{gatt, HexUtils.toHex(characteristic.getValue()), GattErrors.gattStatusToMessage(status)};
        checkStatus(status, gggggn.bЪ042AЪ042AЪ042AЪ("", '\u00f0', '\u0004', '\u0002'));
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        Object[] args = new Object[]{gatt, GattErrors.connectionStateToString(newState), GattErrors.gattConnectionStatusToMessage(status)};
    }

    @Override
    public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        Object[] args = new Object[]{gatt, descriptor.toString(), GattErrors.gattStatusToMessage(status)};
        checkStatus(status, gggggn.bЪЪЪ042AЪ042AЪ("", '\u00d3', '\u0002'));
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        Object[] args = new Object[]{gatt, descriptor.toString(), GattErrors.gattStatusToMessage(status)};
        checkStatus(status, gggggn.bЪЪЪ042AЪ042AЪ("", '\u0095', '\u0005'));
    }

    @Override
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        Object[] args = new Object[]{gatt, Integer.valueOf(mtu), GattErrors.gattStatusToMessage(status)};
        checkStatus(status, gggggn.bЪ042AЪ042AЪ042AЪ("", '\u00d0', '\u00e1', '\u0003'));
    }

    @Override
    public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
        Object[] args = new Object[]{gatt, Integer.valueOf(rssi), GattErrors.gattStatusToMessage(status)};
    }

    @Override
    public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
        GattErrors.gattStatusToMessage(status);
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        GattErrors.gattStatusToMessage(status);
        checkStatus(status, gggggn.bЪЪЪ042AЪ042AЪ("", '\u00d3', '\u0003'));
    }
}
