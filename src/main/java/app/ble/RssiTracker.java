/*
 * Tracks one device's signal: each update stores the raw RSSI and timestamp and recomputes a
 * filtered RSSI shifted by the sensitivity offset. It also keeps a queue of the most recent update
 * timestamps.
 */
package app.ble;

import com.assaabloy.mobilekeys.api.ble.RssiSensitivity;
import com.assaabloy.mobilekeys.api.ble.filter.AmnesiacArmaSignalFilter;
import com.assaabloy.mobilekeys.api.ble.filter.SignalFilter;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Queue;

public final class RssiTracker {
    private static final int MIN_RSSI = -127;
    public static final int MAX_SAMPLES = 50;
    private final Queue<Long> samples = new ArrayDeque<>(50);
    private final SignalFilter filter;
    private long lastTimestamp;
    private int smoothedRssi;
    private int lastRssi;

    public RssiTracker() {
        this(new AmnesiacArmaSignalFilter(0.6D, 2000L));
    }

    public RssiTracker(SignalFilter filter) {
        this.filter = filter;
        // Starts at -127 until the first update.
        this.smoothedRssi = -127;
    }

    public final int getSmoothedRssi() {
        return this.smoothedRssi;
    }

    public final Collection<Long> getSamples() {
        // Returns the live queue, not a copy.
        return this.samples;
    }

    public final void update(int rssi, long timestamp, RssiSensitivity sensitivity) {
        this.lastTimestamp = timestamp;
        // Example: a filtered value of -70 with a sensitivity of +5 gives -65.
        this.smoothedRssi = (int) this.filter.filter(rssi) + sensitivity.value();
        this.lastRssi = rssi;
        this.samples.add(timestamp);
        // Drops the oldest timestamp, so at most 50 are kept.
        if (this.samples.size() > 50) {
            this.samples.remove();
        }
    }

    public final long getLastTimestamp() {
        return this.lastTimestamp;
    }

    public final int getLastRssi() {
        return this.lastRssi;
    }
}
