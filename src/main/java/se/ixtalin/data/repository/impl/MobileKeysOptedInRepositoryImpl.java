/*
 * Keeps the list of bookings the user has opted in to for mobile keys, stored as a single entity
 * through the DAO. Each write loads the current entity, creates an empty one if none is stored,
 * changes its booking list and inserts it again. Reads fall back to an empty list when nothing is
 * stored.
 */
package se.ixtalin.data.repository.impl;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.data.api.entity.request.mobilekeys.MobileKeysBookingEntity;
import se.ixtalin.data.dao.MobileKeysOptedInDao;
import se.ixtalin.data.dao.entity.MobileKeysOptedInEntity;
import se.ixtalin.data.repository.MobileKeysOptedInRepository;

public class MobileKeysOptedInRepositoryImpl implements MobileKeysOptedInRepository {

    private final MobileKeysOptedInDao mobileKeysOptedInDao;

    public MobileKeysOptedInRepositoryImpl(@NonNull final MobileKeysOptedInDao mobileKeysOptedInDao) {
        this.mobileKeysOptedInDao = mobileKeysOptedInDao;
    }


    @Override
    @NonNull
    public List<MobileKeysBookingEntity> getOptedInBookings() {
        final MobileKeysOptedInEntity optedInEntity = mobileKeysOptedInDao.load();
        // When no entity has been saved, callers get an empty list rather than null.
        return optedInEntity == null ? new ArrayList<>() : optedInEntity.getBookings();
    }

    @Override
    public void setOptedInBookings(@NonNull final List<MobileKeysBookingEntity> bookings) {
        MobileKeysOptedInEntity optedInEntity = mobileKeysOptedInDao.load();
        if (optedInEntity == null) {
            optedInEntity = new MobileKeysOptedInEntity();
        }
        optedInEntity.setBookings(bookings);
        mobileKeysOptedInDao.insert(optedInEntity);
    }

    @Override
    public void markBookingAsOptedIn(@NonNull final MobileKeysBookingEntity bookingEntity) {
        MobileKeysOptedInEntity optedInEntity = mobileKeysOptedInDao.load();
        if (optedInEntity == null) {
            optedInEntity = new MobileKeysOptedInEntity();
        }
        // Appends without checking for an existing entry, so marking the same booking twice stores
        // it twice.
        optedInEntity.getBookings().add(bookingEntity);
        mobileKeysOptedInDao.insert(optedInEntity);
    }

    @Override
    public void deleteOptIn(@NonNull final List<MobileKeysBookingEntity> bookings) {
        mobileKeysOptedInDao.deleteByBooking(bookings);
    }

    @Override
    public void deleteAllOptedIn() {
        mobileKeysOptedInDao.delete();
    }

}
