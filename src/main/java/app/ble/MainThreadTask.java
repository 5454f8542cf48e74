/*
 * Runs doWork on whatever thread calls run, then hands the task to a shared main-looper Handler so
 * that onMainThread runs afterwards on the main thread.
 */
package app.ble;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public abstract class MainThreadTask implements Runnable {

    /**
     * A single static handler serves every task and is created when the class loads.
     */
    private static final MainThreadHandler mainHandler = new MainThreadHandler();

    public abstract void onMainThread();

    public abstract void doWork();

    @Override
    public final void run(){
        doWork();
        // The message carries the task as obj with what 0; if doWork throws, no message is sent
        // and onMainThread never runs.
        mainHandler.sendMessage(mainHandler.obtainMessage(0, this));
    }

    private static class MainThreadHandler extends Handler{

        private static final int WHAT_RUN = 0;

        public MainThreadHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages whose obj is not a MainThreadTask are ignored.
            if(msg.obj instanceof  MainThreadTask) {
                MainThreadTask task = (MainThreadTask) msg.obj;
                switch (msg.what) {
                    case WHAT_RUN:
                        task.onMainThread();
                }
            }

        }
    }
}
