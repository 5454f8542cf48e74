package se.ixtalin.capp.helpers;

import androidx.annotation.Nullable;

import se.ixtalin.data.api.interceptor.AuthToken;

/**
 * Interface for store, read and delete AuthToken objects.
 *
 */

public interface AuthTokenStore {

    /**
     * Store given <tt>token</tt>. If <tt>token</tt> is <tt>null</tt> it will delete an existing stored
     * <tt>token</tt>.
     * @param token token to store, or <tt>null</tt>
     */
    void store(@Nullable AuthToken token);

    /**
     * Return stored AuthToken object if exists, <tt>null</tt> otherwise.
     *
     * @return AuthToken object or <tt>null</tt>
     */
    @Nullable
    AuthToken getAuthToken();

    /**
     * Removes stored AuthToken.
     */
    void removeAuthToken();
}
