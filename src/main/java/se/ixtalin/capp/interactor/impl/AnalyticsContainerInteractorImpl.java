/*
 * Loads or refreshes an analytics tag container on a background thread and reports the outcome on
 * the main thread through one of four callback methods. loadOrRefresh starts the task. run loads a
 * container when the repository has none cached, and otherwise refreshes the cached one. Success
 * and failure of the load and of the refresh each map to their own callback.
 */
package se.ixtalin.capp.interactor.impl;

import androidx.annotation.NonNull;

import com.google.android.gms.tagmanager.ContainerHolder;

import se.ixtalin.capp.interactor.AnalyticsContainerInteractor;
import se.ixtalin.capp.interactor.base.AbstractInteractor;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.data.repository.AnalyticsContainerRepository;

public class AnalyticsContainerInteractorImpl extends AbstractInteractor implements AnalyticsContainerInteractor {

    private final AnalyticsContainerRepository repository;

    private final AnalyticsContainerInteractor.Callback callback;


    public AnalyticsContainerInteractorImpl(@NonNull BackgroundThreadExecutor threadExecutor,
                                            @NonNull MainThreadExecutor mainThread,
                                            @NonNull AnalyticsContainerRepository repository,
                                            @NonNull AnalyticsContainerInteractor.Callback callback) {

        super(threadExecutor, mainThread);

        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void loadOrRefresh() {
        // Calls the inherited execute, which runs run on the background executor.
        super.execute();
    }

    @Override
    public void run() {
        ContainerHolder containerHolder = repository.getCachedContainer();
        if (containerHolder == null) {
            // For a first load, success is read from the status of the returned result, while a
            // refresh reports success as a plain boolean.
            boolean success = repository.loadContainer().getStatus().isSuccess();
            postLoadingResult(success);
        } else {
            // The cached holder is passed back to the repository to be refreshed.
            postRefreshingResult(repository.refreshContainer(containerHolder));
        }
    }

    private void postLoadingResult(boolean isSuccessful) {
        if (isSuccessful) {
            executeOnMainThread(callback::onContainerLoaded);
        } else {
            executeOnMainThread(callback::onContainerLoadingFailed);
        }
    }

    private void postRefreshingResult(boolean isSuccessful) {
        if (isSuccessful) {
            executeOnMainThread(callback::onContainerRefreshed);
        } else {
            executeOnMainThread(callback::onContainerRefreshingFailed);
        }
    }

}
