// Stand-in for Firebase JobDispatcher's Constraint (com.firebase.jobdispatcher), which is not
// served. The values are bit flags; the app also passes them as plain ints.
package com.firebase.jobdispatcher;

/**
 * Conditions a job waits for before it runs.
 */
public final class Constraint {
    /** Runs only while the active network is connected and unmetered. */
    public static final int ON_UNMETERED_NETWORK = 1;
    /** Runs only while some network is connected (the app passes it as 2). */
    public static final int ON_ANY_NETWORK = 2;

    private Constraint() {
    }
}
