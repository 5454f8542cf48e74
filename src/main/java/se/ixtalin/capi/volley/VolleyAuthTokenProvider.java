package se.ixtalin.capi.volley;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Supplies, stores, checks and refreshes the auth token used by Volley requests.
 */
public interface VolleyAuthTokenProvider {

    /**
     * Callback interface to inform about the result of a refresh token operation.
     */
    interface RefreshAccessTokenListener {

        /**
         * Receives the refreshed token, which should replace the current one.
         */
        void onSuccess(VolleyAuthToken newVolleyAuthToken);

        /**
         * Called when the refresh did not produce a new token.
         */
        void onFailure(Throwable cause);
    }

    /**
     * Return the {@link VolleyAuthToken} used by the token provider.
     *
     * @return An instance of {@link VolleyAuthToken} containing the current auth token data or null, if no
     * token is available.
     */
    @Nullable
    VolleyAuthToken getVolleyAuthToken();

    void setVolleyAuthToken(VolleyAuthToken volleyAuthToken);

    void removeAuthToken();

    /**
     * Validate the given access token.
     *
     * @param accessToken The access token to validate
     * @return true if the access token is valid, false in any other case
     */
    boolean validateAccessToken(String accessToken);

    /**
     * Refresh the auth token. The implementation should inform the given {@link RefreshAccessTokenListener}
     * about the result of the refresh process.
     *
     * @param volleyAuthToken The current auth token, may be null
     * @param refreshAccessTokenListener Callback-listener
     */
    void refreshAuthToken(@Nullable VolleyAuthToken volleyAuthToken, @NonNull final RefreshAccessTokenListener refreshAccessTokenListener);
}
