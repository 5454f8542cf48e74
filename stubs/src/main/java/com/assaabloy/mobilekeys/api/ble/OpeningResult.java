// Stand-in for the mobile-keys SDK's opening result (com.assaabloy.mobilekeys.api.ble.OpeningResult),
// which is not served: the status a reader session ended with and the lock's status payload (the
// lock feedback; empty when the lock sent none).
package com.assaabloy.mobilekeys.api.ble;

import java.io.Serializable;

public class OpeningResult implements Serializable {

    private final OpeningStatus openingStatus;
    private final byte[] statusPayload;
    private final OpeningType openingType;

    public OpeningResult(OpeningStatus openingStatus, byte[] statusPayload, OpeningType openingType) {
        this.openingStatus = openingStatus;
        this.statusPayload = statusPayload != null ? statusPayload.clone() : new byte[0];
        this.openingType = openingType;
    }

    public OpeningStatus getOpeningStatus() {
        return openingStatus;
    }

    public byte[] getStatusPayload() {
        return statusPayload.clone();
    }

    public OpeningType getOpeningType() {
        return openingType;
    }
}
