/*
 * Implements BookingRepository by passing each call straight to the booking DAO, adding no caching
 * or filtering of its own.
 */
package se.ixtalin.data.repository;

import androidx.annotation.NonNull;

import java.util.Date;
import java.util.List;

import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.data.dao.BookingDao;

public class BookingRepositoryImpl implements BookingRepository {

    private BookingDao dao;

    public BookingRepositoryImpl(@NonNull BookingDao dao) {
        this.dao = dao;
    }

    @Override
    public void ensureLoadedData(@NonNull Callback callback) {
        // The method reference binds callback at once, so a null callback throws
        // NullPointerException here before the DAO runs. The DAO receives an adapter that calls
        // onLoadFromFile.
        dao.ensureLoadedData(callback::onLoadFromFile);
    }

    @Override
    public BookingModel getBooking(String reservationCode) {
        return dao.load(reservationCode);
    }

    @Override
    public BookingModel getFirstOngoingBooking(Date now) {
        return dao.loadFirstOngoing(now);
    }


    @Override
    public List<BookingModel> getPastTrips(Date from) {
        return dao.getPastTrips(from);
    }

    @NonNull
    @Override
    public List<BookingModel> getAllBookingsEndingAfterDate(Date from) {
        return dao.getAllBookingsEndingAfterDate(from);
    }

    @NonNull
    @Override
    public List<BookingModel> getAllBookings() {
        return dao.getAllBookings();
    }

    @Override
    public void clearBookingsBlacklist() {
        // Blacklist handling lives entirely in the DAO; this method adds nothing.
        dao.clearBookingsBlacklist();
    }
}
