/*
 * Answers booking queries from the BookingManager that a BookingsPersister currently holds in
 * memory, and never reads files itself. ensureLoadedData passes loading to the shared
 * LoadPersistedDataHelper. Each query fetches the current manager and delegates to it. Because of
 * that, persisted bookings appear only after loading has filled the persister. With no manager
 * held, the single-booking lookups and getPastTrips return null, while the two @NonNull list
 * methods return an empty list.
 */
package se.ixtalin.capp.dao.impl;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capp.bookings.BookingManager;
import se.ixtalin.capp.helpers.persistence.LoadPersistedDataHelper;
import se.ixtalin.capp.persistence.booking.BookingsPersister;
import se.ixtalin.data.dao.BookingDao;

public class BookingPersisterDao implements BookingDao {

    @NonNull private final BookingsPersister persister;

    @NonNull private final LoadPersistedDataHelper loadHelper;

    public BookingPersisterDao(@NonNull final BookingsPersister persister, @NonNull final LoadPersistedDataHelper loadHelper) {
        this.persister = persister;
        this.loadHelper = loadHelper;
    }

    @Override
    public void ensureLoadedData(@NonNull final Callback callback) {
        // Passes null as the helper's first argument and routes the helper's completion to
        // callback.onLoadFromFile through a method reference.
        loadHelper.loadAllPersistedData(null, callback::onLoadFromFile);
    }

    @Override
    public BookingModel load(final String bookingNumber) {
        BookingModel bookingModel = null;
        // The manager is null until something has been loaded into or set on the persister.
        final BookingManager manager = persister.getPersistedObject();

        if (manager != null) {
            bookingModel = manager.getBookingModel(bookingNumber);
        }

        // A booking that fails isValid is reported as missing, the same as an unknown booking
        // number.
        if (bookingModel == null || !bookingModel.isValid()) {
            bookingModel = null;
        }

        return bookingModel;
    }

    @Override
    public BookingModel loadFirstOngoing(Date whenDate) {
        BookingModel bookingModel = null;
        final BookingManager manager = persister.getPersistedObject();

        if (manager != null) {
            // whenDate is handed to the manager, which decides which booking counts as the first
            // ongoing trip.
            bookingModel = manager.getFirstOngoingTrip(whenDate);
        }

        if (bookingModel == null || !bookingModel.isValid()) {
            bookingModel = null;
        }

        return bookingModel;
    }

    @Override
    public List<BookingModel> getPastTrips(final Date today) {
        // Unlike the other list queries, this starts from null, so callers must null-check when no
        // manager is held.
        List<BookingModel> pastTrips = null;
        final BookingManager manager = persister.getPersistedObject();

        if (manager != null) {
            pastTrips = manager.getAllBookingModelsEndingBeforeDate(today);
        }

        return pastTrips;
    }

    @NonNull
    @Override
    public List<BookingModel> getAllBookingsEndingAfterDate(final Date date) {
        // Collections.emptyList() is immutable, so adding to the result when no manager is held
        // throws UnsupportedOperationException.
        List<BookingModel> bookings = Collections.emptyList();
        final BookingManager manager = persister.getPersistedObject();

        if (manager != null) {
            bookings = manager.getAllBookingModelsEndingAfterDate(date);
        }

        return bookings;
    }

    @NonNull
    @Override
    public List<BookingModel> getAllBookings() {
        List<BookingModel> allBookings = Collections.emptyList();
        final BookingManager manager = persister.getPersistedObject();

        if (manager != null) {
            allBookings = manager.getAllBookingModels();
        }

        return allBookings;
    }

    @Override
    public void clearBookingsBlacklist() {
        // Does nothing without a held manager; the change is made on the in-memory manager only,
        // as nothing here saves it.
        final BookingManager manager = persister.getPersistedObject();
        if (manager != null) {
            manager.clearBookingBlacklist();
        }
    }
}
