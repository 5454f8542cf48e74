/*
 * Saves a MobileKeysInviteMeEntity to a file by wrapping it in a MobileKeysEndpointManager and
 * handing that to the MobileKeysEndpointPersister, then unwraps it again on load. Each insert or
 * update builds a new manager and overwrites the file synchronously. I/O and deserialization
 * failures are only logged.
 */
package se.ixtalin.capp.dao.impl;

import java.io.FileNotFoundException;
import java.io.IOException;

import se.ixtalin.capp.keys.MobileKeysEndpointManager;
import se.ixtalin.capp.persistence.MobileKeysEndpointPersister;
import se.ixtalin.data.api.entity.response.keys.MobileKeysInviteMeEntity;
import se.ixtalin.data.dao.MobileKeysEndpointDao;

import timber.log.Timber;

public class MobileKeysEndpointPersisterDao implements MobileKeysEndpointDao {

    private static final String TAG = "MobileKeysEndpointPersisterDao";

    private final MobileKeysEndpointPersister persister;

    public MobileKeysEndpointPersisterDao(MobileKeysEndpointPersister persister) {
        this.persister = persister;
    }

    /**
     * Null or invalid entities are ignored, so any earlier stored entity stays in place.
     */
    @Override
    public void insert(MobileKeysInviteMeEntity mobileKeysInviteMeEntity) {
        if (mobileKeysInviteMeEntity == null || !mobileKeysInviteMeEntity.isValid()) {
            return;
        }
        persister.setPersistedObject(new MobileKeysEndpointManager(mobileKeysInviteMeEntity));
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

    /**
     * There is no merge step: this replaces the stored entity exactly as insert does.
     */
    @Override
    public void update(MobileKeysInviteMeEntity mobileKeysInviteMeEntity) {
        insert(mobileKeysInviteMeEntity);
    }

    /**
     * A missing file is logged at debug level and other failures as warnings. In either case the
     * result comes from whatever manager the persister then holds, filtered through isValid.
     */
    @Override
    public MobileKeysInviteMeEntity load() {
        try {
            persister.loadFromFileSync();
        } catch (FileNotFoundException fe) {
            Timber.tag(TAG).d("No local file available");
        } catch (IOException | ClassNotFoundException e) {
            Timber.tag(TAG).w(e);
        }
        final MobileKeysEndpointManager persistedManager = persister.getPersistedObject();
        MobileKeysInviteMeEntity entity = persistedManager != null ? persistedManager.getInviteMeEntity() : null;
        return entity != null && entity.isValid() ? entity : null;
    }
}
