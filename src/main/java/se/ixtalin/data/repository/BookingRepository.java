package se.ixtalin.data.repository;

import androidx.annotation.NonNull;

import java.util.Date;
import java.util.List;

import se.ixtalin.capi.models.booking.BookingModel;

public interface BookingRepository {

    /**
     * This is distinct from the package-level Callback<T>. Implementations of this interface see
     * this one under the plain name Callback.
     */
    interface Callback {

        void onLoadFromFile();

    }

    /**
     * Makes sure the booking data is loaded
     *
     * @param callback notified when data is loaded from file
     */
    void ensureLoadedData(Callback callback);


    BookingModel getBooking(String reservationCode);

    BookingModel getFirstOngoingBooking(Date now);

    List<BookingModel> getPastTrips(Date from);

    @NonNull
    List<BookingModel> getAllBookingsEndingAfterDate(Date from);


    @NonNull
    List<BookingModel> getAllBookings();

    /**
     *  Clears blacklisted bookings
     */
    void clearBookingsBlacklist();

}
