/*
 * Posts a new member signup whose body is a JSON object of string fields from getParams(), either
 * email with password or email alone. The inherited getBody() turns the map into JSON. The reply
 * body is not read, and success yields an empty response model.
 */
package se.ixtalin.capi.volley.requests;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.HashMap;
import java.util.Map;

import se.ixtalin.capi.models.CreateMemberResponseModel;
import se.ixtalin.capi.volley.header.VolleyHttpHeaderProvider;

public class CreateMemberRequest extends BaseRequest<CreateMemberResponseModel> {
    private static final String KEY_EMAIL = "email";
    private static final String KEY_PASSWORD = "password";

    private Map<String, String> mPostParameters = new HashMap<>();

    public CreateMemberRequest(String url, String email, String password,
                               ResponseListener<CreateMemberResponseModel> responseListener,
                               Response.ErrorListener errorListener, VolleyHttpHeaderProvider headerProvider) {
        super(Request.Method.POST, url, responseListener, errorListener, headerProvider);
        mPostParameters.put(KEY_EMAIL, email);
        mPostParameters.put(KEY_PASSWORD, password);
    }

    /**
     * Leaves the password out, so the body carries only the email key.
     */
    public CreateMemberRequest(String url, String email,
                               ResponseListener<CreateMemberResponseModel> responseListener,
                               Response.ErrorListener errorListener, VolleyHttpHeaderProvider headerProvider) {
        super(Request.Method.POST, url, responseListener, errorListener, headerProvider);
        mPostParameters.put(KEY_EMAIL, email);

    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Volley's base getParams() returns null, so nothing is merged by default. Any entries a
        // superclass does supply overwrite the same keys here.
        Map<String, String> originalParams = super.getParams();
        if (originalParams != null && !originalParams.isEmpty()) {
            mPostParameters.putAll(originalParams);
        }
        return mPostParameters;
    }

    @Override
    protected Response<CreateMemberResponseModel> parseNetworkResponse(NetworkResponse response) {
        // Only the status and cache headers are used; the response data is ignored.
        CreateMemberResponseModel createMemberResponseModel = new CreateMemberResponseModel();
        return Response.success(createMemberResponseModel, HttpHeaderParser.parseCacheHeaders(response));
    }
}
