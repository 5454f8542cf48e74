/*
 * Registers the device for push notifications by posting its id, a messaging token, whether
 * notifications are on, an optional channel id and the bookings to notify about. The JSON body is
 * built once in the constructor, and getBody() returns it directly. This keeps the boolean a JSON
 * boolean and the bookings nested objects, instead of passing them through string-only
 * getParams(). The reply body is not read, and success yields an empty response model.
 */
package se.ixtalin.capi.volley.requests;

import androidx.annotation.Nullable;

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
import se.ixtalin.capi.models.push.PushRegisterDeviceResponseModel;
import se.ixtalin.capi.volley.header.VolleyHttpHeaderProvider;

import timber.log.Timber;

public class PushRegisterDeviceRequest extends BaseRequest<PushRegisterDeviceResponseModel> {
    private static final String KEY_DEVICE_ID = "deviceId";
    private static final String KEY_FIREBASE_TOKEN = "firebaseToken";
    private static final String KEY_NOTIFICATIONS_ENABLED = "notificationsEnabled";
    private static final String KEY_URBAN_AIRSHIP_CHANNEL_ID = "urbanAirshipChannelId";
    private static final String KEY_BOOKINGS = "bookings";
    private static final String KEY_BOOKING_NUMBER = "bookingNumber";
    private static final String KEY_BOOKING_FIRST_NAME = "firstName";
    private static final String KEY_BOOKING_LAST_NAME = "lastName";

    private JSONObject mJSONBodyObject;

    public PushRegisterDeviceRequest(String url, String deviceId, String firebaseToken, @Nullable String urbanAirshipChannelId, boolean notificationsEnabled, List<BookingModel> bookings,
                                      ResponseListener responseListener,
                                     Response.ErrorListener errorListener, VolleyHttpHeaderProvider headerProvider) {
        super(Request.Method.POST, url, responseListener, errorListener, headerProvider);

        mJSONBodyObject = new JSONObject();
        try {
            mJSONBodyObject.put(KEY_DEVICE_ID, deviceId);
            mJSONBodyObject.put(KEY_FIREBASE_TOKEN, firebaseToken);
            // Stored as a JSON boolean, true or false, not as a string.
            mJSONBodyObject.put(KEY_NOTIFICATIONS_ENABLED, notificationsEnabled);
            // The channel id key is added only when a value is given, so a null id leaves it out
            // of the body.
            if (urbanAirshipChannelId != null) {
                mJSONBodyObject.put(KEY_URBAN_AIRSHIP_CHANNEL_ID, urbanAirshipChannelId);
            }

            final JSONArray jsonBookingsArray = new JSONArray();
            // Each booking with a main passenger becomes {bookingNumber, firstName, lastName},
            // taken from its reservation code and that passenger. Bookings without one are
            // skipped, so two bookings where one lacks a passenger yield a one-element array.
            for (BookingModel booking : bookings) {
                final Passenger passenger = booking.getMainPassenger();
                if (passenger == null) continue;

                final JSONObject jsonBookingObject = new JSONObject();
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
    protected Response<PushRegisterDeviceResponseModel> parseNetworkResponse(NetworkResponse response) {
        // Only the status matters; the model is created empty.
        PushRegisterDeviceResponseModel responseModel = new PushRegisterDeviceResponseModel();
        return Response.success(responseModel, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        return mJSONBodyObject.toString().getBytes();
    }
}
