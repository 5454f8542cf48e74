/*
 * Loads the mobile keys root model on a background thread. It hands the model, or the IOException
 * from loading, to an optional Callback on the main thread.
 */
package se.ixtalin.capp.interactor.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import se.ixtalin.capp.interactor.MobileKeysInteractor;
import se.ixtalin.capp.interactor.base.BaseInteractor;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.data.api.entity.response.keys.MobileKeysRootModel;
import se.ixtalin.data.repository.MobileKeysRootRepository;

public class MobileKeysRootInteractorImpl extends BaseInteractor implements MobileKeysInteractor {

    private final Callback callback;
    private final MobileKeysRootRepository repository;

    public MobileKeysRootInteractorImpl(@NonNull final BackgroundThreadExecutor backgroundThreadExecutor,
                                        @NonNull final MainThreadExecutor mainThreadExecutor,
                                        @NonNull final MobileKeysRootRepository repository,
                                        @Nullable final Callback callback) {
        super(backgroundThreadExecutor, mainThreadExecutor);
        this.callback = callback;
        this.repository = repository;
    }

    @Override
    public void run() {
        try {
            // The repository is used with whatever strategy it already has, since none is set
            // here.
            MobileKeysRootModel mobileKeysRootModel = repository.load();

            // A run canceled during the load posts nothing at all, neither data nor failure.
            if (isCanceled) return;
            // The loaded model is posted unchanged, so the callback receives null when the
            // repository returns null.
            postLoadedData(mobileKeysRootModel);
        } catch (IOException e) {
            postFail(e);
        }
    }

    private void postLoadedData(final MobileKeysRootModel mobileKeysRootModel) {
        // Without a callback, both the result and any failure are dropped.
        if (callback != null) {
            executeOnMainThread(() -> callback.onAllDataLoadCompleted(mobileKeysRootModel));
        }
    }

    private void postFail(final Exception e) {
        if (callback != null) {
            executeOnMainThread(() -> callback.onFail(e));
        }
    }
}
