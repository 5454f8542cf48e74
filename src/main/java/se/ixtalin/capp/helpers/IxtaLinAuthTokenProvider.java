/*
 * Keeps the current auth token in memory, mirrored in an AuthTokenStore, and serves it to both the
 * Retrofit interceptor side (AuthToken) and the Volley side (VolleyAuthToken) by copying the same
 * three fields between the two types. Both refresh paths first compare the caller's expired access
 * token with the held one and hand back the held token when they differ, so only a caller still
 * holding the current token triggers a network refresh. A refresh posts the refresh token to the
 * token's refresh URL, and a successful response replaces the held and stored token through
 * setAuthToken.
 */
package se.ixtalin.capp.helpers;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.io.IOException;
import java.util.Map;

import okhttp3.CookieJar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import se.ixtalin.capi.volley.VolleyAuthToken;
import se.ixtalin.capi.volley.VolleyAuthTokenProvider;
import se.ixtalin.data.api.ApiServiceFactory;
import se.ixtalin.data.api.IxtaLinApi;
import se.ixtalin.data.api.entity.response.authenticate.RefreshTokenModel;
import se.ixtalin.data.api.interceptor.ApiKey;
import se.ixtalin.data.api.interceptor.AuthToken;
import se.ixtalin.data.api.interceptor.AuthTokenProvider;
import se.ixtalin.data.api.interceptor.header.HttpHeaderProviderInterface;
import se.ixtalin.data.exception.RefreshAuthTokenException;

public class IxtaLinAuthTokenProvider implements AuthTokenProvider, VolleyAuthTokenProvider {

    private static final String KEY_REFRESH_TOKEN = "refreshToken";
    private final String baseUrl;
    private final ApiKey apiKey;
    private final HttpHeaderProviderInterface headerProvider;
    private final CookieJar cookieJar;
    /**
     * Persistent copy of the token; every setter and remover writes through to it so memory and
     * storage stay in step.
     */
    private final AuthTokenStore store;
    private AuthToken authToken;

    public IxtaLinAuthTokenProvider(String baseUrl, ApiKey apiKey, HttpHeaderProviderInterface headerProvider,
                                       CookieJar cookieJar, AuthTokenStore store) {
        this.baseUrl = baseUrl;
        this.apiKey = apiKey;
        this.headerProvider = headerProvider;
        this.cookieJar = cookieJar;
        this.store = store;
        // Loads any previously stored token at construction, so a restarted app resumes with the
        // saved session.
        authToken = store.getAuthToken();
    }

    @Nullable
    @Override
    public AuthToken getAuthToken() {
        return authToken;
    }

    /**
     * Accepts null, which handleRefreshTokenResponse passes when a successful response has no
     * body.
     */
    @Override
    public void setAuthToken(AuthToken authToken) {
        this.authToken = authToken;
        store.store(authToken);
    }

    @Override
    public void removeAuthToken() {
        authToken = null;
        store.removeAuthToken();
    }

    /**
     * True only when a token is held and its access token equals the argument; TextUtils.equals
     * also counts two nulls as equal.
     */
    @Override
    public boolean validateAccessToken(String token) {
        return getAuthToken() != null && TextUtils.equals(token, getAuthToken().getAccessToken());
    }

    @Override
    public synchronized void refreshAuthToken(@Nullable VolleyAuthToken authToken,
                                              @NonNull final VolleyAuthTokenProvider.RefreshAccessTokenListener listener) {
        // The guards run in order and each reports through the listener and returns before any
        // request is built.
        if (authToken == null) {
            listener.onFailure(new Exception("ExpiredAuthToken can't be null"));
            return;
        }
        if (authToken.getRefreshToken() == null) {
            listener.onFailure(new Exception("Refresh Token can't be null"));
            return;
        }
        if (authToken.getRefreshTokenUrl() == null) {
            listener.onFailure(new Exception("Refresh Token URL can't be null"));
            return;
        }
        if (this.authToken == null) {
            listener.onFailure(new Exception("No auth token held"));
            return;
        }
        // A different access token means the held one is newer, for example the caller sent "A"
        // while "B" is held, so "B" is returned without a network call.
        if (!TextUtils.equals(authToken.getAccessToken(), this.authToken.getAccessToken())) {
            listener.onSuccess(convertToVolleyAuthToken(this.authToken));
            return;
        }

        // The refresh token and URL come from the caller's token, which at this point has the same
        // access token as the held one.
        final Call<RefreshTokenModel> call = getRefreshTokenModelCall(authToken.getRefreshTokenUrl(), authToken.getRefreshToken());

        call.enqueue(new Callback<RefreshTokenModel>() {
            @Override
            public void onResponse(Call<RefreshTokenModel> call, Response<RefreshTokenModel> response) {
                // A non-2xx reply becomes a RefreshAuthTokenException, while transport errors
                // reach onFailure below with their original Throwable.
                if (!response.isSuccessful()) {
                    listener.onFailure(new RefreshAuthTokenException("Could not get new token."));
                } else {
                    // A successful reply with no body yields null, which is stored and passed to
                    // the listener as a null Volley token.
                    final AuthToken authToken = handleRefreshTokenResponse(response);
                    listener.onSuccess(convertToVolleyAuthToken(authToken));
                }
            }

            @Override
            public void onFailure(Call<RefreshTokenModel> call, Throwable t) {
                listener.onFailure(t);
            }
        });
    }

