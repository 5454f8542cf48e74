/*
 * Sends a PUT that adds a booking, with the booking details carried in the URL built from the base
 * url, and parses the reply body into a bookings page model. Error routing, headers and the empty
 * JSON body come from the base classes.
 */
package se.ixtalin.capi.volley.requests;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

import se.ixtalin.capi.UrlHelper;
import se.ixtalin.capi.models.BookingsPageModel;
import se.ixtalin.capi.volley.header.VolleyHttpHeaderProvider;

public class AuthedAddBookingRequest extends BaseRequest<BookingsPageModel> {
    private static final String TAG = AuthedAddBookingRequest.class.getSimpleName();

    public AuthedAddBookingRequest(String url, String bookingNumber, String firstName,
                                   String lastName, ResponseListener<BookingsPageModel> bookingsPageModelResponseListener,
                                   Response.ErrorListener errorListener, VolleyHttpHeaderProvider headerProvider) {
        // PUT with no parameters, so the inherited getBody() sends "{}". The booking number and
        // names travel only in the URL.
        super(Request.Method.PUT, UrlHelper.getGetBookingUrl(url, bookingNumber, firstName, lastName), bookingsPageModelResponseListener, errorListener, headerProvider);
    }

    @Override
    protected Response<BookingsPageModel> parseNetworkResponse(NetworkResponse response) {
        // The reader streams the raw response bytes, and parse() consumes it to fill the fresh
        // model.
        JsonReader jsonReader = getJsonReader(response);
        BookingsPageModel bookingsPageModel = new BookingsPageModel();
        try {
            bookingsPageModel.parse(jsonReader);
            return Response.success(bookingsPageModel, HttpHeaderParser.parseCacheHeaders(response));
        } catch (IOException e) {
            return Response.error(new ParseError(e));
        }
    }
}
