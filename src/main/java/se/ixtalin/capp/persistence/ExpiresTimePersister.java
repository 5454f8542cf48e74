/*
 * Stores one expiry time per tag as epoch milliseconds in its own SharedPreferences file. Each key
 * is the prefix followed by the tag.
 */
package se.ixtalin.capp.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

public class ExpiresTimePersister extends SharedPreferencesPersister {

    private static final String KEY_EXPIRES_TIME_PREFERENCES = "companion-app.expires-time-persister";
    private static final String KEY_PREFIX = "companion-app.expires-time-persister.";

    public ExpiresTimePersister(Context context) {
        super(context, KEY_EXPIRES_TIME_PREFERENCES);
    }

    /**
     * expiresTime must be non-null. A second call with the same tag overwrites the earlier time.
     */
    public void setExpiresTime(String tag, Date expiresTime) {
        long expiresTimeLong = expiresTime.getTime();

        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putLong(KEY_PREFIX + tag, expiresTimeLong);
        editor.apply();
    }

    public Date getExpiresTime(String tag) {
        // A tag never stored gives 0, so the returned Date is the epoch, 1970-01-01T00:00Z, which
        // reads as already expired.
        long expiresTimeLong = getSharedPreferences().getLong(KEY_PREFIX + tag, 0);
        return new Date(expiresTimeLong);
    }
}
