/*
 * Keeps a temporary membership id in a shared preferences entry and can also create fresh random
 * ids for it.
 */
package se.ixtalin.capp.persistence.bravirex;

import android.content.Context;

import java.util.UUID;

import se.ixtalin.capp.bravirex.dao.TemporaryIdDao;
import se.ixtalin.capp.persistence.SharedPreferencesPersister;

public class TemporaryIdPersister extends SharedPreferencesPersister implements TemporaryIdDao {
    private static final String KEY_CURRENT_TEMPORARY_ID = "companion-app.bravirex-current-membership-id";
    private static final String KEY_BRAVIREX_PREFERENCES = "companion-app.bravirex-temporary-id";

    public TemporaryIdPersister(Context context) {
        super(context, KEY_BRAVIREX_PREFERENCES);
    }

    @Override
    public String generate() {
        // Makes a new random UUID string on each call but does not store it; a caller must pass it
        // to insert to keep it, and load returns only what was inserted.
        return UUID.randomUUID().toString();
    }

    @Override
    public void insert(String string) {
        getSharedPreferences().edit().putString(KEY_CURRENT_TEMPORARY_ID, string).apply();
    }

    @Override
    public void delete() {
        getSharedPreferences().edit().remove(KEY_CURRENT_TEMPORARY_ID).apply();
    }

    @Override
    public void update(String string) {
        getSharedPreferences().edit().putString(KEY_CURRENT_TEMPORARY_ID, string).apply();
    }

    @Override
    public String load() {
        // Null when no id has been stored or after delete.
        return getSharedPreferences().getString(KEY_CURRENT_TEMPORARY_ID, null);
    }
}
