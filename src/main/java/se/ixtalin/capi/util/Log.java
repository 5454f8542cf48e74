/*
 * Wraps android.util.Log so that each call is forwarded only while one static flag is on, letting
 * the whole process switch logging on or off in one place. Each level has a plain form and a form
 * with a Throwable, and warn also accepts a Throwable alone.
 */
package se.ixtalin.capi.util;

public class Log {

    /**
     * Defaults to false, so nothing is logged until setLoggingEnabled(true) is called.
     */
    private static boolean sIsLoggingEnabled;

    private Log() {}

    /**
     * Because the flag is static, the setting applies to every caller in the process until it is
     * changed again.
     */
    public static void setLoggingEnabled(final boolean isLoggingEnabled) {
        Log.sIsLoggingEnabled = isLoggingEnabled;
    }

    public static void v(final String tag, final String msg) {
        if (sIsLoggingEnabled) {
            android.util.Log.v(tag, msg);
        }
    }

    public static void v(final String tag, final String msg, final Throwable tr) {
        if (sIsLoggingEnabled) {
            android.util.Log.v(tag, msg, tr);
        }
    }

    public static void d(final String tag, final String msg) {
        if (sIsLoggingEnabled) {
            android.util.Log.d(tag, msg);
        }
    }

    public static void d(final String tag, final String msg, final Throwable tr) {
        if (sIsLoggingEnabled) {
            android.util.Log.d(tag, msg, tr);
        }
    }

    public static void i(final String tag, final String msg) {
        if (sIsLoggingEnabled) {
            android.util.Log.i(tag, msg);
        }
    }

    public static void i(final String tag, final String msg, final Throwable tr) {
        if (sIsLoggingEnabled) {
            android.util.Log.i(tag, msg, tr);
        }
    }

    public static void w(final String tag, final String msg) {
        if (sIsLoggingEnabled) {
            android.util.Log.w(tag, msg);
        }
    }

    /**
     * Mirrors the android overload that logs only the Throwable, with no message text.
     */
    public static void w(final String tag, final Throwable tr) {
        if (sIsLoggingEnabled) {
            android.util.Log.w(tag, tr);
        }
    }

    public static void e(final String tag, final String msg) {
        if (sIsLoggingEnabled) {
            android.util.Log.e(tag, msg);
        }
    }

    public static void e(final String tag, final String msg, final Throwable tr) {
        if (sIsLoggingEnabled) {
            android.util.Log.e(tag, msg, tr);
        }
    }

    /**
     * Even wtf is gated, so while logging is disabled a failure reported here is dropped entirely.
     */
    public static void wtf(final String tag, final String msg) {
        if (sIsLoggingEnabled) {
            android.util.Log.wtf(tag, msg);
        }
    }
}
