/*
 * Contract for tracking which mobile keys bookings are opted in: set a list, mark one booking,
 * read the list (which may be null), and delete either the given bookings or all of them.
 */
package se.ixtalin.data.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import se.ixtalin.data.api.entity.request.mobilekeys.MobileKeysBookingEntity;

public interface MobileKeysOptedInRepository {
    void setOptedInBookings(@NonNull List<MobileKeysBookingEntity> bookings);

    void markBookingAsOptedIn(@NonNull MobileKeysBookingEntity booking);

    @Nullable
    List<MobileKeysBookingEntity> getOptedInBookings();

    void deleteOptIn(@NonNull List<MobileKeysBookingEntity> bookings);

    void deleteAllOptedIn();
}
