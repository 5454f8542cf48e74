/*
 * Keeps remember-me state in SharedPreferences: a stored email and a set of selected airport
 * codes. Writes use apply, so the in-memory preferences change at once and the disk write happens
 * in the background.
 */
package se.ixtalin.capp.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.WorkerThread;

import java.util.HashSet;
import java.util.Set;

public class RememberMePersister extends SharedPreferencesPersister {

    private static final String KEY_REMEMBER_ME_APP_PREFERENCES = "companion-app.remember-me";
    private static final String KEY_REMEMBER_ME_EMAIL = "companion-app.remember-me-email";
    private static final String KEY_REMEMBER_ME_SELECTED_AIRPORTS =
            "companion-app.remember-me-selected-airports";

    public RememberMePersister(Context context) {
        super(context, KEY_REMEMBER_ME_APP_PREFERENCES);
    }

    @WorkerThread
    public String getEmail() {
        // null when no email was stored.
        return getSharedPreferences().getString(KEY_REMEMBER_ME_EMAIL, null);
    }

    @WorkerThread
    public boolean clearEmail() {
        SharedPreferences.Editor editor =  getSharedPreferences().edit();
        editor.remove(KEY_REMEMBER_ME_EMAIL);
        editor.apply();
        // Always true, since apply reports no result.
        return true;
    }

    public void clear() {
        // Clears only the airport selection; the stored email remains until clearEmail.
        clearSelectedAirports();
    }

    private void clearSelectedAirports() {
        SharedPreferences.Editor editor =  getSharedPreferences().edit();
        editor.remove(KEY_REMEMBER_ME_SELECTED_AIRPORTS);
        editor.apply();
    }

    public Set<String> getSelectedAirportCodes() {
        Set<String> selected =
                getSharedPreferences().getStringSet(KEY_REMEMBER_ME_SELECTED_AIRPORTS, null);
        // Returns a new HashSet so callers can change it without touching the set held by
        // SharedPreferences; empty when nothing was stored.
        return selected != null ? new HashSet<>(selected) : new HashSet<>();
    }

    public void setSelectedAirportCodes(Set<String> airports) {
        SharedPreferences.Editor editor =  getSharedPreferences().edit();
        editor.putStringSet(KEY_REMEMBER_ME_SELECTED_AIRPORTS, airports);
        editor.apply();
    }

}
