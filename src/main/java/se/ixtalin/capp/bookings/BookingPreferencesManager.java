/*
 * Keeps booking preferences in a map keyed by reservation code, so each code has at most one
 * preferences model, and persists the map under the "bookingPreferences" name. Callers add,
 * replace, look up and delete entries through the reservation code, or read or clear them all at
 * once.
 */
package se.ixtalin.capp.bookings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.ixtalin.capp.interfaces.Persistable;
import se.ixtalin.data.dao.entity.BookingPreferencesModel;

public class BookingPreferencesManager implements Persistable {

    private static final long serialVersionUID = -3715303986462959072L;

    @SerializedName("bookingPreferences")
    private Map<String, BookingPreferencesModel> bookingPreferences = new HashMap<>();

    @NonNull
    public List<BookingPreferencesModel> getAllBookingPreferences() {
        // Returns a new list, so adding or removing items in it leaves the map unchanged. Its
        // order follows HashMap iteration and is not stable.
        return new ArrayList<>(bookingPreferences.values());
    }

    @Nullable
    public BookingPreferencesModel getBookingPreferencesModel(@NonNull String reservationCode) {
        return bookingPreferences.get(reservationCode);
    }

    public void setBookingPreferencesModel(@NonNull BookingPreferencesModel model) {
        // The key comes from the model itself, so setting a model whose code is already stored
        // replaces the earlier model.
        bookingPreferences.put(model.getReservationCode(), model);
    }

    public void deleteBookingPreferencesModel(@NonNull String reservationCode) {
        bookingPreferences.remove(reservationCode);
    }

    public void deleteAllBookingPreferences() {
        bookingPreferences.clear();
    }

    @Override
    public boolean isValid() {
        // Always true, even when the map is empty.
        return true;
    }
}
