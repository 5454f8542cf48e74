package se.ixtalin.capp.bookings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.core.util.Pair;

import com.github.kevinsawicki.halligan.Link;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capp.interfaces.Persistable;
import se.ixtalin.capp.persistence.booking.BookingModelPersister;
import se.ixtalin.capp.persistence.booking.PersistedBookingMetadata;
import se.ixtalin.capp.util.DateUtil;

/**
 * Holds two parallel lists, booking models and their metadata, where metadata entry i always
 * describes model i. Only the metadata and the blacklist are persisted with the manager.
 */
public class BookingManager implements Persistable {

    private static final long serialVersionUID = -8367971877100840298L;

    /**
     * When reading, the key mBookingsMetadata is also accepted for this list.
     */
    @SerializedName(value = "bookingsMetadata", alternate = "mBookingsMetadata")
    private List<PersistedBookingMetadata> mBookingsMetadata = new ArrayList<PersistedBookingMetadata>();

    /**
     * Reservation codes in this set are skipped by the date queries and by the new-booking checks.
     * The synchronized set makes each single add, remove or contains call thread safe.
     */
    @SerializedName(value = "bookingBlacklist", alternate = "mBookingBlacklist")
    private Set<String> mBookingBlacklist = Collections.synchronizedSet(new HashSet<String>());

    /** This will be loaded from separate files and thus not be persisted together with the manager. */
    private transient List<BookingModel> mBookingModels = new ArrayList<BookingModel>();

    public BookingManager() {
        if (mBookingModels == null) {
            mBookingModels = new ArrayList<BookingModel>();
        }
    }

    /**
     * Sets the loaded booking models.
     */
    public void setLoadedBookingModels(@NonNull List<BookingModel> bookingModels) {
        // Sets the booking models
        mBookingModels.clear();
        // The metadata is then rebuilt from the same list, so both lists line up index for index
        // again.
        mBookingModels.addAll(bookingModels);

        // Updates the booking metadata
        setBookingMetadata(bookingModels);
    }

    /**
     * Adds a booking model, or replaces it, if it already exists in the persisted bookings.
     */
    @VisibleForTesting
    public void addOrReplaceBookingModel(BookingModel model) {
        // This relies on BookingModel.equals. The index found here is also used for the metadata,
        // which only works while both lists stay in step.
        int bookingIndex = mBookingModels.indexOf(model);

        if (bookingIndex < 0) {
            addBooking(model);
        }
        else {
            setBooking(bookingIndex, model);
        }
    }

    /**
     * Adds a list booking models, or replaces them, if they already exists in the persisted bookings.
     */
    public void addOrReplaceBookingModels(List<BookingModel> bookingModels) {
        for (BookingModel bookingModel : bookingModels) {
            addOrReplaceBookingModel(bookingModel);
        }
    }

    /**
     * Adds a new Booking data to bookings list
     */
    private void addBooking(@NonNull BookingModel model) {
        mBookingModels.add(model);
        // Appended at the same position as the model to keep the lists aligned.
        mBookingsMetadata.add(new PersistedBookingMetadata(BookingModelPersister.getFilename(model),
                model.getStartDate(), model.getEndDate()));
    }

    /**
     * Sets a booking for a specific index in the booking list.
     * This will replace the booking at the specified index.
     */
    private void setBooking(int index, @NonNull BookingModel model) {
        mBookingModels.set(index, model);
        // Replaced at the same index as the model, for the same reason.
        mBookingsMetadata.set(index, new PersistedBookingMetadata(
                BookingModelPersister.getFilename(model), model.getStartDate(), model.getEndDate()));
    }

    /**
     * Removes a booking from bookings list
     */
    public BookingModel removeBookingModel(String reservationCode) {
        // Returns null when the code is null or no model has it.
        BookingModel removedBookingModel = null;

        if (reservationCode != null) {
            for (int position = 0; position < mBookingModels.size(); position++) {
                if (reservationCode.equals(mBookingModels.get(position).getReservationCode())) {
                    // Both lists drop the same position, so alignment holds. Only the first match
                    // is removed.
                    mBookingsMetadata.remove(position);
                    removedBookingModel = mBookingModels.remove(position);
                    break;
                }
            }
        }

        return removedBookingModel;
    }

