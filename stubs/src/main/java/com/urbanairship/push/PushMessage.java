// Stand-in for Urban Airship's PushMessage (com.urbanairship.push), which is not served.
package com.urbanairship.push;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * A push as received, from the data of a Firebase message. The alert text is under
 * {@link #EXTRA_ALERT}, an optional title under {@link #EXTRA_TITLE}, and the id of the inbox
 * message it carries, if any, under {@link #EXTRA_RICH_PUSH_ID}; every other key is an extra.
 */
public class PushMessage {
    public static final String EXTRA_ALERT = "com.urbanairship.push.ALERT";
    public static final String EXTRA_TITLE = "com.urbanairship.title";
    public static final String EXTRA_RICH_PUSH_ID = "_uamid";

    private final Map<String, String> data;

    public PushMessage(@NonNull Map<String, String> data) {
        this.data = new HashMap<>(data);
    }

    /** The extra under key, or defaultValue when the push has none. */
    public String getExtra(String key, String defaultValue) {
        String value = data.get(key);
        return value != null ? value : defaultValue;
    }

    @Nullable
    public String getAlert() {
        return data.get(EXTRA_ALERT);
    }

    @Nullable
    public String getTitle() {
        return data.get(EXTRA_TITLE);
    }

    @Nullable
    public String getRichPushMessageId() {
        return data.get(EXTRA_RICH_PUSH_ID);
    }

    /** All the push's data as a Bundle of strings. */
    @NonNull
    public Bundle getPushBundle() {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        return bundle;
    }
}
