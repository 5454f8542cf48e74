/*
 * Persists one climate guide data object by wrapping it in a new ClimateGuideManager, handing that
 * to a file persister and saving synchronously. Update calls insert, so each write replaces the
 * manager the persister holds. Load rereads the file, unwraps the manager and returns null when
 * there is no manager or the model is missing or invalid. Failures are logged rather than thrown.
 */
package se.ixtalin.capp.dao.impl;

import java.io.FileNotFoundException;
import java.io.IOException;

import se.ixtalin.capp.climateguide.ClimateGuideManager;
import se.ixtalin.capp.persistence.ClimateGuidePersister;
import se.ixtalin.data.api.entity.response.climateguide.ClimateGuideData;
import se.ixtalin.data.dao.ClimateGuideDao;

import timber.log.Timber;

public class ClimateGuidePersisterDao implements ClimateGuideDao {

    private static final String TAG = ClimateGuidePersisterDao.class.getSimpleName();

    private final ClimateGuidePersister mPersister;

    public ClimateGuidePersisterDao(ClimateGuidePersister persister) {
        this.mPersister = persister;
    }

    @Override
    public void insert(ClimateGuideData climateGuideData) {
        // Null or invalid data is skipped and the stored guide stays as it was.
        if (climateGuideData != null && climateGuideData.isValid()) {
            ClimateGuideManager climateGuideManager = new ClimateGuideManager();
            climateGuideManager.setClimateGuideModel(climateGuideData);
            // The manager is handed to the persister before saveObjectSync, which writes what the
            // persister holds.
            mPersister.setPersistedObject(climateGuideManager);

            try {
                mPersister.saveObjectSync();
            } catch (IOException e) {
                // A failed save is logged at debug level only; the caller is not told.
                Timber.tag(TAG).d(e);
            }
        }
    }

    @Override
    public void delete() {
        mPersister.deleteFile();
    }

    @Override
    public void update(ClimateGuideData climateGuideData) {
        insert(climateGuideData);
    }

    @Override
    public ClimateGuideData load() {
        try {
            mPersister.loadFromFileSync();
        } catch (FileNotFoundException e) {
            // No file is normal before the first successful save, so this is logged at debug
            // level; other read errors are logged as warnings and the code falls through to
            // whatever the persister holds.
            Timber.tag(TAG).d("No local file available");
        } catch (IOException | ClassNotFoundException e) {
            Timber.tag(TAG).w(e);
        }

        ClimateGuideManager climateGuideManager = mPersister.getPersistedObject();

        ClimateGuideData climateGuideModel = null;

        if (climateGuideManager != null) {
            climateGuideModel = climateGuideManager.getClimateGuideModel();
        }

        // A model that fails isValid is treated as absent.
        if (climateGuideModel == null || !climateGuideModel.isValid()) {
            climateGuideModel = null;
        }

        return climateGuideModel;
    }

}
