/*
 * Stores a MyTripsEntity through a MyTripsPersister inside a MyTripsManager. Insert always writes
 * a fresh manager, while update first loads the stored manager and sets the new entity on it. The
 * two paths therefore differ in which manager instance gets saved. Save errors go to the untagged
 * Timber log and load errors to the tagged one.
 */
package se.ixtalin.capp.dao.impl;

import java.io.FileNotFoundException;
import java.io.IOException;

import se.ixtalin.capp.helpers.persistence.MyTripsManager;
import se.ixtalin.capp.persistence.MyTripsPersister;
import se.ixtalin.data.api.entity.response.mytrips.MyTripsEntity;
import se.ixtalin.data.dao.MyTripsDao;

import timber.log.Timber;

public class MyTripsPersisterDao implements MyTripsDao {

    private static final String TAG = "MyTripsPersisterDao";

    private final MyTripsPersister persister;

    public MyTripsPersisterDao(MyTripsPersister persister) {
        this.persister = persister;
    }

    @Override
    public void insert(MyTripsEntity entity) {
        if (entity == null || !entity.isValid()) {
            return;
        }
        // A new manager is set as the persisted object before saving, replacing whatever the
        // persister held.
        final MyTripsManager manager = new MyTripsManager();
        manager.setMyTripsModel(entity);
        persister.setPersistedObject(manager);
        try {
            persister.saveObjectSync();
        } catch (IOException e) {
            Timber.d(e);
        }
    }

    @Override
    public void delete() {
        persister.deleteFile();
    }

    @Override
    public void update(MyTripsEntity entity) {
        if (entity == null || !entity.isValid()) {
            return;
        }
        // Load problems are logged and not rethrown, so update goes on to save even when the
        // existing file is missing or unreadable.
        try {
            persister.loadFromFileSync();
        } catch (FileNotFoundException fe) {
            Timber.tag(TAG).d("No local file available");
        } catch (IOException | ClassNotFoundException e) {
            Timber.tag(TAG).w(e);
        }
        MyTripsManager manager = persister.getPersistedObject();
        // When no manager was loaded, a new one is created and set on the persister, mirroring
        // insert.
        if (manager == null) {
            manager = new MyTripsManager();
            persister.setPersistedObject(manager);
        }
        manager.setMyTripsModel(entity);
        try {
            persister.saveObjectSync();
        } catch (IOException e) {
            Timber.d(e);
        }
    }

    @Override
    public MyTripsEntity load() {
        try {
            persister.loadFromFileSync();
        } catch (FileNotFoundException fe) {
            Timber.tag(TAG).d("No local file available");
        } catch (IOException | ClassNotFoundException e) {
            Timber.tag(TAG).w(e);
        }
        final MyTripsManager persistedManager = persister.getPersistedObject();
        MyTripsEntity model = persistedManager != null ? persistedManager.getMyTripsModel() : null;
        return model != null && model.isValid() ? model : null;
    }

}
