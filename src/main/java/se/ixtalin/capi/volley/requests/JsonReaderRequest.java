/*
 * Base for requests that send a JSON body and read the reply with a streaming JsonReader.
 * getBody() turns getParams() into a JSON object, and getHeaders() combines a HAL Accept header
 * with the provider's headers and records them. deliverResponse() hands the parsed value, plus any
 * headers a subclass stored, to the listener.
 */
package se.ixtalin.capi.volley.requests;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.stream.JsonReader;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import se.ixtalin.capi.volley.header.VolleyHttpHeaderProvider;

import timber.log.Timber;

public abstract class JsonReaderRequest<T> extends Request<T> {
    private static final String TAG = JsonReaderRequest.class.getSimpleName();

    /**
     * Per-attempt timeout passed to DefaultRetryPolicy in the constructor.
     */
    public static final int TIMEOUT_MS = 30000;

    protected ResponseListener mListener;
    /**
     * Set by subclasses while parsing, as HalRequest does with the raw headers; otherwise null
     * when delivered.
     */
    protected Map<String, String> mResponseHeaders;
    protected Map<String, String> mRequestHeaders;
    protected VolleyHttpHeaderProvider mHeaderProvider;

    public interface ResponseListener<T> {
        void onResponse(T response, Map<String, String> headers);
    }

    public JsonReaderRequest(int method, String url, ResponseListener responseListener,
                             Response.ErrorListener errorListener, VolleyHttpHeaderProvider headerProvider) {
        super(method, url, errorListener);

        mListener = responseListener;
        mHeaderProvider = headerProvider;

        // One retry with backoff multiplier 1: the first attempt may take 30000 ms and the retry
        // 60000 ms, since the timeout grows by itself times the multiplier.
        setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 1, 1f));
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        JSONObject jsonObject = new JSONObject();

        try {
            // Each value is added as a JSON string. With no params, Volley's default null, the
            // body is "{}".
            if (getParams() != null) {
                for (String key : getParams().keySet()) {
                    jsonObject.put(key, getParams().get(key));
                }
            }
        } catch (JSONException e) {
            Timber.d(e);
        }

        return jsonObject.toString().getBytes();
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/hal+json");

        // Added after Accept, so a provider header with the same name replaces the HAL default.
        headers.putAll(mHeaderProvider.getHeaders());

        mRequestHeaders = headers;
        return headers;
    }

    /**
     * Null until Volley has called getHeaders() for this request.
     */
    public Map<String, String> getRequestHeaders() {
        return mRequestHeaders;
    }

    protected JsonReader getJsonReader(NetworkResponse networkResponse) {
        ByteArrayInputStream arr = new ByteArrayInputStream(networkResponse.data);
        InputStreamReader in = new InputStreamReader(arr);
        return new JsonReader(in);
    }

    @Override
    protected void deliverResponse(T response) {
        mListener.onResponse(response, mResponseHeaders);
    }

    @Override
    public String getBodyContentType() {
        return "application/json";
    }
}
