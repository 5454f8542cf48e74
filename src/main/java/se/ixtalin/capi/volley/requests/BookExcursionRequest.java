/*
 * Posts an excursion booking as a JSON body holding start and end times, allotment type, sequence
 * number and an array of passenger ids. The body is built once in the constructor and returned by
 * getBody(), which bypasses the string-only getParams() path of the base class so numbers stay
 * numeric. The reply body is not read, and success yields an empty response model.
 */
package se.ixtalin.capi.volley.requests;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import se.ixtalin.capi.models.BookExcursionResponseModel;
import se.ixtalin.capi.volley.header.VolleyHttpHeaderProvider;

import timber.log.Timber;

public class BookExcursionRequest extends BaseRequest<BookExcursionResponseModel> {
    private static final String KEY_START_TIME = "startDateTime";
    private static final String KEY_END_TIME = "endDateTime";
    private static final String KEY_PASSENGERS = "passengers";
    private static final String KEY_ALLOTMENT_TYPE = "allotmentType";
    private static final String KEY_SEQUENCE_NUMBER = "sequenceNumber";
    private JSONObject mJSONBodyObject;

    public BookExcursionRequest(String url, String startTime, String endTime, int[] passengerIds,
                                String allotmentType, int sequenceNumber,
                                ResponseListener responseListener,
                                Response.ErrorListener errorListener,
                                VolleyHttpHeaderProvider headerProvider) {
        super(Request.Method.POST, url, responseListener, errorListener, headerProvider);

        // put() keeps the int sequence number as a JSON number, and a null String value leaves its
        // key out of the object.
        mJSONBodyObject = new JSONObject();
        try {
            mJSONBodyObject.put(KEY_START_TIME, startTime);
            mJSONBodyObject.put(KEY_END_TIME, endTime);
            mJSONBodyObject.put(KEY_ALLOTMENT_TYPE, allotmentType);
            mJSONBodyObject.put(KEY_SEQUENCE_NUMBER, sequenceNumber);

            JSONArray jsonArray = new JSONArray();
            // Example: passengerIds {3, 7} becomes "passengers":[3,7], and an empty array gives
            // [].
            for (int passengerId : passengerIds) {
                jsonArray.put(passengerId);
            }
            mJSONBodyObject.put(KEY_PASSENGERS, jsonArray);
        } catch (JSONException e) {
            Timber.d(e);
        }
    }

    @Override
    protected Response<BookExcursionResponseModel> parseNetworkResponse(NetworkResponse response) {
        BookExcursionResponseModel bookExcursionResponseModel = new BookExcursionResponseModel();
        return Response.success(bookExcursionResponseModel, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        return mJSONBodyObject.toString().getBytes();
    }
}
