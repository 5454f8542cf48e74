/*
 * Builds one OkHttp client and one Retrofit instance when constructed, and then turns Retrofit
 * service interfaces into working implementations that all share them. The constructor assembles
 * the client from whichever optional parts are non-null: a disk cache, headers, API-key
 * authentication, token refresh and cookies. It then wraps that client in Retrofit with a Gson
 * converter and the base URL. Retrofit rejects a base URL whose path does not end in '/', so a bad
 * URL fails here and not at request time.
 */
package se.ixtalin.data.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;

import java.io.File;

import okhttp3.Cache;
import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import se.ixtalin.capi.util.OkHttpUtil;
import se.ixtalin.data.api.interceptor.ApiKey;
import se.ixtalin.data.api.interceptor.AuthTokenProvider;
import se.ixtalin.data.api.interceptor.AuthTokenRefreshFailListener;
import se.ixtalin.data.api.interceptor.AuthenticationInterceptor;
import se.ixtalin.data.api.interceptor.RefreshAuthTokenAuthenticator;
import se.ixtalin.data.api.interceptor.header.HeaderInterceptor;
import se.ixtalin.data.api.interceptor.header.HttpHeaderProviderInterface;

public class ApiServiceFactory {

    /**
     * 1024 * 1024 * 16 = 16,777,216 bytes, the cap for the on-disk response cache.
     */
    public static final int CACHE_SIZE_BYTES = 1024 * 1024 * 16;
    /**
     * Built once and never replaced, so every service from createService uses the same client,
     * cache, interceptors and base URL.
     */
    private final Retrofit retrofit;

    public ApiServiceFactory(@NonNull String baseUrl, @Nullable ApiKey apiKey,
                             @Nullable AuthTokenProvider tokenProvider,
                             @Nullable CookieJar cookieJar,
                             @Nullable File cacheFile,
                             @Nullable Gson gson,
                             @Nullable HttpHeaderProviderInterface httpHeaderProviderInterface,
                             @Nullable AuthTokenRefreshFailListener authTokenRefreshFailListener) {
        retrofit = provideRetrofit(
                provideHttpClientBuilder(apiKey, tokenProvider, cookieJar,
                        cacheFile, httpHeaderProviderInterface, authTokenRefreshFailListener).build(),
                gson,
                baseUrl);
    }

    /**
     * Shorter form with no token provider, cache, custom Gson or refresh-fail listener, so the
     * client gets no token-refresh authenticator.
     */
    public ApiServiceFactory(String baseUrl, ApiKey apiKey,
                             HttpHeaderProviderInterface httpHeaderProviderInterface,
                             CookieJar cookieJar) {
        this(baseUrl, apiKey, null, cookieJar, null, null,
                httpHeaderProviderInterface, null);
    }

    /**
     * Retrofit creates the implementation from the interface's annotations, and an interface it
     * cannot map fails here.
     */
    public <S> S createService(@NonNull Class<S> serviceClass) {
        return retrofit.create(serviceClass);
    }

    private static OkHttpClient.Builder provideHttpClientBuilder(@Nullable ApiKey apiKey,
                                                                 @Nullable AuthTokenProvider tokenProvider,
                                                                 @Nullable CookieJar cookieJar,
                                                                 @Nullable File cacheFile,
                                                                 @Nullable HttpHeaderProviderInterface httpHeaderProviderInterface,
                                                                 @Nullable AuthTokenRefreshFailListener authTokenRefreshFailListener) {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        if (cacheFile != null) {
            // Only built when a directory is given; without one, responses are never cached on
            // disk.
            httpClientBuilder.cache(new Cache(cacheFile, CACHE_SIZE_BYTES));
        }
        // Always added, and added before the authentication interceptor, so its headers are set
        // first in the application interceptor chain.
        httpClientBuilder.addInterceptor(new HeaderInterceptor(httpHeaderProviderInterface));

        // Authentication is applied only when a key exists and reports itself valid. The token
        // provider, which may be null, is passed to the interceptor as it stands.
        if (apiKey != null && apiKey.isValid()) {
            httpClientBuilder.addInterceptor(new AuthenticationInterceptor(apiKey, tokenProvider));
            if (tokenProvider != null) {
                // OkHttp calls the authenticator when a response asks for authentication, such as
                // a 401. It is installed only when there is a provider able to supply a new token.
                httpClientBuilder.authenticator(new RefreshAuthTokenAuthenticator(
                        tokenProvider,
                        authTokenRefreshFailListener));
            }
        }
        if (cookieJar != null) {
            httpClientBuilder.cookieJar(cookieJar);
        }

        // TLS1.2 for versions before 21.
        OkHttpUtil.enableTls12OnPreLollipop(httpClientBuilder);

        return httpClientBuilder;
    }

    private static Retrofit provideRetrofit(@NonNull OkHttpClient httpClient, @Nullable Gson gson,
                                            @NonNull String baseUrl) {
        // Uses the caller's Gson when one is given, otherwise a default Gson instance, for both
        // request and response bodies.
        Retrofit.Builder builder = new Retrofit
                .Builder()
                .client(httpClient)
                .addConverterFactory(gson != null
                        ? GsonConverterFactory.create(gson)
                        : GsonConverterFactory.create())
                .baseUrl(baseUrl);
        return builder.build();
    }
}
