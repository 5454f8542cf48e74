/*
 * Stores one MobileKeysRootModel in a file through a MobileKeysPersister, wrapped in a
 * MobileKeysRootManager. Insert and update both replace the stored manager and save synchronously.
 * Load unwraps and validates the model, logging failures rather than throwing them.
 */
package se.ixtalin.capp.dao.impl;

import java.io.FileNotFoundException;
import java.io.IOException;

import se.ixtalin.capp.keys.MobileKeysRootManager;
import se.ixtalin.capp.persistence.MobileKeysPersister;
import se.ixtalin.data.api.entity.response.keys.MobileKeysRootModel;
import se.ixtalin.data.dao.MobileKeysRootModelDao;

import timber.log.Timber;

public class MobileKeysPersisterDao implements MobileKeysRootModelDao {

    private static final String TAG = "MobileKeysPersisterDao";

    private final MobileKeysPersister persister;

    public MobileKeysPersisterDao(MobileKeysPersister persister) {
        this.persister = persister;
    }

    /**
     * Null or invalid models return early without touching the persister, so any previous file is
     * kept.
     */
    @Override
    public void insert(MobileKeysRootModel mobileKeysModel) {
        if (mobileKeysModel == null || !mobileKeysModel.isValid()) {
            return;
        }
        persister.setPersistedObject(new MobileKeysRootManager(mobileKeysModel));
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
    public void update(MobileKeysRootModel mobileKeysModel) {
        insert(mobileKeysModel);
    }

    /**
     * Returns null when loading leaves no manager, when the manager has no root model, or when
     * that model is not valid. A missing file only produces a debug log.
     */
    @Override
    public MobileKeysRootModel load() {
        try {
            persister.loadFromFileSync();
        } catch (FileNotFoundException fe) {
            Timber.tag(TAG).d("No local file available");
        } catch (IOException | ClassNotFoundException e) {
            Timber.tag(TAG).w(e);
        }
        final MobileKeysRootManager persistedManager = persister.getPersistedObject();
        MobileKeysRootModel model = persistedManager != null ? persistedManager.getRootModel() : null;
        return model != null && model.isValid() ? model : null;
    }
}
