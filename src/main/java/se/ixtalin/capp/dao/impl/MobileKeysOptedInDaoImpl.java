/*
 * Keeps the opted-in mobile key bookings as one MobileKeysOptedInEntity, wrapped in a
 * MobileKeysOptedInManager and written through a MobileKeysOptedInPersister. deleteByBooking is a
 * load, edit and reinsert cycle built on load and insert, so it inherits their validity checks.
 * Errors are logged at debug level, never thrown.
 */
package se.ixtalin.capp.dao.impl;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import se.ixtalin.capp.keys.MobileKeysOptedInManager;
import se.ixtalin.capp.persistence.MobileKeysOptedInPersister;
import se.ixtalin.data.api.entity.request.mobilekeys.MobileKeysBookingEntity;
import se.ixtalin.data.dao.MobileKeysOptedInDao;
import se.ixtalin.data.dao.entity.MobileKeysOptedInEntity;

import timber.log.Timber;

public class MobileKeysOptedInDaoImpl implements MobileKeysOptedInDao {
    private static final String TAG = MobileKeysEndpointPersisterDao.class.getSimpleName();

    private final MobileKeysOptedInPersister persister;

    public MobileKeysOptedInDaoImpl(MobileKeysOptedInPersister persister) {
        this.persister = persister;
    }

    @Override
    public void insert(MobileKeysOptedInEntity entity) {
        // Null or invalid entities are skipped. This also means deleteByBooking saves nothing if
        // the entity becomes invalid after its removals.
        if (entity == null || !entity.isValid()) {
            return;
        }

        persister.setPersistedObject(new MobileKeysOptedInManager(entity));
        try {
            persister.saveObjectSync();
        } catch (IOException io) {
            Timber.tag(TAG).d(io);
        }
    }

    @Override
    public void delete() {
        persister.deleteFile();
    }

    @Override
    public void deleteByBooking(@NonNull List<MobileKeysBookingEntity> bookings) {
        // If nothing valid is stored there is nothing to remove, so the call ends without writing.
        MobileKeysOptedInEntity optedInEntity = load();
        if (optedInEntity == null) {
            return;
        }
        List<MobileKeysBookingEntity> bookingEntities = optedInEntity.getBookings();
        for (MobileKeysBookingEntity entity : bookings) {
            // Breaking right after remove stops the for-each loop from iterating over a list it
            // just modified, which could throw ConcurrentModificationException. For example, with
            // two stored entries sharing a booking number and one matching request, only the first
            // entry is removed.
            for (MobileKeysBookingEntity storedEntity : bookingEntities) {
                if (storedEntity.getBookingNumber().equals(entity.getBookingNumber())) {
                    bookingEntities.remove(storedEntity);
                    break; //only cancel one entity per booked event
                }
            }
        }
        // Writes the edited entity back through insert, which replaces the stored manager.
        insert(optedInEntity);
    }

    @Override
    public void update(MobileKeysOptedInEntity entity) {
        insert(entity);
    }

    @Override
    public MobileKeysOptedInEntity load() {
        try {
            persister.loadFromFileSync();
        } catch (FileNotFoundException fe) {
            Timber.tag(TAG).d("No local file available");
        } catch (IOException | ClassNotFoundException e) {
            Timber.tag(TAG).d(e);
        }
        final MobileKeysOptedInManager persistedManager = persister.getPersistedObject();
        MobileKeysOptedInEntity entity = persistedManager != null ? persistedManager.getMobileKeysOptedInEntity() : null;
        return entity != null && entity.isValid() ? entity : null;
    }
}