    /**
     * Adds a booking to the blacklist.
     */
    public void addToBookingBlacklist(String reservationCode) {
        mBookingBlacklist.add(reservationCode);
    }

    /**
     * Removes all bookings from the blacklist.
     */
    public void clearBookingBlacklist() {
        mBookingBlacklist.clear();
    }

    /**
     * Removes a single booking from the blacklist.
     */
    public void removeBookingFromBlacklist(String reservationCode) {
        mBookingBlacklist.remove(reservationCode);
    }

    /**
     * Removes all booking data from the bookings list
     */
    public void removeAllBookings() {
        mBookingModels.clear();
        mBookingsMetadata.clear();
    }

    /**
     * Sorts by start date, with bookings that have no start date last.
     */
    public void sortBookings() {
        Comparator<BookingModel> comparator = getStartDateComparator();
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < mBookingModels.size(); i++) {
            order.add(i);
        }
        Collections.sort(order, (a, b) -> comparator.compare(mBookingModels.get(a), mBookingModels.get(b)));

        // The metadata is reordered the same way, so index i still describes model i.
        boolean aligned = mBookingsMetadata.size() == mBookingModels.size();
        List<BookingModel> sortedModels = new ArrayList<>();
        List<PersistedBookingMetadata> sortedMetadata = new ArrayList<>();
        for (int index : order) {
            sortedModels.add(mBookingModels.get(index));
            if (aligned) {
                sortedMetadata.add(mBookingsMetadata.get(index));
            }
        }

