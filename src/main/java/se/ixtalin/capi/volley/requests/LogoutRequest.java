/*
 * Posts a logout carrying the refresh token as a JSON string field, and treats any successful
 * reply as done without reading its body.
 */
package se.ixtalin.capi.volley.requests;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.HashMap;
import java.util.Map;

import se.ixtalin.capi.models.LogoutResponseModel;
import se.ixtalin.capi.volley.header.VolleyHttpHeaderProvider;

public class LogoutRequest extends BaseRequest<LogoutResponseModel> {

    private Map<String, String> mPostParameters = new HashMap<>();

    public LogoutRequest(String refreshToken, String url,
                         ResponseListener<LogoutResponseModel> responseListener,
                         Response.ErrorListener errorListener, VolleyHttpHeaderProvider headerProvider) {
        super(Request.Method.POST, url, responseListener, errorListener, headerProvider);
        // With a null token nothing is added, and the body becomes "{}".
        if (refreshToken != null) {
            mPostParameters.put("refreshToken", refreshToken);
        }
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Base parameters, none by default, are merged in and overwrite the token key if they
        // share it.
        Map<String, String> originalParams = super.getParams();
        if (originalParams != null && !originalParams.isEmpty()) {
            mPostParameters.putAll(originalParams);
        }
        return mPostParameters;
    }

    @Override
    protected Response<LogoutResponseModel> parseNetworkResponse(NetworkResponse response) {
        // Success needs only the status; the response data is not parsed.
        return Response.success(new LogoutResponseModel(), HttpHeaderParser.parseCacheHeaders(response));
    }
}
