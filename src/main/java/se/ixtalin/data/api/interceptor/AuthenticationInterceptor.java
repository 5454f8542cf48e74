/*
 * Adds credentials to every outgoing request: the API key header is always set, and when a token
 * provider exists and currently has a token, its access token goes into the Authorization header.
 */
package se.ixtalin.data.api.interceptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthenticationInterceptor implements Interceptor {

    public static final String HEADER_AUTHORIZATION = "Authorization";

    private ApiKey apiKey;

    private AuthTokenProvider authTokenProvider;

    public AuthenticationInterceptor(@NonNull ApiKey apiKey, @Nullable AuthTokenProvider authTokenProvider) {
        this.apiKey = apiKey;
        this.authTokenProvider = authTokenProvider;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request originalRequest = chain.request();

        // header() replaces any value the request already had under the same name; the access
        // token is sent as is, with no scheme prefix added.
        Request.Builder builder = originalRequest.newBuilder().header(apiKey.name, apiKey.value);
        if (authTokenProvider != null && authTokenProvider.getAuthToken() != null) {
            builder.header(HEADER_AUTHORIZATION, authTokenProvider.getAuthToken().getAccessToken());
        }
        return chain.proceed(builder.build());
    }
}
