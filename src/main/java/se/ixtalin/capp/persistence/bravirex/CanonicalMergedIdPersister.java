/*
 * Stores one membership id string as a single shared preferences entry and exposes it through the
 * dao's insert, update, delete and load calls.
 */
package se.ixtalin.capp.persistence.bravirex;

import android.content.Context;

import se.ixtalin.capp.bravirex.dao.CanonicalMergedIdDao;
import se.ixtalin.capp.persistence.SharedPreferencesPersister;

public class CanonicalMergedIdPersister extends SharedPreferencesPersister implements CanonicalMergedIdDao {
    private static final String KEY_CURRENT_ID = "companion-app.bravirex-current-membership-id";
    private static final String KEY_BRAVIREX_PREFERENCES = "companion-app.bravirex-preferences";

    public CanonicalMergedIdPersister(Context context) {
        super(context, KEY_BRAVIREX_PREFERENCES);
    }

    @Override
    public void insert(String string) {
        // Writes are queued with apply, so they return before the value reaches disk; insert and
        // update are identical, and both overwrite any earlier value.
        getSharedPreferences().edit().putString(KEY_CURRENT_ID, string).apply();
    }

    @Override
    public void delete() {
        getSharedPreferences().edit().remove(KEY_CURRENT_ID).apply();
    }

    @Override
    public void update(String string) {
        getSharedPreferences().edit().putString(KEY_CURRENT_ID, string).apply();
    }

    @Override
    public String load() {
        // Returns null when nothing has been stored yet or after delete.
        return getSharedPreferences().getString(KEY_CURRENT_ID, null);
    }
}
