// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (com.google.firebase.remoteconfig):
// the served 21.5.0 lacks activateFetched, setDefaults(int), setConfigSettings and developer mode.
// There is no config server here, so a fetch brings no new values and the getters answer from the
// defaults resource.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;

import androidx.annotation.NonNull;
import androidx.annotation.XmlRes;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Config values by key: the activated fetched values first, then the defaults. The time of the
 * last successful fetch is kept in the app's preferences, so the cache expiration holds across
 * launches.
 */
public class FirebaseRemoteConfig {
    private static final String PREFERENCES = "firebase_remote_config";
    private static final String KEY_FETCH_TIME = "fetch_time_millis";

    private static FirebaseRemoteConfig instance;

    private final Context context;
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> activated = new HashMap<>();
    private Map<String, String> fetched;
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    /** The instance of the default FirebaseApp, which must be initialized first. */
    @NonNull
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    /**
     * Replaces the defaults with those of an xml resource:
     * {@code <defaultsMap><entry><key>k</key><value>v</value></entry>...</defaultsMap>}.
     */
    public synchronized void setDefaults(@XmlRes int resourceId) {
        defaults.clear();
        XmlResourceParser parser = context.getResources().getXml(resourceId);
        try {
            String element = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    element = parser.getName();
                } else if (event == XmlPullParser.TEXT && element != null) {
                    if ("key".equals(element)) {
                        key = parser.getText();
                    } else if ("value".equals(element)) {
                        value = parser.getText();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName())) {
                        if (key != null) {
                            defaults.put(key.trim(), value != null ? value : "");
                        }
                        key = null;
                        value = null;
                    }
                    element = null;
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("Bad remote config defaults resource", e);
        } finally {
            parser.close();
        }
    }

    public synchronized void setConfigSettings(@NonNull FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    /**
     * Fetches unless the last fetch is younger than cacheExpirationSeconds (developer mode always
     * fetches). The fetched values are used only after activateFetched.
     */
    public synchronized Task<Void> fetch(long cacheExpirationSeconds) {
        long now = System.currentTimeMillis();
        long lastFetch = getInfo().getFetchTimeMillis();
        if (settings.isDeveloperModeEnabled() || lastFetch < 0 || now - lastFetch >= cacheExpirationSeconds * 1000) {
            // No server to ask: the fetch succeeds with no values of its own.
            fetched = new HashMap<>();
            preferences().edit().putLong(KEY_FETCH_TIME, now).apply();
        }
        return Tasks.forResult(null);
    }

    /** Makes the last fetched values current; false when nothing new was fetched. */
    public synchronized boolean activateFetched() {
        if (fetched == null) {
            return false;
        }
        activated.clear();
        activated.putAll(fetched);
        fetched = null;
        return true;
    }

    @NonNull
    public synchronized FirebaseRemoteConfigInfo getInfo() {
        return new FirebaseRemoteConfigInfo(preferences().getLong(KEY_FETCH_TIME, -1));
    }

    @NonNull
    public String getString(@NonNull String key) {
        String value = value(key);
        return value != null ? value : "";
    }

    public boolean getBoolean(@NonNull String key) {
        String value = value(key);
        if (value == null) {
            return false;
        }
        switch (value.trim().toLowerCase(java.util.Locale.ROOT)) {
            case "1": case "true": case "t": case "yes": case "y": case "on":
                return true;
            default:
                return false;
        }
    }

    public long getLong(@NonNull String key) {
        String value = value(key);
        try {
            return value != null ? Long.parseLong(value.trim()) : 0L;
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public double getDouble(@NonNull String key) {
        String value = value(key);
        try {
            return value != null ? Double.parseDouble(value.trim()) : 0d;
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    private synchronized String value(String key) {
        String value = activated.get(key);
        return value != null ? value : defaults.get(key);
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
