/*
 * Persists the three parts of an AuthToken as strings in a private SharedPreferences file of their
 * own and rebuilds the token on read. Storing null, or calling removeAuthToken, empties the file.
 */
package se.ixtalin.capp.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import se.ixtalin.data.api.interceptor.AuthToken;

public class AuthTokenSharedPrefStore implements AuthTokenStore {

    private static final String AUTHENTICATION_TOKEN_PREFERENCES = "companion-app.authentication_token";
    private static final String KEY_ACCESS_TOKEN = "companion-app.access_token";
    private static final String KEY_REFRESH_TOKEN = "companion-app.refresh_token";
    private static final String KEY_REFRESH_TOKEN_URL = "companion-app.refresh_token_url";

    private final SharedPreferences pref;

    public AuthTokenSharedPrefStore(Context context) {
        pref = context.getSharedPreferences(AUTHENTICATION_TOKEN_PREFERENCES, Context.MODE_PRIVATE);
    }

    @Override
    public void store(@Nullable AuthToken token) {
        if (token == null) {
            removeAuthToken();
            return;
        }

        // apply updates the in-memory values at once and writes to disk in the background.
        // putString with a null value removes that key, so a token with a null access token reads
        // back as null.
        pref.edit()
                .putString(KEY_ACCESS_TOKEN, token.getAccessToken())
                .putString(KEY_REFRESH_TOKEN, token.getRefreshToken())
                .putString(KEY_REFRESH_TOKEN_URL, token.getRefreshTokenUrl())
                .apply();
    }

    @Override
    @Nullable
    public AuthToken getAuthToken() {
        // Only the presence of the access token decides the result, so the refresh token and its
        // URL may still come back null.
        if (!pref.contains(KEY_ACCESS_TOKEN)) {
            return null;
        }

        return new AuthToken(
                pref.getString(KEY_ACCESS_TOKEN, null),
                pref.getString(KEY_REFRESH_TOKEN, null),
                pref.getString(KEY_REFRESH_TOKEN_URL, null));
    }

    @Override
    public void removeAuthToken() {
        // Clears every key in the file, which holds only the three token entries.
        pref.edit()
                .clear()
                .apply();
    }
}
