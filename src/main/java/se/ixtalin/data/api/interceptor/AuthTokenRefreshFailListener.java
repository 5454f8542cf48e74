package se.ixtalin.data.api.interceptor;

import java.io.IOException;

/**
 * The authenticator holds this listener only weakly, so the caller must keep its own reference.
 */
public interface AuthTokenRefreshFailListener {

    /**
     * Callback to listen to errors.
     * Note that once this is called there is no retry and authentication will need to be triggered again (eg. by user)
     */
    void onRefreshTokenFail(IOException exception);
}
