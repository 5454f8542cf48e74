/*
 * Stores one checklist settings model inside a ChecklistManager that a file persister saves and
 * loads. Insert builds a new manager holding only the given settings, so it replaces whatever the
 * persister held. Update first loads the file and sets the settings on the loaded manager,
 * creating one only when none is available. Load rereads the file on each call, unwraps the
 * manager and returns null for a missing or invalid model. I/O errors are logged, not thrown.
 */
package se.ixtalin.capp.dao.impl;

import java.io.FileNotFoundException;
import java.io.IOException;

import se.ixtalin.capi.models.ChecklistSettingsModel;
import se.ixtalin.capp.helpers.persistence.ChecklistManager;
import se.ixtalin.capp.persistence.ChecklistPersister;
import se.ixtalin.data.dao.ChecklistDao;

import timber.log.Timber;

public class ChecklistPersisterDao implements ChecklistDao {

    private static final String TAG = ChecklistPersisterDao.class.getSimpleName();

    private final ChecklistPersister persister;

    public ChecklistPersisterDao(ChecklistPersister persister) {
        this.persister = persister;
    }

    @Override
    public void insert(ChecklistSettingsModel settingsModel) {
        // Null or invalid settings are ignored and nothing is saved.
        if (settingsModel != null && settingsModel.isValid()) {
            ChecklistManager checklistManager = new ChecklistManager();
            checklistManager.setChecklistSettingsModel(settingsModel);
            persister.setPersistedObject(checklistManager);

            try {
                // The save runs after the new manager is set, so it writes the manager built just
                // above.
                persister.saveObjectSync();
            } catch (IOException e) {
                Timber.tag(TAG).d(e);
            }
        }
    }

    @Override
    public void delete() {
        persister.deleteFile();
    }

    @Override
    public void update(ChecklistSettingsModel settingsModel) {
        if (settingsModel != null && settingsModel.isValid()) {
            try {
                // A missing file is expected before the first save and is only logged at debug
                // level, while other read errors are logged as warnings. Either way, update
                // continues with whatever the persister then holds.
                persister.loadFromFileSync();
            } catch (FileNotFoundException e) {
                Timber.tag(TAG).d("No local file available");
            } catch (IOException | ClassNotFoundException e) {
                Timber.tag(TAG).w(e);
            }

            ChecklistManager checklistManager = persister.getPersistedObject();
            // When loading gave no manager, a new one is set on the persister before it is filled,
            // so the save below has an object to write.
            if (checklistManager == null) {
                checklistManager = new ChecklistManager();
                persister.setPersistedObject(checklistManager);
            }

            checklistManager.setChecklistSettingsModel(settingsModel);

            try {
                persister.saveObjectSync();
            } catch (IOException e) {
                Timber.tag(TAG).d(e);
            }
        }
    }

    @Override
    public ChecklistSettingsModel load() {
        try {
            // Rereading on every call means load reflects the file, not only the in-memory object,
            // when the read succeeds.
            persister.loadFromFileSync();
        } catch (FileNotFoundException e) {
            Timber.tag(TAG).d("No local file available");
        } catch (IOException | ClassNotFoundException e) {
            Timber.tag(TAG).w(e);
        }

        ChecklistSettingsModel checklistSettingsModel = null;
        ChecklistManager checklistManager = persister.getPersistedObject();

        if (checklistManager != null) {
            checklistSettingsModel = checklistManager.getChecklistSettingsModel();
        }

        // An invalid stored model is returned as null.
        if (checklistSettingsModel == null || !checklistSettingsModel.isValid()) {
            checklistSettingsModel = null;
        }

        return checklistSettingsModel;
    }

}