        mBookingModels.clear();
        mBookingModels.addAll(sortedModels);
        if (aligned) {
            mBookingsMetadata.clear();
            mBookingsMetadata.addAll(sortedMetadata);
        }
    }

    /**
     * Returns the list of all booking models.
     */
    @NonNull
    public List<BookingModel> getAllBookingModels() {
        // Returns a copy, so callers cannot change the manager's list.
        return mBookingModels == null ? new ArrayList<BookingModel>() : new ArrayList<>(mBookingModels);
    }

    /**
     * Returns a list of new bookings from the provided list.
     * Checks the IDs from the provided list and returns the new booking models,
     * as well as ones that are not in the blacklist.
     */
    @NonNull
    public List<BookingModel> getNewBookingsFromList(List<BookingModel> bookingModels) {
        List<BookingModel> newBookings = new ArrayList<>();
        for (BookingModel model : bookingModels) {
            // Known models (by equals) and blacklisted codes are both left out.
            if (mBookingModels.contains(model) == false && isInBlackList(model.getReservationCode()) == false) {
                newBookings.add(model);
            }
        }
        return newBookings;
    }

    /**
     * Returns a list of new booking Links from the provided list.
     * Checks the IDs from the provided list and returns the new booking links,
     * as well as ones that are not in the blacklist.
     */
    @NonNull
    public List<Link> getNewBookingLinks(@Nullable List<Link> links) {
        List<Link> newLinks = new ArrayList<Link>();
        if (links == null) {
            return newLinks;
        }

        for (Link link : links) {
            // Links with a null or empty name are skipped. The name is treated as the reservation
            // code.
            if (link.name != null && link.name.isEmpty() == false) {
                // This model exists only to test membership with contains.
                BookingModel model = new BookingModel(link.name);

                if (mBookingModels.contains(model) == false && isInBlackList(link.name) == false) {
                    newLinks.add(link);
                }
            }
        }
        return newLinks;
    }

    public boolean isInBlackList(String reservationCode) {
        return mBookingBlacklist.contains(reservationCode);
    }

    /**
     * Returns a booking with a specified ID, or <code>null</code> if not found.
     */
    @Nullable
    public BookingModel getBookingModel(String reservationCode) {
        // An empty list or a null code gives null without searching.
        if (mBookingModels.size() == 0 || reservationCode == null) {
            return null;
        }

        for (BookingModel model : mBookingModels) {
            if (reservationCode.equals(model.getReservationCode())) {
                return model;
            }
        }

        return null;
    }

    /**
     * Returns all bookings ending after the given date.
     *
     * @param date Date to compare the bookings' extended end dates to.
     *
     * @return A list of all bookings that end after the provided day.
     */
    public synchronized List<BookingModel> getAllBookingModelsEndingAfterDate(@NonNull Date date) {
        ArrayList<BookingModel> bookingList = new ArrayList<BookingModel>();
        // The query date is normalised by DateUtil first. If that yields null, the result is
        // empty.
        Date convertedDate = DateUtil.convertDateWithoutTimeZone(date);

        for (BookingModel model : mBookingModels) {
            if (isInBlackList(model.getReservationCode())) {
                continue;
            }

            // The booking models after the date
            if (convertedDate != null
                    && model.getExtendedEndDate() != null
                    && convertedDate.before(model.getExtendedEndDate())) {
                bookingList.add(model);
            }
        }

        return bookingList;
    }

    /**
     * Returns the first ongoing and upcoming trips from the provided date
     */
    public Pair<BookingModel, BookingModel> getFirstOngoingAndUpcomingTrips(Date date) {
        // Only bookings that end after the date and are not blacklisted take part.
        List<BookingModel> bookingList = getAllBookingModelsEndingAfterDate(date);
        if (bookingList.size() == 0) {
            // The pair itself is never null, but either side may be.
            return new Pair<>(null, null);
        }

        // Sorted by start date, so "first" means the earliest start.
        Collections.sort(bookingList, getStartDateComparator());

        BookingModel ongoingModel = null;
        BookingModel upcomingModel = null;

        for (BookingModel model : bookingList) {
            // Example: A (ongoing, starts the 1st), B (ongoing, the 2nd), C (future). The result
            // is ongoing A and upcoming B. Upcoming is simply the next booking after the chosen
            // ongoing one, and it may itself be ongoing.
            if (ongoingModel != null && upcomingModel != null) {
                break;
            }

            if (ongoingModel == null && model.isOngoing(date)) {
                ongoingModel = model;
                continue;
            }

            if (upcomingModel == null) {
                upcomingModel = model;
            }
        }

        return new Pair<>(ongoingModel, upcomingModel);
    }

    /**
     * @return first ongoing trip from the provided date.
     */
    public BookingModel getFirstOngoingTrip(Date date) {
        List<BookingModel> bookingList = getAllBookingModelsEndingAfterDate(date);
        if (bookingList.size() == 0) {
            return null;
        }

        Collections.sort(bookingList, getStartDateComparator());

        for (BookingModel model : bookingList) {
            if (model.isOngoing(date)) {
                return model;
            }
        }

        return null;
    }

    /**
     * Returns a boolean representing whether the manager contains any bookings.
     * Will return false if no bookings are present.
     */
    public boolean hasBookings() {
        // Here we use the metadata, which is always set together with the bookings list.
        return !mBookingsMetadata.isEmpty();
    }

    /**
     * Indicates whether the bookings contain a booking that is currently ongoing.
     * @param currentDate The date to compare bookings to.
     * @return <code>true</code> if there is an ongoing booking, <code>false</code> otherwise.
     */
    public synchronized boolean hasOngoingBooking(Date currentDate) {
        if (!hasBookings()) {
            return false;
        }

        // This uses the metadata, so it works without loaded models. The blacklist is not applied
        // here.
        for (PersistedBookingMetadata metadata : mBookingsMetadata) {
            // Check if we have any bookings ongoing at the given date
            if (metadata.isOngoing(currentDate)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Checks if any bookings start between the given dates.
     */
    public synchronized boolean hasBookingStartingBetween(Date start, Date end) {
        if (!hasBookings()) {
            return false;
        }

        // Both bounds are normalised the same way as the stored dates are compared. Whether the
        // bounds are inclusive depends on DateUtil.isDateInRange.
        Date convertedStart = DateUtil.convertDateWithoutTimeZone(start);
        Date convertedEnd = DateUtil.convertDateWithoutTimeZone(end);

        for (PersistedBookingMetadata metadata : mBookingsMetadata) {
            if (DateUtil.isDateInRange(metadata.getStartDate(), convertedStart, convertedEnd)) {
                return true;
            }
        }

        return false;
    }

    /**
     * @param date - data to compare booking data to.
     *
     * @return list of booking data that ends before provided date param.
     */
    public synchronized List<BookingModel> getAllBookingModelsEndingBeforeDate(Date date) {
        ArrayList<BookingModel> bookingList = new ArrayList<BookingModel>();
        Date convertedDate = DateUtil.convertDateWithoutTimeZone(date);

        for (BookingModel model : mBookingModels) {
            if (isInBlackList(model.getReservationCode())) {
                continue;
            }

            // The booking models before the date
            if (convertedDate != null
                    && model.getExtendedEndDate() != null
                    && convertedDate.after(model.getExtendedEndDate())) {
                bookingList.add(model);
            }
        }

        return bookingList;
    }

    /**
     * Returns the metadata of all bookings.
     */
    public List<PersistedBookingMetadata> getAllBookingMetadata() {
        return new ArrayList<>(mBookingsMetadata);
    }

    /**
     * Counts the metadata, which can be non-empty before any models are loaded.
     */
    public int size() {
        return mBookingsMetadata.size();
    }

    /**
     * Checks loaded models by reservation code first, then matches the derived filename against
     * the persisted metadata. This catches bookings whose models are not loaded.
     */
    public boolean hasBookingOnFile(@Nullable String reservationCode) {
        if (getBookingModel(reservationCode) != null) {
            return true;
        }
        String filename = BookingModelPersister.getFilename(reservationCode);
        if (reservationCode != null && filename != null) {
            for (PersistedBookingMetadata metadata : getAllBookingMetadata()) {
                if (filename.equals(metadata.getFileName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A helper method that resets the booking metadata list, using the provided list of bookings.
     */
    private synchronized void setBookingMetadata(List<BookingModel> bookingModels) {
        // Rebuilt in the list's order, so index i matches model i. A null list leaves the metadata
        // empty.
        mBookingsMetadata.clear();
        if (bookingModels != null) {
            for (BookingModel model : bookingModels) {
                mBookingsMetadata.add(new PersistedBookingMetadata(
                        BookingModelPersister.getFilename(model), model.getStartDate(), model.getEndDate()));
            }
        }
    }

    /** Returns a comparator that compares a {@link BookingModel}'s start dates. */
    public static Comparator<BookingModel> getStartDateComparator() {
        // Bookings without a start date sort last, and two of them compare equal. Example: (null,
        // 3rd, 1st) sorts to (1st, 3rd, null).
        return (start1, start2) -> {
            if (start1.getStartDate() == null && start2.getStartDate() == null) {
                return 0;
            }
            if (start1.getStartDate() == null) {
                return 1;
            }
            if (start2.getStartDate() == null) {
                return -1;
            }

            return start1.getStartDate().compareTo(start2.getStartDate());
        };
    }

    /** Returns a comparator that compares a {@link BookingModel}'s end dates. */
    public static Comparator<BookingModel> getEndDateComparator() {
        // Same rule for end dates: bookings with a null end date sort last.
        return (start1, start2) -> {
            if (start1.getEndDate() == null && start2.getEndDate() == null) {
                return 0;
            }
            if (start1.getEndDate() == null) {
                return 1;
            }
            if (start2.getEndDate() == null) {
                return -1;
            }

            return start1.getEndDate().compareTo(start2.getEndDate());
        };
    }

    /**
     * There is no state that makes this manager invalid.
     */
    @Override
    public boolean isValid() {
        return true;
    }
}
