// Stand-in for the mobile-keys SDK's opening statuses (com.assaabloy.mobilekeys.api.ble.OpeningStatus),
// which are not served: how a reader session ended.
package com.assaabloy.mobilekeys.api.ble;

public enum OpeningStatus {
    SUCCESS,
    REJECTED,
    READER_ANTI_PASSBACK,
    READER_FAILURE,
    TIMED_OUT,
    BUSY,
    BLUETOOTH_COMMUNICATION_FAILED
}
