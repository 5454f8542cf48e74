/*
 * Persists a single PushRootEntity through a PushRootPersister, wrapped in the persister's nested
 * PushRootManager. Insert and update perform the same overwrite. Load returns the entity only when
 * one was loaded and it passes isValid.
 */
package se.ixtalin.capp.dao.impl;

import java.io.FileNotFoundException;
import java.io.IOException;

import se.ixtalin.capp.persistence.PushRootPersister;
import se.ixtalin.data.api.entity.response.push.PushRootEntity;
import se.ixtalin.data.dao.PushRootDao;

import timber.log.Timber;

public class PushRootPersisterDao implements PushRootDao {

    private static final String TAG = "PushRootPersisterDao";

    private final PushRootPersister persister;

    public PushRootPersisterDao(PushRootPersister persister) {
        this.persister = persister;
    }

    /**
     * Null or invalid entities leave the stored file unchanged, and a failed save is logged, not
     * thrown.
     */
    @Override
    public void insert(PushRootEntity entity) {
        if (entity == null || !entity.isValid()) {
            return;
        }
        persister.setPersistedObject(new PushRootPersister.PushRootManager(entity));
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
    public void update(PushRootEntity entity) {
        insert(entity);
    }

    /**
     * A missing file is logged at debug level and other I/O or class errors as warnings; neither
     * is rethrown.
     */
    @Override
    public PushRootEntity load() {
        try {
            persister.loadFromFileSync();
        } catch (FileNotFoundException fe) {
            Timber.tag(TAG).d("No local file available");
        } catch (IOException | ClassNotFoundException e) {
            Timber.tag(TAG).w(e);
        }
        final PushRootPersister.PushRootManager persistedManager = persister.getPersistedObject();
        PushRootEntity entity = persistedManager != null ? persistedManager.getEntity() : null;
        return entity != null && entity.isValid() ? entity : null;
    }
}
