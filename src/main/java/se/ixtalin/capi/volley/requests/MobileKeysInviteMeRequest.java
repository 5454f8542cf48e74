/*
 * Posts the device id as a JSON string field to ask for a mobile key invitation, then parses the
 * reply into an invite-me response model. The id goes through getParams(), which the inherited
 * getBody() serializes, so the body is {"deviceId": ...}.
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

import se.ixtalin.capi.models.keys.MobileKeysInviteMeResponseModel;
import se.ixtalin.capi.volley.header.VolleyHttpHeaderProvider;

public class MobileKeysInviteMeRequest extends BaseRequest<MobileKeysInviteMeResponseModel> {
    private static final String KEY_DEVICE_ID = "deviceId";

    private Map<String, String> mPostParameters = new HashMap<>();

    public MobileKeysInviteMeRequest(String url, String deviceId,
                                     ResponseListener responseListener,
                                     Response.ErrorListener errorListener,
                                     VolleyHttpHeaderProvider headerProvider) {
        super(Request.Method.POST, url, responseListener, errorListener, headerProvider);
        mPostParameters.put(KEY_DEVICE_ID, deviceId);
    }

    @Override
    protected Response<MobileKeysInviteMeResponseModel> parseNetworkResponse(NetworkResponse response) {
        // The body is streamed into the fresh model. Malformed JSON throws IOException, which is
        // reported as a ParseError so the error listener is called instead of the success
        // listener.
        JsonReader jsonReader = getJsonReader(response);
        MobileKeysInviteMeResponseModel inviteMeResponseModel = new MobileKeysInviteMeResponseModel();
        try {
            inviteMeResponseModel.parse(jsonReader);
            return Response.success(inviteMeResponseModel, HttpHeaderParser.parseCacheHeaders(response));
        } catch (IOException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Volley's default getParams() is null, so normally only the device id is sent. Any base
        // entries would replace keys of the same name.
        Map<String, String> originalParams = super.getParams();
        if (originalParams != null && !originalParams.isEmpty()) {
            mPostParameters.putAll(originalParams);
        }
        return mPostParameters;
    }
}
