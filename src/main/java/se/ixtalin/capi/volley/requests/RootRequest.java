/*
 * Fetches the root endpoint as a HAL resource. It passes the URL, both listeners and the header
 * provider to HalRequest, along with RootModel.class as the type to parse the response into.
 */
package se.ixtalin.capi.volley.requests;

import com.android.volley.Response;

import se.ixtalin.capi.models.RootModel;
import se.ixtalin.capi.volley.header.VolleyHttpHeaderProvider;

/**
 * HAL request for the root endpoint
 */
public class RootRequest extends HalRequest<RootModel> {

    public RootRequest(String url,
                       JsonReaderRequest.ResponseListener<RootModel> responseListener,
                       Response.ErrorListener errorListener, VolleyHttpHeaderProvider httpHeaderProvider) {

        super(url, RootModel.class, responseListener, errorListener, httpHeaderProvider);
    }
}
