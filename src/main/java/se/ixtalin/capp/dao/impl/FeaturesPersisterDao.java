/*
 * Persists one features model through a FeaturesManager that a file persister saves and loads.
 * Insert, and update through it, always start from a new manager, so each write replaces the
 * previous one. Load rereads the file, unwraps the manager and returns null for a missing or
 * invalid model. Load and save errors are logged rather than thrown.
 */
package se.ixtalin.capp.dao.impl;

import java.io.FileNotFoundException;
import java.io.IOException;

import se.ixtalin.capi.models.features.FeaturesModel;
import se.ixtalin.capp.features.FeaturesManager;
import se.ixtalin.capp.persistence.FeaturesPersister;
import se.ixtalin.data.dao.FeaturesDao;

import timber.log.Timber;

public class FeaturesPersisterDao implements FeaturesDao {
    private static final String TAG = FeaturesPersisterDao.class.getSimpleName();

    private final FeaturesPersister persister;

    public FeaturesPersisterDao(FeaturesPersister featuresPersister) {
        this.persister = featuresPersister;
    }

    @Override
    public void insert(FeaturesModel featuresModel) {
        // Null or invalid models are ignored and nothing is saved.
        if (featuresModel != null && featuresModel.isValid()) {
            FeaturesManager featuresManager = new FeaturesManager();
            // The new manager goes to the persister before updateFeaturesModel fills it; the save
            // comes after both steps.
            persister.setPersistedObject(featuresManager);
            featuresManager.updateFeaturesModel(featuresModel);

            try {
                persister.saveObjectSync();
            } catch (IOException e) {
                // A failed save is only logged at debug level.
                Timber.tag(TAG).d(e);
            }
        }
    }

    @Override
    public void delete() {
        persister.deleteFile();
    }

    @Override
    public void update(FeaturesModel featuresModel) {
        insert(featuresModel);
    }

    @Override
    public FeaturesModel load() {
        try {
            persister.loadFromFileSync();
        } catch (FileNotFoundException e) {
            // A missing file is normal before the first save and is logged at debug level; other
            // read errors are logged as warnings. Either way, the code reads whatever the
            // persister holds.
            Timber.tag(TAG).d("No local file available");
        } catch (IOException | ClassNotFoundException e) {
            Timber.tag(TAG).w(e);
        }

        FeaturesModel featuresModel = null;
        FeaturesManager featuresManager = persister.getPersistedObject();

        if (featuresManager != null) {
            featuresModel = featuresManager.getFeaturesModel();
        }

        // An invalid model is reported as null, the same as no data.
        if (featuresModel == null || !featuresModel.isValid()) {
            featuresModel = null;
        }

        return featuresModel;
    }

}
