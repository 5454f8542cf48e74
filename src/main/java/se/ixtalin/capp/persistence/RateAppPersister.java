/*
 * Keeps the rate-app prompt state in SharedPreferences: the significant event string, a
 * remind-later time and flag, a don't-show-again flag and an app start count. Every setter commits
 * through apply, which updates the in-memory preferences at once and writes to disk in the
 * background, so reads right after a set already see the new value.
 */
package se.ixtalin.capp.persistence;

import android.content.Context;
import android.content.SharedPreferences;

public class RateAppPersister extends SharedPreferencesPersister {

    /**
     * Passed to the SharedPreferencesPersister constructor rather than used as a key for a stored
     * value.
     */
    private static final String KEY_RATE_APP_PREFERENCES = "companion-app.rate-app";
    private static final String KEY_RATE_APP_SIGNIFICANT_EVENT_VALUE =
            "companion-app.rate-app-significant-event_value";
    private static final String KEY_RATE_APP_DATE = "companion-app.rate-app-date";
    private static final String KEY_RATE_APP_DONT_SHOW_AGAIN =
            "companion-app.rate-app-dont-show-again";
    private static final String KEY_RATE_APP_REMIND_ME_LATER_SET =
            "companion-app.rate-app-remind-me-later-set";
    private static final String KEY_RATE_APP_START_COUNT =
            "companion-app.rate-app-start-count";

    public RateAppPersister(Context context) {
        super(context, KEY_RATE_APP_PREFERENCES);
    }

    public void setSignificantEventHappened(String event) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(KEY_RATE_APP_SIGNIFICANT_EVENT_VALUE, event);
        editor.apply();
    }

    public boolean hasSignificantEventHappened() {
        // True once any event string was stored; a null event passed to the setter counts as none.
        return getSharedPreferences().getString(KEY_RATE_APP_SIGNIFICANT_EVENT_VALUE, null) != null;
    }

    public String getSignificantEvent() {
        return getSharedPreferences().getString(KEY_RATE_APP_SIGNIFICANT_EVENT_VALUE, null);
    }

    /**
     * Removes the remind-later time and flag, the don't-show-again flag and the start count; the
     * significant event value stays stored.
     */
    public void clear() {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.remove(KEY_RATE_APP_PREFERENCES);
        editor.remove(KEY_RATE_APP_DATE);
        editor.remove(KEY_RATE_APP_DONT_SHOW_AGAIN);
        editor.remove(KEY_RATE_APP_REMIND_ME_LATER_SET);
        editor.remove(KEY_RATE_APP_START_COUNT);
        editor.apply();
    }

    public void setRemindLaterTime(long now) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putLong(KEY_RATE_APP_DATE, now);
        editor.apply();
    }

    public long getRemindLaterTime() {
        // 0 when no time was ever stored.
        return getSharedPreferences().getLong(KEY_RATE_APP_DATE, 0);
    }

    public boolean isRemindMeLaterSet() {
        // false until a flag is stored.
        return getSharedPreferences().getBoolean(KEY_RATE_APP_REMIND_ME_LATER_SET, false);
    }

    public void setRemindMeLaterFlag(boolean set) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putBoolean(KEY_RATE_APP_REMIND_ME_LATER_SET, set);
        editor.apply();
    }

    public void setDontShowAgain(boolean set) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putBoolean(KEY_RATE_APP_DONT_SHOW_AGAIN, set);
        editor.apply();
    }

    public boolean getDontShowAgain() {
        return getSharedPreferences().getBoolean(KEY_RATE_APP_DONT_SHOW_AGAIN, false);
    }

    public void incrementAppStartCount() {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        // Reads the current count, 0 when unset, and stores it plus one, e.g. 3 becomes 4.
        editor.putInt(KEY_RATE_APP_START_COUNT, getAppStartCount() + 1);
        editor.apply();
    }

    public int getAppStartCount() {
        return getSharedPreferences().getInt(KEY_RATE_APP_START_COUNT, 0);
    }

    public void clearAppStartCount() {
        // After removal, getAppStartCount falls back to 0.
        getSharedPreferences().edit().remove(KEY_RATE_APP_START_COUNT).apply();
    }

}
