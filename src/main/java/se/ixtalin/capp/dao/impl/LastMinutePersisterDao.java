/*
 * Persists one last-minute root entity by wrapping it in a new LastMinutePersisterManager, setting
 * that on a file persister and saving synchronously. Update calls insert, so each write replaces
 * the held manager. Load rereads the file, unwraps the manager and returns null when there is no
 * manager or the entity is missing or invalid. Errors are logged through untagged Timber calls and
 * never thrown.
 */
package se.ixtalin.capp.dao.impl;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;

import se.ixtalin.capp.persistence.LastMinuteModelPersister;
import se.ixtalin.data.api.entity.response.lms.LastMinuteRootEntity;
import se.ixtalin.data.dao.LastMinuteDao;

import timber.log.Timber;

public class LastMinutePersisterDao implements LastMinuteDao {

    private final LastMinuteModelPersister persister;

    public LastMinutePersisterDao(@NonNull final LastMinuteModelPersister persister) {
        this.persister = persister;
    }

    @Override
    public void insert(final LastMinuteRootEntity entity) {
        // Null or invalid entities are skipped, so the previously saved data stays.
        if (entity != null && entity.isValid()) {
            final LastMinuteModelPersister.LastMinutePersisterManager manager = new LastMinuteModelPersister.LastMinutePersisterManager();
            manager.setLastMinuteRootEntity(entity);
            // The manager is filled before it is handed over, then saveObjectSync writes what the
            // persister holds.
            persister.setPersistedObject(manager);

            try {
                persister.saveObjectSync();
            } catch (IOException e) {
                // A failed save is logged at debug level only; the caller gets no signal.
                Timber.d(e);
            }
        }
    }

    @Override
    public void delete() {
        persister.deleteFile();
    }

    @Override
    public void update(final LastMinuteRootEntity entity) {
        insert(entity);
    }

    @Override
    public LastMinuteRootEntity load() {
        try {
            persister.loadFromFileSync();
        } catch (FileNotFoundException e) {
            // A missing file is normal before the first save; other read errors are logged as
            // warnings. In both cases the code continues with whatever the persister holds.
            Timber.d("No local file available");
        } catch (IOException | ClassNotFoundException e) {
            Timber.w(e);
        }

        LastMinuteRootEntity lastMinuteRootEntity = null;
        LastMinuteModelPersister.LastMinutePersisterManager lastMinutePersisterManager = persister.getPersistedObject();

        if (lastMinutePersisterManager != null) {
            lastMinuteRootEntity = lastMinutePersisterManager.getLastMinuteRootEntity();
        }

        // An entity that fails isValid is reported as null, the same as no stored data.
        if (lastMinuteRootEntity == null || !lastMinuteRootEntity.isValid()) {
            lastMinuteRootEntity = null;
        }

        return lastMinuteRootEntity;
    }
}
