// Stand-in for Google Tag Manager's DataLayer (com.google.android.gms.tagmanager): the served
// play-services-analytics 8.4.0 does not run beside play-services-basement 17.
package com.google.android.gms.tagmanager;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * The data layer: the values pushed so far, merged by key (a null value removes its key). An
 * event is pushed as its data plus the key "event"; with no tags to fire here, it is logged when
 * verbose logging is on.
 */
public final class DataLayer {
    private static final String EVENT_KEY = "event";

    private final TagManager tagManager;
    private final Map<String, Object> model = new HashMap<>();

    DataLayer(TagManager tagManager) {
        this.tagManager = tagManager;
    }

    public synchronized void push(Map<String, Object> update) {
        for (Map.Entry<String, Object> entry : update.entrySet()) {
            if (entry.getValue() == null) {
                model.remove(entry.getKey());
            } else {
                model.put(entry.getKey(), entry.getValue());
            }
        }
        Object event = model.remove(EVENT_KEY);
        if (event != null && tagManager.isVerboseLoggingEnabled()) {
            Log.v(TagManager.TAG, "Event " + event + " " + model);
        }
    }

    public void push(String key, Object value) {
        Map<String, Object> update = new HashMap<>();
        update.put(key, value);
        push(update);
    }

    public void pushEvent(String eventName, Map<String, Object> update) {
        Map<String, Object> withEvent = new HashMap<>(update);
        withEvent.put(EVENT_KEY, eventName);
        push(withEvent);
    }
}
