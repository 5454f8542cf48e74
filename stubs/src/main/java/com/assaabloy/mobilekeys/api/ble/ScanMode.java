// Stand-in for the mobile-keys SDK's scan mode setting (com.assaabloy.mobilekeys.api.ble.ScanMode),
// which is not served.
package com.assaabloy.mobilekeys.api.ble;

public enum ScanMode {
    OPTIMIZE_PERFORMANCE,
    OPTIMIZE_POWER_CONSUMPTION
}
