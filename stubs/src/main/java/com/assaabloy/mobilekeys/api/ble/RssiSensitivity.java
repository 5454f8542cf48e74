// Stand-in for the mobile-keys SDK's RSSI sensitivity setting
// (com.assaabloy.mobilekeys.api.ble.RssiSensitivity), which is not served.
package com.assaabloy.mobilekeys.api.ble;

public enum RssiSensitivity {
    NORMAL,
    HIGH
}
