/*
 * Posts a device id and the list of bookings tied to it, each booking given as its reservation
 * code and its main passenger's names. The JSON body is built once in the constructor and returned
 * as is by getBody(). This skips the base class's getParams() path, so the bookings can be nested
 * objects. The reply body is not read.
 */
package se.ixtalin.capi.volley.requests;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capi.models.booking.Passenger;
import se.ixtalin.capi.models.keys.MobileKeysUpdateDeviceResponseModel;
import se.ixtalin.capi.volley.header.VolleyHttpHeaderProvider;

import timber.log.Timber;

public class MobileKeysUpdateDeviceRequest extends BaseRequest<MobileKeysUpdateDeviceResponseModel> {
    private static final String KEY_DEVICE_ID = "deviceId";
    private static final String KEY_BOOKINGS = "bookings";
    private static final String KEY_BOOKING_NUMBER = "bookingNumber";
    private static final String KEY_BOOKING_FIRST_NAME = "firstName";
    private static final String KEY_BOOKING_LAST_NAME = "lastName";

    private JSONObject mJSONBodyObject;

    public MobileKeysUpdateDeviceRequest(String url, String deviceId, List<BookingModel> bookings,
                                         ResponseListener responseListener,
                                         Response.ErrorListener errorListener, VolleyHttpHeaderProvider headerProvider) {
        super(Request.Method.POST, url, responseListener, errorListener, headerProvider);

        mJSONBodyObject = new JSONObject();
        try {
            mJSONBodyObject.put(KEY_DEVICE_ID, deviceId);
            final JSONArray jsonBookingsArray = new JSONArray();
            // Example: three bookings where one has no main passenger give a bookings array of two
            // objects, and an empty list gives [].
            for (BookingModel booking : bookings) {
                final Passenger passenger = booking.getMainPassenger();
                // Without a main passenger there are no names to send, so the booking is left out
                // entirely.
                if (passenger == null) continue;

                final JSONObject jsonBookingObject = new JSONObject();
                // Keyed bookingNumber in the body, although the value is the reservation code.
                jsonBookingObject.put(KEY_BOOKING_NUMBER, booking.getReservationCode());
                jsonBookingObject.put(KEY_BOOKING_FIRST_NAME, passenger.getFirstName());
                jsonBookingObject.put(KEY_BOOKING_LAST_NAME, passenger.getLastName());

                jsonBookingsArray.put(jsonBookingObject);
            }
            mJSONBodyObject.put(KEY_BOOKINGS, jsonBookingsArray);
        } catch (JSONException e) {
            Timber.d(e);
        }
    }

    @Override
    protected Response<MobileKeysUpdateDeviceResponseModel> parseNetworkResponse(NetworkResponse response) {
        MobileKeysUpdateDeviceResponseModel responseModel = new MobileKeysUpdateDeviceResponseModel();
        return Response.success(responseModel, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        return mJSONBodyObject.toString().getBytes();
    }
}
