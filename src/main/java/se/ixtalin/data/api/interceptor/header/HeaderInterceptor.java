package se.ixtalin.data.api.interceptor.header;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the provider's headers to each request. header() replaces any earlier value with the same
 * name. With no provider the request goes on unchanged.
 */
public class HeaderInterceptor implements Interceptor {

    private final HttpHeaderProviderInterface httpHeaderProvider;

    public HeaderInterceptor(@Nullable HttpHeaderProviderInterface httpHeaderProvider) {
        this.httpHeaderProvider = httpHeaderProvider;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request originalRequest = chain.request();
        if (httpHeaderProvider == null) {
            return chain.proceed(originalRequest);
        }
        final Request.Builder builder = originalRequest.newBuilder();
        for (Map.Entry<String, String> header : httpHeaderProvider.getHeaders().entrySet()) {
            if (header.getKey() != null && header.getValue() != null) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        return chain.proceed(builder.build());
    }
}
