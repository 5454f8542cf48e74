// Stand-in for Firebase JobDispatcher's Lifetime (com.firebase.jobdispatcher), which is not served.
package com.firebase.jobdispatcher;

/**
 * How long a scheduled job is kept. The stand-in keeps jobs in the app process, so neither value
 * outlives it; the value is only recorded on the job.
 */
public final class Lifetime {
    /** Kept until the device restarts (the app passes it as 1). */
    public static final int UNTIL_NEXT_BOOT = 1;
    /** Kept across restarts. */
    public static final int FOREVER = 2;

    private Lifetime() {
    }
}
