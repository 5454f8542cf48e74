// Stand-in for Firebase JobDispatcher's RetryStrategy (com.firebase.jobdispatcher), which is not
// served.
package com.firebase.jobdispatcher;

/**
 * Back-off used when a job finishes asking to be rescheduled.
 */
public final class RetryStrategy {
    /** 30 s, then doubled on each further retry, at most one hour. */
    public static final RetryStrategy DEFAULT_EXPONENTIAL = new RetryStrategy(30, 3600);

    private final int initialBackoffSeconds;
    private final int maximumBackoffSeconds;

    private RetryStrategy(int initialBackoffSeconds, int maximumBackoffSeconds) {
        this.initialBackoffSeconds = initialBackoffSeconds;
        this.maximumBackoffSeconds = maximumBackoffSeconds;
    }

    /** Delay before retry number {@code attempt} (1 for the first retry). */
    long backoffMillis(int attempt) {
        long seconds = initialBackoffSeconds;
        for (int i = 1; i < attempt && seconds < maximumBackoffSeconds; i++) {
            seconds *= 2;
        }
        return Math.min(seconds, maximumBackoffSeconds) * 1000L;
    }
}
