/*
 * Stores one feedback entity by wrapping it in a new FeedbackPersisterManager, setting that on a
 * file persister and saving synchronously. Update is the same as insert, so each write replaces
 * the held manager. Load rereads the file and unwraps the manager. It returns null when there is
 * no manager or the entity is missing or invalid. Errors are logged, not thrown.
 */
package se.ixtalin.capp.dao.impl;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;

import se.ixtalin.capp.persistence.FeedbackPersister;
import se.ixtalin.data.api.entity.request.feedback.FeedbackEntityModel;
import se.ixtalin.data.dao.FeedbackDao;

import timber.log.Timber;

public class FeedbackPersisterDao implements FeedbackDao {

    private static final String TAG = FeedbackPersisterDao.class.getSimpleName();

    private final FeedbackPersister persister;

    public FeedbackPersisterDao(@NonNull FeedbackPersister persister) {
        this.persister = persister;
    }

    @Override
    public void insert(FeedbackEntityModel feedbackEntity) {
        // Null or invalid feedback is skipped with no save.
        if(feedbackEntity != null && feedbackEntity.isValid()) {
            FeedbackPersister.FeedbackPersisterManager feedbackPersisterManager = new FeedbackPersister.FeedbackPersisterManager(feedbackEntity);
            persister.setPersistedObject(feedbackPersisterManager);

            try {
                persister.saveObjectSync();
            } catch (IOException e) {
                // Save failures are logged untagged at debug level, while load uses TAG; either
                // way nothing reaches the caller.
                Timber.d(e);
            }
        }
    }

    @Override
    public void delete() {
        persister.deleteFile();
    }

    @Override
    public void update(FeedbackEntityModel feedbackEntity) {
        insert(feedbackEntity);
    }

    @Override
    public FeedbackEntityModel load() {
        try {
            persister.loadFromFileSync();
        } catch (FileNotFoundException e) {
            // No file is expected before the first save and is logged at debug level; other read
            // errors are logged as warnings and the code still reads whatever the persister holds.
            Timber.tag(TAG).d("No local file available");
        } catch (IOException | ClassNotFoundException e) {
            Timber.tag(TAG).w(e);
        }

        FeedbackEntityModel feedbackEntity = null;
        FeedbackPersister.FeedbackPersisterManager feedbackPersisterManager =  persister.getPersistedObject();

        if (feedbackPersisterManager != null) {
            feedbackEntity = feedbackPersisterManager.getEntity();
        }

        // Feedback that fails isValid is returned as null.
        if (feedbackEntity == null || !feedbackEntity.isValid()) {
            feedbackEntity = null;
        }

        return feedbackEntity;
    }

}
