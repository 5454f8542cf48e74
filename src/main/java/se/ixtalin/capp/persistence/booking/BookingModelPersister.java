/*
 * Stores one booking model, wrapped in PersistibleBookingModel, in its own file named from a fixed
 * prefix plus the reservation code. The instance file name comes from the held object when one is
 * set, otherwise from the name given at construction, so a known file can be loaded before any
 * object exists. Static helpers build the same names from a model or a code.
 */
package se.ixtalin.capp.persistence.booking;

import android.content.Context;

import androidx.annotation.Nullable;

import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capp.persistence.ObjectPersister;

public class BookingModelPersister extends ObjectPersister<PersistibleBookingModel> {

    private static final String TAG = "BookingModelPersister";

    /**
     * Read only while no persisted object is set; null when built with the one-argument
     * constructor.
     */
    private String mBookingFileName;

    public static final String BOOKING_MODEL_FILE_NAME_PREFIX = "se.ixtalin.booking_";

    /**
     * Matches only all-digit reservation codes followed by the default file ending, e.g.
     * "se.ixtalin.booking_123" plus that ending. Files for other codes are skipped by the
     * cleanup and size scans that use this pattern.
     */
    public static final String BOOKING_MODEL_NAME_REGEX = "se\\.ixtalin\\.booking_" +
            "\\d+\\" + DEFAULT_PERSIST_FORMAT.fileEnding;

    public BookingModelPersister(Context context) {
        super(context, PersistibleBookingModel.class);
    }

    public BookingModelPersister(Context context, String bookingFileName) {
        super(context, PersistibleBookingModel.class);
        mBookingFileName = bookingFileName;
    }

    @Override
    protected String getFilename() {
        if (getPersistedObject() != null) {
            // Reservation code 123 gives "se.ixtalin.booking_123".
            return BOOKING_MODEL_FILE_NAME_PREFIX + getPersistedObject().getBookingModel().getReservationCode();
        }
        return mBookingFileName;
    }

    public static String getFilename(BookingModel bookingModel) {
        if (bookingModel == null) {
            // Null input yields null rather than a name ending in "null".
            return null;
        }
        return BOOKING_MODEL_FILE_NAME_PREFIX + bookingModel.getReservationCode();
    }

    public static String getFilename(@Nullable String bookingModelReservationCode) {
        if (bookingModelReservationCode == null) {
            return null;
        }
        return BOOKING_MODEL_FILE_NAME_PREFIX + bookingModelReservationCode;
    }
}
