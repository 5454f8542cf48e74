/*
 * Persists a MyAccountPageModel through a MyAccountPersister by wrapping it in a MyAccountManager,
 * and reads it back through the same validity filter. Update delegates to insert, so every
 * accepted write replaces the stored manager.
 */
package se.ixtalin.capp.dao.impl;

import java.io.FileNotFoundException;
import java.io.IOException;

import se.ixtalin.capi.models.MyAccountPageModel;
import se.ixtalin.capp.helpers.persistence.MyAccountManager;
import se.ixtalin.capp.persistence.MyAccountPersister;
import se.ixtalin.data.dao.MyAccountDao;

import timber.log.Timber;

/**
 * Provide persistent access for {@link MyAccountPageModel}
 */
public class MyAccountPersisterDao implements MyAccountDao {

    private static final String TAG = "MyAccountPersisterDao";

    private final MyAccountPersister mPersister;

    public MyAccountPersisterDao(MyAccountPersister persister) {
        mPersister = persister;
    }

    /**
     * Invalid input is dropped silently and a failed save is only logged at debug level, so the
     * caller cannot tell either case from success.
     */
    @Override
    public void insert(MyAccountPageModel entity) {
        if (entity == null || !entity.isValid()) {
            return;
        }
        final MyAccountManager manager = new MyAccountManager(entity);
        mPersister.setPersistedObject(manager);
        try {
            mPersister.saveObjectSync();
        } catch (IOException io) {
            Timber.tag(TAG).d(io);
        }
    }

    @Override
    public void delete() {
        mPersister.deleteFile();
    }

    @Override
    public void update(MyAccountPageModel entity) {
        insert(entity);
    }

    /**
     * Loads synchronously, then unwraps the account model. Any failure along the way ends in null
     * rather than an exception.
     */
    @Override
    public MyAccountPageModel load() {
        try {
            mPersister.loadFromFileSync();
        } catch (FileNotFoundException fe) {
            Timber.tag(TAG).d("No local file available");
        } catch (IOException | ClassNotFoundException e) {
            Timber.tag(TAG).w(e);
        }
        final MyAccountManager persistedManager = mPersister.getPersistedObject();
        MyAccountPageModel model = persistedManager != null ? persistedManager.getMyAccount() : null;
        return model != null && model.isValid() ? model : null;
    }
}
