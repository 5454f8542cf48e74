// Stand-in for Firebase JobDispatcher's Trigger (com.firebase.jobdispatcher), which is not served.
package com.firebase.jobdispatcher;

/**
 * When a job becomes due: between windowStart and windowEnd seconds after it is scheduled (or,
 * for a recurring job, after its previous run finished).
 */
public final class Trigger {
    /** Due at once; used when a job sets no trigger. */
    static final Trigger NOW = new Trigger(0, 0);

    final int windowStart;
    final int windowEnd;

    private Trigger(int windowStart, int windowEnd) {
        this.windowStart = windowStart;
        this.windowEnd = windowEnd;
    }

    public static Trigger executionWindow(int windowStart, int windowEnd) {
        if (windowStart < 0 || windowEnd < windowStart) {
            throw new IllegalArgumentException("Bad execution window " + windowStart + ".." + windowEnd);
        }
        return new Trigger(windowStart, windowEnd);
    }
}
