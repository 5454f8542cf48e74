/*
 * Persists localizations by copying them into a LocalizationManager held by a
 * LocalizationPersister, and rebuilds a LocalizationsModel from that manager on load. Every write
 * replaces the stored manager wholesale, update is just insert, and failures are logged rather
 * than thrown.
 */
package se.ixtalin.capp.dao.impl;

import java.io.FileNotFoundException;
import java.io.IOException;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capp.localization.LocalizationManager;
import se.ixtalin.capp.persistence.LocalizationPersister;
import se.ixtalin.data.dao.LocalizationDao;

import timber.log.Timber;

public class LocalizationPersisterDao implements LocalizationDao {

    private static final String TAG = "LocalizationPersisterDao";

    private final LocalizationPersister persister;

    public LocalizationPersisterDao(LocalizationPersister persister) {
        this.persister = persister;
    }

    @Override
    public void insert(LocalizationsModel localizationsModel) {
        if (localizationsModel == null || !localizationsModel.isValid()) {
            return;
        }
        // The manager is set on the persister before it is filled. Because that same instance is
        // then saved, the localizations added on the next line still reach the file.
        final LocalizationManager manager = new LocalizationManager(null);
        persister.setPersistedObject(manager);
        manager.updateLocalizations(localizationsModel.getLocalizations());
        try {
            persister.saveObjectSync();
        } catch (IOException e) {
            Timber.tag(TAG).d(e);
        }

    }

    @Override
    public void delete() {
        persister.deleteFile();
    }

    @Override
    public void update(LocalizationsModel localizationsModel) {
        insert(localizationsModel);
    }

    /**
     * Builds a new LocalizationsModel from all of the manager's localizations. Returns null if
     * there is no manager or if the rebuilt model is not valid.
     */
    @Override
    public LocalizationsModel load() {
        try {
            persister.loadFromFileSync();
        } catch (FileNotFoundException fe) {
            Timber.tag(TAG).d("No local file available");
        } catch (IOException | ClassNotFoundException e) {
            Timber.tag(TAG).w(e);
        }
        final LocalizationManager persistedManager = persister.getPersistedObject();
        LocalizationsModel model = null;
        if (persistedManager != null) {
            model = new LocalizationsModel();
            model.setLocalizations(persistedManager.getAllLocalizations());
            if (!model.isValid()) {
                model = null;
            }
        }
        return model;
    }
}
