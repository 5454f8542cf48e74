/*
 * Contract for choosing, for a given date, one accommodation from a booking's list, or null when
 * none applies.
 */
package se.ixtalin.capp.helpers.booking;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;
import java.util.List;

import se.ixtalin.capi.models.booking.AccommodationModel;

public interface AccommodationFinder {
    @Nullable
    AccommodationModel findAccommodation(@NonNull Date date, @NonNull List<AccommodationModel> accommodations);
}
