/*
 * Reads a JSON array of booking objects into a list, handing each object to a fresh BookingModel
 * that parses itself from the same reader. The top-level value is an array rather than an object,
 * so no links or forms are read.
 */
package se.ixtalin.capi.models;

import com.github.kevinsawicki.halligan.Resource;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capi.halligan.TcResource;
import se.ixtalin.capi.models.booking.BookingModel;

public class BookingsPageModel extends TcResource {

    // ------------------------------------------------------------------------
    // serialVersionUID
    // ------------------------------------------------------------------------

    private static final long serialVersionUID = 7939054525881287004L;

    // ------------------------------------------------------------------------
    // instance variables
    // ------------------------------------------------------------------------
    @SerializedName(value = "bookings", alternate = { "mBookings" })
    private final List<BookingModel> mBookings = new ArrayList<BookingModel>();

    // ------------------------------------------------------------------------
    // public methods
    // ------------------------------------------------------------------------

    @Override
    public Resource parse(final JsonReader reader) throws IOException {
        // Clearing first makes a repeated parse replace the earlier bookings instead of appending
        // to them.
        mBookings.clear();

        reader.beginArray();
        // Each BookingModel.parse must consume exactly one object, so that the next peek sees the
        // following element or the end of the array.
        while(reader.hasNext() && reader.peek() == JsonToken.BEGIN_OBJECT) {
            final BookingModel booking = new BookingModel();
            booking.parse(reader);
            mBookings.add(booking);
        }

        // The loop ends on the first element that is not an object, and endArray needs that point
        // to be the end of the array.
        reader.endArray();

        return this;
    }

    // ------------------------------------------------------------------------
    // getters
    // ------------------------------------------------------------------------

    public List<BookingModel> getBookings() {
        // The live list, which the next parse clears.
        return mBookings;
    }

}
