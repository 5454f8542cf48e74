/*
 * Generic GET that builds a model of the class it is given and fills it by parsing the HAL JSON
 * reply. The raw response headers are stored before parsing, so the success delivery passes them
 * to the listener along with the model.
 */
package se.ixtalin.capi.volley.requests;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

import se.ixtalin.capi.halligan.TcResource;
import se.ixtalin.capi.util.Log;
import se.ixtalin.capi.volley.header.VolleyHttpHeaderProvider;

public class HalRequest<T extends TcResource> extends BaseRequest<T> {
    private static final String TAG = HalRequest.class.getSimpleName();

    private Class<T> mClass;

    public HalRequest(String url, Class<T> clazz, ResponseListener responseListener,
                      Response.ErrorListener errorListener, VolleyHttpHeaderProvider headerProvider) {
        super(Request.Method.GET, url, responseListener, errorListener, headerProvider);
        mClass = clazz;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // Reflection needs an accessible no-argument constructor on T. If creation fails, the
            // catches below turn it into a ParseError instead of a crash.
            T instance = mClass.newInstance();
            try {
                mResponseHeaders = response.headers;
                JsonReader reader = getJsonReader(response);
                instance.parse(reader);
                return Response.success(instance, HttpHeaderParser.parseCacheHeaders(response));
            } catch (IOException e) {
                // Logs the URL whose reply failed to parse before reporting a ParseError.
                Log.w(TAG, "Error requesting: " + getUrl());
                Log.w(TAG, e);
                return Response.error(new ParseError(e));
            }
        } catch (InstantiationException e) {
            return Response.error(new ParseError(e));
        } catch (IllegalAccessException e) {
            return Response.error(new ParseError(e));
        }
    }
}
