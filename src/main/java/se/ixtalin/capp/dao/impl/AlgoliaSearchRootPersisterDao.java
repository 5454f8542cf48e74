/*
 * Stores one search root entity by wrapping it in the persister's manager type and saving it to
 * file synchronously, and reads it back the same way. Update is the same call as insert, so each
 * write hands the persister a new manager. Load reads the file first and then unwraps whatever
 * manager the persister holds. It returns null when there is no manager or when the entity fails
 * its own validity check. Load and save errors are logged rather than thrown.
 */
package se.ixtalin.capp.dao.impl;

import java.io.FileNotFoundException;
import java.io.IOException;

import se.ixtalin.capp.persistence.AlgoliaSearchRootPersister;
import se.ixtalin.data.api.entity.response.search.AlgoliaSearchRootEntity;
import se.ixtalin.data.dao.AlgoliaSearchRootDao;

import timber.log.Timber;

public class AlgoliaSearchRootPersisterDao implements AlgoliaSearchRootDao {

    private static final String TAG = AlgoliaSearchRootPersisterDao.class.getSimpleName();

    private final AlgoliaSearchRootPersister persister;

    public AlgoliaSearchRootPersisterDao(AlgoliaSearchRootPersister persister) {
        this.persister = persister;
    }

    @Override
    public void insert(AlgoliaSearchRootEntity searchRootEntity) {
        // Null or invalid entities are dropped without a save, so the persister keeps what it had.
        if (searchRootEntity != null && searchRootEntity.isValid()) {
            try {
                persister.setPersistedObject(new AlgoliaSearchRootPersister.AlgoliaSearchRootManager(searchRootEntity));
                persister.saveObjectSync();
            } catch (IOException e) {
                // A failed save is only logged at debug level and the caller gets no signal.
                Timber.tag(TAG).d(e);
            }
        }
    }

    @Override
    public void delete() {
        persister.deleteFile();
    }

    @Override
    public void update(AlgoliaSearchRootEntity searchRootEntity) {
        insert(searchRootEntity);
    }

    @Override
    public AlgoliaSearchRootEntity load() {
        try {
            persister.loadFromFileSync();
        } catch (FileNotFoundException e) {
            Timber.tag(TAG).d("No local file available");
        } catch (IOException | ClassNotFoundException e) {
            Timber.tag(TAG).w(e);
        }

        // The persister's current object is read even when loading the file failed above, so the
        // result depends on what the persister holds at that point.
        AlgoliaSearchRootEntity entity = null;
        AlgoliaSearchRootPersister.AlgoliaSearchRootManager manager = persister.getPersistedObject();

        if (manager != null) {
            entity = manager.getEntity();
        }

        // An entity that fails isValid is reported as absent rather than returned.
        if (entity == null || !entity.isValid()) {
            entity = null;
        }

        return entity;
    }

}
