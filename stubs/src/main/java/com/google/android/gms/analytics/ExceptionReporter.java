// Stand-in for Google Analytics' ExceptionReporter (com.google.android.gms.analytics): the served
// play-services-analytics 8.4.0 does not run beside play-services-basement 17.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * An uncaught-exception handler that sends a fatal exception hit through the tracker, then hands
 * the exception on to the handler it wraps.
 */
public class ExceptionReporter implements Thread.UncaughtExceptionHandler {
    private final Tracker tracker;
    private final Thread.UncaughtExceptionHandler originalHandler;

    public ExceptionReporter(Tracker tracker, Thread.UncaughtExceptionHandler originalHandler, Context context) {
        this.tracker = tracker;
        this.originalHandler = originalHandler;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Map<String, String> hit = new HashMap<>();
        hit.put("type", "exception");
        hit.put("description", throwable.getClass().getSimpleName() + " (@" + thread.getName() + ")");
        hit.put("fatal", "true");
        tracker.send(hit);
        if (originalHandler != null) {
            originalHandler.uncaughtException(thread, throwable);
        }
    }
}
