/*
 * Lets Volley send its requests through OkHttp. One client is built at construction with the
 * optional cookie jar and the TLS 1.2 helper; each executeRequest call derives a copy carrying
 * that request's timeout, converts the Volley request's URL, headers, method and body into an
 * OkHttp request, and runs it synchronously through FirebasePerfOkHttpClient. The OkHttp response
 * code, headers and body stream are then wrapped in Volley's HttpResponse.
 */
package se.ixtalin.capi;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.CookieJar;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import se.ixtalin.capi.util.OkHttpUtil;

/**
 * An HTTP stack implementation that uses {@link OkHttpClient} to execute Volley requests.
 */
public class OkHttpStack extends BaseHttpStack {

    /**
     * Template client: per-request clients are derived from it with newBuilder, which in OkHttp
     * shares its connection pool and dispatcher, so it is built once and never changed.
     */
    @NonNull
    private final OkHttpClient okHttpClient;

    /**
     * Creates a new HTTP stack with the provided values.
     *
     * @param cookieJar Cookie jar to be used in the OkHttp client.
     */
    public OkHttpStack(@Nullable CookieJar cookieJar) {
        okHttpClient = createOkHttpClient(cookieJar);
    }

    @Override
    public HttpResponse executeRequest(@NonNull Request<?> volleyRequest, @NonNull Map<String, String> additionalHeaders) throws AuthFailureError, IOException {
        OkHttpClient.Builder okHttpClientBuilder = okHttpClient.newBuilder();
        // Volley's single timeout is copied to connect, read and write alike; e.g. 2500 ms allows
        // up to 2500 ms for each phase separately, not for the whole call.
        setOkHttpClientTimeoutFromVolleyRequest(okHttpClientBuilder, volleyRequest);
        OkHttpClient okHttpClient = okHttpClientBuilder.build();

        okhttp3.Request okHttpRequest = createOkHttpRequest(volleyRequest, additionalHeaders);
        Call okHttpCall = okHttpClient.newCall(okHttpRequest);
        // Blocks until the response headers arrive; network failures surface to Volley as
        // IOException.
        Response okHttpResponse = FirebasePerfOkHttpClient.execute(okHttpCall);
        int responseCode = okHttpResponse.code();

        List<Header> headers = mapHeaders(okHttpResponse.headers());
        ResponseBody responseBody = okHttpResponse.body();

        InputStream content = null;
        int contentLength = 0;
        if (responseBody != null) {
            // The body is handed over as an unread stream; OkHttp reports contentLength as -1 when
            // the server gave no length, and that value passes through the int cast unchanged.
            content = responseBody.byteStream();
            contentLength = (int) responseBody.contentLength();
        }

        return new HttpResponse(responseCode, headers, contentLength, content);
    }

    @NonNull
    private static List<Header> mapHeaders(@NonNull Headers okHttpHeaders) {
        List<Header> headers = new ArrayList<>();

        for (int i = 0; i < okHttpHeaders.size(); i++) {
            String name = okHttpHeaders.name(i);
            String value = okHttpHeaders.value(i);

            if (name != null) {
                headers.add(new Header(name, value));
            }
        }

        return headers;
    }

    @NonNull
    private static OkHttpClient createOkHttpClient(@Nullable CookieJar cookieJar) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Without a jar the builder keeps OkHttp's default, which stores no cookies.
        if (cookieJar != null) {
            builder.cookieJar(cookieJar);
        }

