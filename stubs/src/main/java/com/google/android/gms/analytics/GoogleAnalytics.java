// Stand-in for Google Analytics' GoogleAnalytics (com.google.android.gms.analytics): the served
// play-services-analytics 8.4.0 does not run beside play-services-basement 17.
package com.google.android.gms.analytics;

import android.content.Context;

/**
 * The app's Analytics instance, which makes trackers.
 */
public final class GoogleAnalytics {
    static final String TAG = "GoogleAnalytics";

    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
