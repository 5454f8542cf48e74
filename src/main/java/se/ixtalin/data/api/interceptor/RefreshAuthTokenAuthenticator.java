/*
 * Answers OkHttp's authentication challenges by refreshing the token and retrying the request.
 * authenticate gives up when there is no token. If the provider rejects the access token that the
 * failed request carried, it retries with the current token without refreshing. Otherwise it
 * refreshes through the provider unless the retry limit is reached, and each failure is reported
 * to the weakly held listener. The method is synchronized, so concurrent challenges refresh one at
 * a time, and a later one can find the token already replaced.
 */
package se.ixtalin.data.api.interceptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import se.ixtalin.data.exception.RefreshAuthTokenException;

public class RefreshAuthTokenAuthenticator implements Authenticator {
    /**
     * With 2, the first challenge has a response count of 1 and refreshes; if the retried request
     * is challenged again, the count is 2 and the authenticator stops.
     */
    private static final int REFRESH_TOKEN_MAX_RETRIES = 2;

    private final AuthTokenProvider authTokenProvider;
    /**
     * Held weakly so this authenticator does not keep the listener alive; once the listener is
     * collected, failures are no longer reported.
     */
    private final WeakReference<AuthTokenRefreshFailListener> tokenRefreshFailListenerRef;

    public RefreshAuthTokenAuthenticator(@NonNull AuthTokenProvider authTokenProvider,
                                         @Nullable AuthTokenRefreshFailListener tokenRefreshFailListener) {
        this.authTokenProvider = authTokenProvider;
        this.tokenRefreshFailListenerRef = new WeakReference<>(tokenRefreshFailListener);
    }

    @Nullable
    @Override
    public synchronized Request authenticate(Route route, Response response) {
        // Ensure we have credentials
        AuthToken authToken = authTokenProvider.getAuthToken();
        // Returning null tells OkHttp not to retry, so the challenged response reaches the caller.
        if (authToken == null) {
            return null;
        }

        //verify with our current authorization - this means that if something else has already set an updated token,
        //The request will simply be tried again
        String currentOAuthToken = response.request().header(AuthenticationInterceptor.HEADER_AUTHORIZATION);
        if (!authTokenProvider.validateAccessToken(currentOAuthToken)) {
            return restoreOriginalCall(response, authToken);
        }

        //Ensure not too much work will be made here and faster response (less hanging around for user)
        int responseCount = responseCount(response);
        if (responseCount >= REFRESH_TOKEN_MAX_RETRIES) {
            onRefreshTokenFail(new RefreshAuthTokenException("Reached max retries limit."));
            return null;
        }

        try {
            authToken = authTokenProvider.refreshAuthToken(authToken);
            if (authToken != null) {
                return restoreOriginalCall(response, authToken);
            } else {
                onRefreshTokenFail(new RefreshAuthTokenException("Could not get new token."));
                return null;
            }
        } catch (IOException e) {
            onRefreshTokenFail(e);
            return null;
        }
    }

    private Request restoreOriginalCall(Response response, AuthToken authToken) {
        return response.request().newBuilder()
                        .header(AuthenticationInterceptor.HEADER_AUTHORIZATION, authToken.getAccessToken())
                        .build();
    }


    /**
     * Counts this response plus every prior response OkHttp chained to it; a response with one
     * prior response gives 2.
     */
    private static int responseCount(Response response) {
        int result = 1;
        while ((response = response.priorResponse()) != null) {
            result++;
        }
        return result;
    }

    private void onRefreshTokenFail(IOException exception) {
        final AuthTokenRefreshFailListener listener = tokenRefreshFailListenerRef.get();
        if (listener != null) {
            listener.onRefreshTokenFail(exception);
        }
    }

}