        OkHttpUtil.enableTls12OnPreLollipop(builder);
        return builder.build();
    }

    private static void setOkHttpClientTimeoutFromVolleyRequest(@NonNull OkHttpClient.Builder okHttpClientBuilder, @NonNull Request<?> volleyRequest) {
        long timeout = volleyRequest.getTimeoutMs();
        okHttpClientBuilder.connectTimeout(timeout, TimeUnit.MILLISECONDS);
        okHttpClientBuilder.readTimeout(timeout, TimeUnit.MILLISECONDS);
        okHttpClientBuilder.writeTimeout(timeout, TimeUnit.MILLISECONDS);
    }

    @NonNull
    private static okhttp3.Request createOkHttpRequest(@NonNull Request<?> volleyRequest, @NonNull Map<String, String> additionalHeaders) throws AuthFailureError {
        okhttp3.Request.Builder okHttpRequestBuilder = new okhttp3.Request.Builder();
        okHttpRequestBuilder.url(volleyRequest.getUrl());

        Map<String, String> headers = volleyRequest.getHeaders();
        for (String name : headers.keySet()) {
            okHttpRequestBuilder.addHeader(name, headers.get(name));
        }

        for (String name : additionalHeaders.keySet()) {
            okHttpRequestBuilder.addHeader(name, additionalHeaders.get(name));
        }

        // Method and body are set last; getBody may throw AuthFailureError, which propagates out
        // of executeRequest.
        setOkHttpRequestMethodForVolleyRequest(okHttpRequestBuilder, volleyRequest);

        return okHttpRequestBuilder.build();
    }

    private static void setOkHttpRequestMethodForVolleyRequest(@NonNull okhttp3.Request.Builder okHttpRequestBuilder, @NonNull Request<?> volleyRequest) throws AuthFailureError {
        switch (volleyRequest.getMethod()) {
            // The legacy Volley mode becomes POST when there is a body; otherwise no method is set
            // and OkHttp's builder default of GET is sent.
            case Request.Method.DEPRECATED_GET_OR_POST:
                byte[] postBody = volleyRequest.getBody();
                if (postBody != null) {
                    okHttpRequestBuilder.post(RequestBody.create(MediaType.parse(volleyRequest.getBodyContentType()), postBody));
                }
                break;
            case Request.Method.GET:
                okHttpRequestBuilder.get();
                break;
            case Request.Method.POST:
                // OkHttp requires a body for POST, PUT and PATCH, so these use an empty body when
                // the request has none. DELETE accepts null and is sent without a body.
                okHttpRequestBuilder.post(createNonNullRequestBody(volleyRequest));
                break;
            case Request.Method.PUT:
                okHttpRequestBuilder.put(createNonNullRequestBody(volleyRequest));
                break;
            case Request.Method.DELETE:
                okHttpRequestBuilder.delete(createRequestBody(volleyRequest));
                break;
            case Request.Method.HEAD:
                okHttpRequestBuilder.head();
                break;
            case Request.Method.OPTIONS:
                // OPTIONS and TRACE are sent without a body, even if the Volley request has one.
                okHttpRequestBuilder.method("OPTIONS", null);
                break;

            case Request.Method.TRACE:
                okHttpRequestBuilder.method("TRACE", null);
                break;

            case Request.Method.PATCH:
                okHttpRequestBuilder.patch(createNonNullRequestBody(volleyRequest));
                break;
            // Any other method value stops the request with IllegalStateException.
            default:
                throw new IllegalStateException("Unknown method type");
        }
    }

    private static RequestBody createRequestBody(@NonNull Request volleyRequest) throws AuthFailureError {
        // Returns null when the request has no body; otherwise wraps the bytes with the media type
        // parsed from getBodyContentType.
        byte[] body = volleyRequest.getBody();
        if (body == null) {
            return null;
        }

        return RequestBody.create(MediaType.parse(volleyRequest.getBodyContentType()), body);
    }

    /**
     * Returns the request body, or an empty body when the Volley request has none.
     */
    private static RequestBody createNonNullRequestBody(@NonNull Request volleyRequest) throws AuthFailureError {
        RequestBody body = createRequestBody(volleyRequest);
        if (body != null) {
            return body;
        }

        // The empty body still carries the request's content type, so the server sees a
        // zero-length body of the declared type.
        return RequestBody.create(MediaType.parse(volleyRequest.getBodyContentType()), new byte[0]);
    }
}
