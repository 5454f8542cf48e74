// Stand-in for Urban Airship's UAirship (com.urbanairship), which is not served. There is no push
// service here: the channel id is made on the device and the inbox is held in memory.
package com.urbanairship;

import android.content.Context;

import androidx.annotation.NonNull;

import com.urbanairship.push.PushManager;
import com.urbanairship.richpush.RichPushInbox;

/**
 * The process-wide Airship instance, created by takeOff.
 */
public final class UAirship {
    private static UAirship shared;

    private final PushManager pushManager;
    private final RichPushInbox inbox;

    private UAirship(Context context) {
        inbox = new RichPushInbox();
        pushManager = new PushManager(context, inbox);
    }

    /** Creates the shared instance; later calls keep the one there is. */
    public static synchronized void takeOff(@NonNull Context context) {
        if (shared == null) {
            shared = new UAirship(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
    }

    public static synchronized boolean isFlying() {
        return shared != null;
    }

    /** The shared instance; takeOff must have run. */
    @NonNull
    public static synchronized UAirship shared() {
        if (shared == null) {
            throw new IllegalStateException("UAirship.takeOff has not been called");
        }
        return shared;
    }

    @NonNull
    public PushManager getPushManager() {
        return pushManager;
    }

    @NonNull
    public RichPushInbox getInbox() {
        return inbox;
    }
}
