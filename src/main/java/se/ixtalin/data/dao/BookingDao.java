/*
 * Gives read access to stored bookings, with lookups by trip id, by date, for the first ongoing
 * booking and for past trips, and with clearing of a blacklist; ensureLoadedData takes a Callback
 * that reports when the data was loaded from a file.
 */
package se.ixtalin.data.dao;

import androidx.annotation.NonNull;

import java.util.Date;
import java.util.List;

import se.ixtalin.capi.models.booking.BookingModel;

public interface BookingDao {

    /**
     * Notifies about the source of the data
     */
    interface Callback {
        void onLoadFromFile();
    }

    @NonNull
    List<BookingModel> getAllBookings();

    @NonNull
    List<BookingModel> getAllBookingsEndingAfterDate(Date date);

    void ensureLoadedData(@NonNull Callback cb);

    BookingModel load(String tripId);

    BookingModel loadFirstOngoing(Date timestamp);

    void clearBookingsBlacklist();

    List<BookingModel> getPastTrips(Date timestamp);
}
