/*
 * Saves and restores a RootModel through a RootModelPersister. Unlike the other DAOs here, insert
 * hands the model straight to saveRootModelSync instead of wrapping it in a manager itself. Load
 * still reads a RootModelManager back and unwraps it.
 */
package se.ixtalin.capp.dao.impl;

import java.io.FileNotFoundException;
import java.io.IOException;

import se.ixtalin.capi.models.RootModel;
import se.ixtalin.capp.persistence.RootModelPersister;
import se.ixtalin.capp.root.RootModelManager;
import se.ixtalin.data.dao.RootModelDao;

import timber.log.Timber;

/**
 * Provide persistent access for {@link RootModel}
 */
public class RootModelPersisterDao implements RootModelDao {

    private static final String TAG = "RootModelPersisterDao";
    private final RootModelPersister mPersister;

    public RootModelPersisterDao(RootModelPersister persister) {
        mPersister = persister;
    }

    /**
     * Null or invalid models are ignored. Update also routes here, so both methods replace the
     * stored root model.
     */
    @Override
    public void insert(RootModel entity) {
        if (entity == null || !entity.isValid()) {
            return;
        }
        try {
            mPersister.saveRootModelSync(entity);
        } catch (IOException io) {
            Timber.tag(TAG).d(io);
        }
    }

    @Override
    public void delete() {
        mPersister.deleteFile();
    }

    @Override
    public void update(RootModel entity) {
        insert(entity);
    }

    /**
     * Returns the loaded manager's root model only if the manager exists and the model is valid;
     * otherwise returns null.
     */
    @Override
    public RootModel load() {
        try {
            mPersister.loadFromFileSync();
        } catch (FileNotFoundException fe) {
            Timber.tag(TAG).d("No local file available");
        } catch (IOException | ClassNotFoundException e) {
            Timber.tag(TAG).w(e);
        }
        final RootModelManager persistedRootManager = mPersister.getPersistedObject();
        RootModel model = persistedRootManager != null ? persistedRootManager.getRootModel() : null;
        return model != null && model.isValid() ? model : null;
    }
}
