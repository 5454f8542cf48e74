/*
 * Sends a POST whose form parameters hold the refresh token and parses the JSON reply into an
 * AuthenticationResponseModel, handing it to the response listener, or a ParseError to the error
 * listener.
 */
package se.ixtalin.capi;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import se.ixtalin.capi.models.AuthenticationResponseModel;
import se.ixtalin.capi.volley.header.VolleyHttpHeaderProvider;
import se.ixtalin.capi.volley.requests.BaseRequest;
import se.ixtalin.capi.volley.requests.JsonReaderRequest;

public class RefreshAccessTokenRequest extends BaseRequest<AuthenticationResponseModel> {

    /**
     * Form parameters for the body; without a refresh token the map starts empty and no token
     * parameter is sent.
     */
    private Map<String, String> mPostParameters;

    public RefreshAccessTokenRequest(String url, String refreshToken, JsonReaderRequest.ResponseListener<AuthenticationResponseModel> responseListener, Response.ErrorListener errorListener, VolleyHttpHeaderProvider headerProvider) {
        super(Method.POST, url, responseListener, errorListener, headerProvider);
        mPostParameters = new HashMap<>();
        if (refreshToken != null) {
            mPostParameters.put("refreshToken", refreshToken);
        }
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = super.getParams();

        if (params != null && !params.isEmpty()) {
            // Parameters from the superclass are merged into the same map on each call, overriding
            // the refresh token if they use the same key.
            mPostParameters.putAll(params);
        }
        return mPostParameters;
    }

    @Override
    protected Response<AuthenticationResponseModel> parseNetworkResponse(NetworkResponse response) {
        JsonReader jsonReader = getJsonReader(response);
        AuthenticationResponseModel responseModel = new AuthenticationResponseModel();
        try {
            responseModel.parse(jsonReader);
            return Response.success(responseModel, HttpHeaderParser.parseCacheHeaders(response));
        } catch (IOException e) {
            return Response.error(new ParseError(e));
        }

    }
}
