/*
 * Mirrors the android.util.Log static methods with the same tags, messages and throwables, but
 * forwards each call only when the build is not a release build. In release builds every call does
 * nothing. The check runs on every call, and the int that the platform methods return is dropped.
 */
package se.ixtalin.capp.util;

import se.ixtalin.capp.helpers.BuildHelper;

public class Log {
    public static void v(String tag, String msg) {
        if (!BuildHelper.isReleaseBuild()) {
            android.util.Log.v(tag, msg);
        }
    }

    public static void v(String tag, String msg, Throwable tr) {
        if (!BuildHelper.isReleaseBuild()) {
            android.util.Log.v(tag, msg, tr);
        }
    }

    public static void d(String tag, String msg) {
        if (!BuildHelper.isReleaseBuild()) {
            android.util.Log.d(tag, msg);
        }
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (!BuildHelper.isReleaseBuild()) {
            android.util.Log.d(tag, msg, tr);
        }
    }

    public static void i(String tag, String msg) {
        if (!BuildHelper.isReleaseBuild()) {
            android.util.Log.i(tag, msg);
        }
    }

    public static void i(String tag, String msg, Throwable tr) {
        if (!BuildHelper.isReleaseBuild()) {
            android.util.Log.i(tag, msg, tr);
        }
    }

    public static void w(String tag, String msg) {
        if (!BuildHelper.isReleaseBuild()) {
            android.util.Log.w(tag, msg);
        }
    }

    /**
     * Unlike the other levels, warn has a throwable-only form with no message, matching the
     * platform overload.
     */
    public static void w(String tag, Throwable tr) {
        if (!BuildHelper.isReleaseBuild()) {
            android.util.Log.w(tag, tr);
        }
    }

    public static void e(String tag, String msg) {
        if (!BuildHelper.isReleaseBuild()) {
            android.util.Log.e(tag, msg);
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (!BuildHelper.isReleaseBuild()) {
            android.util.Log.e(tag, msg, tr);
        }
    }

    /**
     * Platform wtf reports a condition that should never happen and, depending on system settings,
     * may end the process; it is also skipped in release builds.
     */
    public static void wtf(String tag, String msg) {
        if (!BuildHelper.isReleaseBuild()) {
            android.util.Log.wtf(tag, msg);
        }
    }

    public static void wtf(String tag, String msg, Throwable tr) {
        if (!BuildHelper.isReleaseBuild()) {
            android.util.Log.wtf(tag, msg, tr);
        }
    }
}
