package se.ixtalin.data.api.interceptor;

import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * This interface provides some general methods for preparation
 * and usage of Auth token. Implementation may depend on specific project.
 */
public interface AuthTokenProvider {

    @Nullable
    AuthToken getAuthToken();

    void removeAuthToken();

    void setAuthToken(AuthToken authToken);

    /**
     * Returns null when no new token could be obtained. The authenticator treats null and
     * IOException alike, as a failed refresh.
     */
    @Nullable
    AuthToken refreshAuthToken(AuthToken authToken) throws IOException;

    boolean validateAccessToken(String accessToken);
}
