package app.ble;

import android.os.Handler;

/**
 * Task queue backed by the given {@link android.os.Handler}.
 */
public class HandlerHolder extends HandlerTaskQueue {

    public HandlerHolder(Handler handler) {
        this.handler = handler;
    }

}
