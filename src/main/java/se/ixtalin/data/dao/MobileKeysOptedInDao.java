/*
 * Stores the opted-in mobile keys entity and adds removal by a non-null list of bookings.
 */
package se.ixtalin.data.dao;

import androidx.annotation.NonNull;

import java.util.List;

import se.ixtalin.data.api.entity.request.mobilekeys.MobileKeysBookingEntity;
import se.ixtalin.data.dao.entity.MobileKeysOptedInEntity;

public interface MobileKeysOptedInDao extends Dao<MobileKeysOptedInEntity> {
    void deleteByBooking(@NonNull List<MobileKeysBookingEntity> bookings);
}
