// Stand-in for the mobile-keys SDK's scan configuration (com.assaabloy.mobilekeys.api.ble.ScanConfiguration),
// which is not served: the opening triggers, the lock service codes of the locks to look for, and
// the scan settings.
package com.assaabloy.mobilekeys.api.ble;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ScanConfiguration {

    private final List<OpeningTrigger> openingTriggers;
    private final List<Integer> lockServiceCodes;
    private final RssiSensitivity rssiSensitivity;
    private final ScanMode scanMode;
    private final boolean allowBackgroundScanning;

    private ScanConfiguration(Builder builder) {
        this.openingTriggers = Collections.unmodifiableList(Arrays.asList(builder.openingTriggers));
        this.lockServiceCodes = Collections.unmodifiableList(Arrays.asList(builder.lockServiceCodes));
        this.rssiSensitivity = builder.rssiSensitivity;
        this.scanMode = builder.scanMode;
        this.allowBackgroundScanning = builder.allowBackgroundScanning;
    }

    public List<OpeningTrigger> openingTriggers() {
        return openingTriggers;
    }

    public List<Integer> lockServiceCodes() {
        return lockServiceCodes;
    }

    public RssiSensitivity rssiSensitivity() {
        return rssiSensitivity;
    }

    public ScanMode scanMode() {
        return scanMode;
    }

    public boolean allowBackgroundScanning() {
        return allowBackgroundScanning;
    }

    public static class Builder {
        private final OpeningTrigger[] openingTriggers;
        private final Integer[] lockServiceCodes;
        private RssiSensitivity rssiSensitivity = RssiSensitivity.NORMAL;
        private ScanMode scanMode = ScanMode.OPTIMIZE_POWER_CONSUMPTION;
        private boolean allowBackgroundScanning;

        public Builder(OpeningTrigger[] openingTriggers, Integer[] lockServiceCodes) {
            this.openingTriggers = openingTriggers.clone();
            this.lockServiceCodes = lockServiceCodes.clone();
        }

        public Builder setRssiSensitivity(RssiSensitivity rssiSensitivity) {
            this.rssiSensitivity = rssiSensitivity;
            return this;
        }

        public Builder setScanMode(ScanMode scanMode) {
            this.scanMode = scanMode;
            return this;
        }

        public Builder setAllowBackgroundScanning(boolean allowBackgroundScanning) {
            this.allowBackgroundScanning = allowBackgroundScanning;
            return this;
        }

        public ScanConfiguration build() {
            return new ScanConfiguration(this);
        }
    }
}
