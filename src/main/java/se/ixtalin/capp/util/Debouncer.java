/*
 * Runs only the most recent of quickly repeated tasks, after a delay, on the looper of the thread
 * that created it.
 */
package se.ixtalin.capp.util;

import android.os.Handler;

public class Debouncer
{

    private Handler handler = null;

    public Debouncer()
    {
        this.handler = new Handler();
    }

    public void debounce(Runnable runnable, long delayInMilliseconds)
    {
        reset();

        handler.postDelayed(runnable, delayInMilliseconds);
    }

    public void reset()
    {
        // A null token removes every pending callback and message on this handler, so an earlier
        // task posted through it is cancelled.
        handler.removeCallbacksAndMessages(null);
    }

}
