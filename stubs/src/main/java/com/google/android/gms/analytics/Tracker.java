// Stand-in for Google Analytics' Tracker (com.google.android.gms.analytics): the served
// play-services-analytics 8.4.0 does not run beside play-services-basement 17.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

/**
 * Sends hits for one tracking id. There is no Analytics server here, so a hit is logged.
 */
public class Tracker {
    private final String trackingId;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    void send(Map<String, String> hit) {
        Log.i(GoogleAnalytics.TAG, "Hit for " + trackingId + ": " + hit);
    }
}
