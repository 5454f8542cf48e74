// Stand-in for the mobile-keys SDK's Bluetooth role setting (com.assaabloy.mobilekeys.api.ble.BluetoothMode),
// which is not served: whether the phone scans for readers (central), is found by them (peripheral),
// or both. Used by the SDK file app.ble.BluetoothModeNotifier.
package com.assaabloy.mobilekeys.api.ble;

public enum BluetoothMode {
    CENTRAL,
    PERIPHERAL,
    DUAL
}
