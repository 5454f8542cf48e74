// Stand-in for the mobile-keys SDK's opening types (com.assaabloy.mobilekeys.api.ble.OpeningType),
// which are not served: how an opening was started.
package com.assaabloy.mobilekeys.api.ble;

public enum OpeningType {
    PROXIMITY,
    PROXIMITY_ENHANCED,
    MOTION,
    SEAMLESS
}
