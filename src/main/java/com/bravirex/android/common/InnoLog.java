/*
 * Writes to the Android log under one fixed tag, but only while the shared static debug flag is
 * on. Every call made before setDebug(true) is dropped. The i overload that takes an object
 * appends its pretty-printed JSON, and l appends the current heap use.
 */
package com.bravirex.android.common;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class InnoLog {
    /**
     * Public and shared, so other classes can reuse the same pretty-printing Gson that i(String,
     * Object) uses to append an object's JSON.
     */
    public final static Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private static final String TAG = "Inno";

    /**
     * Starts off; ProfileConfig sets it from the bravirex_debug resource.
     */
    private static boolean isDebug = false;

    private InnoLog() {
    }

    public static boolean isDebug() {
        return isDebug;
    }

    public static void setDebug(boolean debug) {
        isDebug = debug;
    }

    public static void d(String msg) {
        if (isDebug)
            Log.d(TAG, msg);
    }

    public static void w(String msg) {
        if (isDebug)
            Log.w(TAG, msg);
    }

    public static void e(String msg, Exception e) {
        if (isDebug)
            Log.e(TAG, msg, e);
    }

    public static void i(String msg) {
        if (isDebug)
            Log.i(TAG, msg);
    }

    public static void i(String msg, Object obj) {
        if (isDebug)
            Log.i(TAG, msg + "  " + GSON.toJson(obj));
    }

    public static void l(String msg) {
        // Heap in use is total minus free bytes, divided by 1024f; for example, 3,145,728 bytes in
        // use logs as 3072.0 kb.
        if (isDebug)
            Log.d(TAG, msg + " Usage " + ((Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / 1024f) + " kb");
    }
}
