/*
 * Signs in by posting email and password, plus a return URL when one is given, and parses the
 * reply into an authentication response model. The fields travel through getParams(), which the
 * inherited getBody() serializes as a JSON object of strings. The email and password key constants
 * are public.
 */
package se.ixtalin.capi.volley.requests;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import se.ixtalin.capi.models.AuthenticationResponseModel;
import se.ixtalin.capi.volley.header.VolleyHttpHeaderProvider;

public class EmailAuthenticationRequest extends BaseRequest<AuthenticationResponseModel> {
    public static final String KEY_EMAIL = "email";
    public static final String KEY_PASSWORD = "password";
    private static final String KEY_RETURN_URL = "returnUrl";

    private Map<String, String> mPostParameters = new HashMap<>();

    public EmailAuthenticationRequest(String url, String email, String password, String returnUrl,
                                      ResponseListener<AuthenticationResponseModel> responseListener,
                                      Response.ErrorListener errorListener, VolleyHttpHeaderProvider headerProvider) {
        super(Request.Method.POST, url, responseListener, errorListener, headerProvider);
        mPostParameters.put(KEY_EMAIL, email);
        mPostParameters.put(KEY_PASSWORD, password);
        // A null returnUrl is left out of the map rather than sent, so the body then has only two
        // keys.
        if (returnUrl != null) {
            mPostParameters.put(KEY_RETURN_URL, returnUrl);
        }
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Merging super's parameters lets base-class entries win on clashing keys. With Volley's
        // default null map, the body holds just these fields.
        Map<String, String> originalParams = super.getParams();
        if (originalParams != null && !originalParams.isEmpty()) {
            mPostParameters.putAll(originalParams);
        }
        return mPostParameters;
    }

    @Override
    protected Response<AuthenticationResponseModel> parseNetworkResponse(NetworkResponse response) {
        // parse() fills the model from the streamed body. An IOException from bad JSON becomes a
        // ParseError for the error listener rather than a success.
        JsonReader jsonReader = getJsonReader(response);
        AuthenticationResponseModel authenticationResponseModel = new AuthenticationResponseModel();
        try {
            authenticationResponseModel.parse(jsonReader);
            return Response
                .success(authenticationResponseModel, HttpHeaderParser.parseCacheHeaders(response));
        } catch (IOException e) {
            return Response.error(new ParseError(e));
        }
    }
}
