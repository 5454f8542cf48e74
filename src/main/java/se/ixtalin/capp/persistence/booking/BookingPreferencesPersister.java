/*
 * Ties ObjectPersister to BookingPreferencesManager objects kept in one fixed-name file; every
 * instance reads and writes that same file, with no per-booking naming.
 */
package se.ixtalin.capp.persistence.booking;

import android.content.Context;

import se.ixtalin.capp.bookings.BookingPreferencesManager;
import se.ixtalin.capp.persistence.ObjectPersister;

public class BookingPreferencesPersister extends ObjectPersister<BookingPreferencesManager> {

    private static final String FILE_NAME = "se.ixtalin.booking_preferences_manager";

    public BookingPreferencesPersister(Context context) {
        super(context, BookingPreferencesManager.class);
    }

    @Override
    protected String getFilename() {
        return FILE_NAME;
    }
}
