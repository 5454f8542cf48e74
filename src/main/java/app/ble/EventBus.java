/*
 * Delivers posted objects to receivers registered for the object's exact runtime class, always on
 * the main thread of the process. post queues a message on a main-looper Handler, and that Handler
 * looks up and calls the receivers when the message is handled. The receiver map is static and
 * guarded by its own monitor, so register, unregister, post and dispatch all see the same table.
 */
package app.ble;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.assaabloy.mobilekeys.api.EventReceiver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EventBus {
    private static final Logger LOG = LoggerFactory.getLogger(EventBus.class);

    /**
     * Keyed by exact class; a receiver registered for a supertype gets no events for its
     * subclasses.
     */
    private static final Map<Class<?>, Set<EventReceiver>> receivers = new HashMap<>();
    private static final Object LOCK = new Object();
    private final Handler handler;
    private static EventBus instance;

    private EventBus(Context context) {
        // The Handler is bound to the main looper, so every onEvent call happens on the main
        // thread no matter which thread posted.
        handler = new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // When no receiver is left, for example after an unregister between post and
                // delivery, the message goes to the default handling.
                if (!dispatchMessage(EventBus.this, (EventMessage) msg.obj)) {
                    super.handleMessage(msg);
                }
            }
        };
    }

    private boolean dispatchEvent(EventMessage eventMessage) {
        synchronized (receivers) {
            Set<EventReceiver> set = receivers.get(eventMessage.payload.getClass());
            if (set != null && !set.isEmpty()) {
                boolean sent = false;
                // Iterates over a copy because the lock is reentrant: a receiver that registers or
                // unregisters during onEvent would otherwise change the set while the loop walks
                // it.
                List<EventReceiver> eventReceivers = new ArrayList<>(set);

                eventMessage.payload.getClass().getSimpleName();
                Integer.valueOf(receivers.size());

                for (EventReceiver eventReceiver : eventReceivers) {
                    eventReceiver.onEvent(eventMessage.payload);
                    sent = true;
                }

                return sent;
            } else {
                return false;
            }
        }
    }

    /**
     * The first call fixes the instance to that context's application context; the context passed
     * to later calls is ignored.
     */
    public static EventBus getInstance(Context context) {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new EventBus(context.getApplicationContext());
            }

            return instance;
        }
    }

    public static boolean dispatchMessage(EventBus eventBus, EventMessage event) {
        return eventBus.dispatchEvent(event);
    }

    public void unregister(EventReceiver eventReceiver, Class<?> t) {
        synchronized (receivers) {
            Set<EventReceiver> set = receivers.get(t);

            if (set != null) {
                set.remove(eventReceiver);
                // Empty sets are dropped so that post's null check skips classes with no
                // receivers.
                if (set.isEmpty()) {
                    receivers.remove(t);
                }
            }

            return;
        }
    }

    public void register(EventReceiver eventReceiver, Class<?> t) {
        synchronized (receivers) {
            Set<EventReceiver> set = receivers.get(t);

            if (set == null) {
                set = new HashSet<>();
                receivers.put(t, set);
            }

            set.add(eventReceiver);

            return;
        }
    }

    public void post(Object value) {
        synchronized (receivers) {
            // A null value throws here. The check only spares an empty post; receivers are looked
            // up again when the message is handled.
            if (receivers.get(value.getClass()) != null) {
                EventMessage eventMessage = new EventMessage();
                eventMessage.payload = value;
                Message msg = handler.obtainMessage(0, eventMessage);
                handler.sendMessage(msg);
            }

            return;
        }
    }

    private static class EventMessage {
        public Object payload;
        private EventMessage() {}
    }
}
