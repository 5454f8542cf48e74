/*
 * Wraps one BookingModel as a Persistable; BookingModelPersister keeps one wrapper per file and
 * names that file from the wrapped model.
 */
package se.ixtalin.capp.persistence.booking;

import com.google.gson.annotations.SerializedName;

import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capp.interfaces.Persistable;

public class PersistibleBookingModel implements Persistable {

    private static final long serialVersionUID = -2647063082065662840L;

    /**
     * Gson writes this field as "booking" and also accepts "mBookingModel" when reading.
     */
    @SerializedName(value = "booking", alternate = "mBookingModel")
    private BookingModel mBookingModel;

    public PersistibleBookingModel(BookingModel bookingModel) {
        mBookingModel = bookingModel;
    }

    public BookingModel getBookingModel() {
        return mBookingModel;
    }

    public void setBookingModel(BookingModel bookingModel) {
        mBookingModel = bookingModel;
    }

    @Override
    public String toString() {
        return " PersistibleBooking: ("
                + (mBookingModel != null ? mBookingModel.toString() : "null")
                + " )";
    }

    @Override
    public boolean isValid() {
        // An empty wrapper is invalid, and a set model must also pass its own check.
        return mBookingModel != null && mBookingModel.isValid();
    }

}
