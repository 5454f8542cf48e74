/*
 * Sends a password-reset request as an HTTP POST whose form body holds the given email address,
 * and turns any successful response into an empty ResetPasswordResponseModel. The constructor
 * stores the email in a parameter map. Volley later calls getParams to build the body and
 * parseNetworkResponse once a response arrives.
 */
package se.ixtalin.capi.volley.requests;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.HashMap;
import java.util.Map;

import se.ixtalin.capi.models.ResetPasswordResponseModel;
import se.ixtalin.capi.volley.header.VolleyHttpHeaderProvider;

/**
 * Reset password request
 */
public class ResetPasswordRequest extends BaseRequest<ResetPasswordResponseModel> {

    public static final String KEY_EMAIL = "email";

    private Map<String, String> mPostParameters = new HashMap<>();

    public ResetPasswordRequest(String url, String email,
                                JsonReaderRequest.ResponseListener<ResetPasswordResponseModel> responseListener,
                                Response.ErrorListener errorListener,
                                VolleyHttpHeaderProvider httpHeaderProvider) {

        super(Request.Method.POST, url, responseListener, errorListener, httpHeaderProvider);
        mPostParameters.put(KEY_EMAIL, email);
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {

        // Parameters supplied by the superclass are merged into the email map, and the merged map
        // is what gets sent.
        Map<String, String> originalParams = super.getParams();

        if (originalParams != null && !originalParams.isEmpty()) {
            // putAll runs after the email was stored, so a superclass parameter also keyed "email"
            // would replace it. The field map is changed in place, so the merged entries stay in
            // it.
            mPostParameters.putAll(originalParams);
        }

        return mPostParameters;
    }

    @Override
    protected Response<ResetPasswordResponseModel> parseNetworkResponse(NetworkResponse response) {

        // The response body is never read. Only the cache headers are parsed, so any successful
        // status gives the same empty model.
        return Response.success(new ResetPasswordResponseModel(), HttpHeaderParser.parseCacheHeaders(response));
    }
}
