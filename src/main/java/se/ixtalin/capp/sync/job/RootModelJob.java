package se.ixtalin.capp.sync.job;

import androidx.annotation.NonNull;

import se.ixtalin.capi.models.RootModel;
import se.ixtalin.capp.root.RootModelManager;
import se.ixtalin.data.repository.RootModelRepository;

import timber.log.Timber;

/**
 * A required job that loads the root model and stores it in the app's root model manager before
 * the jobs that follow read their links from it.
 */
public class RootModelJob extends BaseJob {

    private final RootModelRepository repository;

    public RootModelJob(@NonNull RootModelRepository repository) {
        this.repository = repository;
    }

    @Override
    public void executeAsync(AsyncResultCallback callback) {
        try {
            // The repository falls back to the stored root when the network fails; null means
            // there is no valid root at all.
            RootModel rootModel = repository.load();
            if (rootModel == null) {
                callback.onFinish(false);
                return;
            }

            // Same pattern as the other managers: a new manager is persisted, then updated with
            // the model, which saves it.
            RootModelManager rootModelManager = new RootModelManager();
            getApp().getRootModelPersister().setPersistedObject(rootModelManager);
            rootModelManager.updateRootModel(rootModel);
            callback.onFinish(true);
        } catch (Exception e) {
            Timber.tag(TAG).d(e);
            callback.onFinish(false);
        }
    }

    @Override
    public long getAsyncOperationTimeout() {
        return SHORT_ASYNC_OPERATION_TIMEOUT;
    }

    @Override
    public boolean isRequiredJob() {
        return true;
    }
}
