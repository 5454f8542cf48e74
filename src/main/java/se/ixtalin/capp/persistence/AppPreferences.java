/*
 * Stores app-level boolean flags in a private SharedPreferences file; currently whether the auth
 * token has been migrated. The flag reads false until it is marked.
 */
package se.ixtalin.capp.persistence;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {

    private static final String KEY_IS_AUTH_TOKEN_MIGRATED = "companion-app.is_auth_token_migrated";
    private static final String APP_PREFERENCES = "companion-app.app_preferences";

    private final SharedPreferences sharedPreferences;

    public AppPreferences(Context context) {
        sharedPreferences = context.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
    }

    public boolean isAuthTokenMigrated() {
        return sharedPreferences.getBoolean(KEY_IS_AUTH_TOKEN_MIGRATED, false);
    }

    public void markAuthTokenAsMigrated() {
        // apply() writes to disk asynchronously, but the in-memory value is updated immediately,
        // so isAuthTokenMigrated() sees true right after this call.
        sharedPreferences.edit().putBoolean(KEY_IS_AUTH_TOKEN_MIGRATED, true).apply();
    }
}
