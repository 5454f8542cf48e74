/*
 * Synchronized counter that posts its runnable when counted down to exactly zero. The runnable
 * goes to the main looper if the static flag is set, otherwise to the counting thread's looper.
 */
package se.ixtalin.capp.helpers.dataloaders;

import android.os.Handler;
import android.os.Looper;

public class RequestLatch {

    private static boolean mUseMainLooper;
    private int mCount;
    private Runnable mRunnable;

    public RequestLatch(int initialCount) {
        mCount = initialCount;
    }

    public static void setUseMainLooper(boolean use) {
        mUseMainLooper = use;
    }

    public synchronized void setOnZeroReachedRunnable(Runnable runnable) {
        mRunnable = runnable;
    }

    public synchronized void countDown() {

        mCount--;

        // Fires only on the transition to zero; a runnable set afterwards, or further countdowns
        // below zero, post nothing.
        if (mRunnable != null && mCount == 0) {
            if (mUseMainLooper) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(mRunnable);
            } else {
                // The no-argument Handler binds to the calling thread's Looper and throws on a
                // thread without one.
                Handler handler = new Handler();
                handler.post(mRunnable);
            }
        }

    }

    public synchronized void countUp() {

        mCount++;
    }

    public synchronized int getCount() {
        return mCount;
    }
}
