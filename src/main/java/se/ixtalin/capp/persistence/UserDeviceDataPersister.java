package se.ixtalin.capp.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class UserDeviceDataPersister extends SharedPreferencesPersister {

    private static final String KEY_DEVICE_ID_PREFERENCES = "companion-app.device-data";
    private static final String KEY_DEVICE_ID = "companion-app.device-id";
    private static final String KEY_FIRST_VISIT = "companion-app.first-visit";

    public UserDeviceDataPersister(Context context) {
        super(context, KEY_DEVICE_ID_PREFERENCES);
        // This runs on every construction, so the first-visit flag is rewritten each time a
        // persister is created, not only on the first launch.
        initFirstVisitState();
    }

    /**
     * Initialises the first visit state of the user.
     * <p>
     * If this is the first time the user uses the app it is assumed not to have a unique user
     * device id and therefor a new one is generated and set, and the first visit state is set
     * to true.
     */
    private void initFirstVisitState() {
        // The stored device id doubles as the first-visit marker. Once it exists, every later
        // construction reports not a first visit.
        if(hasUserDeviceId()) {
            setFirstVisit(false);
        } else {
            // apply() writes to disk asynchronously, but the in-memory preferences see the id at
            // once, so getUserDeviceId returns it right after construction.
            setUserDeviceId(UUID.randomUUID().toString());
            setFirstVisit(true);
        }
    }

    private void setUserDeviceId(String userDeviceId) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(KEY_DEVICE_ID, userDeviceId);
        editor.apply();
    }

    private void setFirstVisit(boolean isFirstVisit) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putBoolean(KEY_FIRST_VISIT, isFirstVisit);
        editor.apply();
    }

    private boolean hasUserDeviceId() {
        return getUserDeviceId() != null;
    }

    public String getUserDeviceId() {
        return getSharedPreferences().getString(KEY_DEVICE_ID, null);
    }

    public boolean isFirstVisit() {
        // Defaults to true when the flag was never written.
        return getSharedPreferences().getBoolean(KEY_FIRST_VISIT, true);
    }
}