    @Override
    public synchronized AuthToken refreshAuthToken(AuthToken authToken) throws IOException {
        // Any missing input or the absence of a held token returns null rather than throwing; only
        // an IOException from the request escapes.
        if (authToken != null && authToken.getRefreshToken() != null && authToken.getRefreshTokenUrl() != null
                && this.authToken != null) {
            if (!TextUtils.equals(authToken.getAccessToken(), this.authToken.getAccessToken())) {
                return this.authToken;
            }

            final Call<RefreshTokenModel> refreshTokenModelCall = getRefreshTokenModelCall(authToken.getRefreshTokenUrl(),
                    authToken.getRefreshToken());

            // Blocks the calling thread while holding the lock, so a second caller with the same
            // expired token waits, then fails the equality check above and receives the freshly
            // stored token.
            Response<RefreshTokenModel> execute = refreshTokenModelCall.execute();
            if (execute.isSuccessful()) {
                return handleRefreshTokenResponse(execute);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Builds a new API service on every call from the provider's base URL, key, header provider
     * and cookie jar; the body is a one-entry map under the "refreshToken" key.
     */
    private Call<RefreshTokenModel> getRefreshTokenModelCall(String refreshTokenUrl, String refreshToken) {
        final IxtaLinApi api = new ApiServiceFactory(baseUrl, apiKey, headerProvider, cookieJar)
                .createService(IxtaLinApi.class);

        final Map<String, String> refreshTokenMap = new ArrayMap<>();
        refreshTokenMap.put(KEY_REFRESH_TOKEN, refreshToken);

        return api.refreshAuthToken(refreshTokenUrl, refreshTokenMap);
    }

    @Nullable
    private AuthToken handleRefreshTokenResponse(Response<RefreshTokenModel> response) {
        final RefreshTokenModel tokenModel = response.body();
        AuthToken authToken = null;
        if (tokenModel != null) {
            authToken = new AuthToken(
                    tokenModel.getAuthToken(),
                    tokenModel.getRefreshToken(),
                    tokenModel.getRefreshTokenLink() != null ? tokenModel.getRefreshTokenLink().getHref() : null
            );
        }
        setAuthToken(authToken);
        return authToken;
    }

    /**
     * Goes through setAuthToken, so a token set from the Volley side is also persisted.
     */
    @Override
    public void setVolleyAuthToken(VolleyAuthToken authToken) {
        setAuthToken(convertToAuthToken(authToken));
    }

    @Nullable
    @Override
    public VolleyAuthToken getVolleyAuthToken() {
        return convertToVolleyAuthToken(authToken);
    }

    /**
     * Returns null for null, otherwise a new Volley token with the same access token, refresh
     * token and refresh URL.
     */
    @Nullable
    private VolleyAuthToken convertToVolleyAuthToken(@Nullable AuthToken authToken) {
        if (authToken == null) return null;
        return new VolleyAuthToken(authToken.getAccessToken(), authToken.getRefreshToken(),
                authToken.getRefreshTokenUrl());
    }

    @Nullable
    private AuthToken convertToAuthToken(@Nullable VolleyAuthToken volleyAuthToken) {
        if (volleyAuthToken == null) return null;
        return new AuthToken(volleyAuthToken.getAccessToken(), volleyAuthToken.getRefreshToken(),
                volleyAuthToken.getRefreshTokenUrl());
    }
}
