/*
 * Immutable pair of an optional profile and a required booking list, returned as stored by the
 * getters. The list reference is kept as passed, so changes the caller makes to that list show
 * through getBookings.
 */
package se.ixtalin.capp.analytics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capi.models.profile.ProfileModel;

public class PersistedGABaseData {

    private final ProfileModel profile;
    private final List<BookingModel> bookings;

    public PersistedGABaseData(
        @Nullable final ProfileModel profile,
        @NonNull final List<BookingModel> bookings
    ) {
        this.profile = profile;
        this.bookings = bookings;
    }

    @Nullable
    public ProfileModel getProfile() {
        return profile;
    }

    @NonNull
    public List<BookingModel> getBookings() {
        return bookings;
    }

}
