package se.ixtalin.capp.interactor.impl;

import androidx.annotation.NonNull;

import java.io.IOException;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capp.interactor.LocalizationsInteractor;
import se.ixtalin.capp.interactor.base.BaseInteractor;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.data.repository.Repository;

/**
 * Implementation of the {@link LocalizationsInteractor} interface, designed to load the localizations from local storage.
 */

public class LocalizationsInteractorImpl extends BaseInteractor implements LocalizationsInteractor {

    @NonNull
    private final Repository<LocalizationsModel> repository;

    @NonNull
    private final Callback callback;

    /**
     * Constructor
     *
     * @param backgroundThreadExecutor the background thread executor
     * @param mainThreadExecutor       the main thread executor
     * @param repository               the repository to load the localizations from
     * @param callback                 a callback to notify about the lifecycle of this class
     */
    public LocalizationsInteractorImpl(@NonNull final BackgroundThreadExecutor backgroundThreadExecutor,
                                       @NonNull final MainThreadExecutor mainThreadExecutor,
                                       @NonNull final Repository<LocalizationsModel> repository,
                                       @NonNull final Callback callback) {
        super(backgroundThreadExecutor, mainThreadExecutor);

        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {

            // Localizations come only from local storage, and there is no cancel check.
            LocalizationsModel localizationsModel = loadLocally(repository);

            if (localizationsModel != null) {
                executeOnMainThread(() -> callback.onLocalizationsRetrieved(localizationsModel));
            } else {
                // Missing localizations are reported through the IOException handler below.
                throw new IOException("Localizations not loaded");
            }
        } catch (IOException e) {
            // Only load failures reach onLocalizationsRetrievalFailed, and they are delivered on
            // the main thread.
            executeOnMainThread(() -> callback.onLocalizationsRetrievalFailed(e));
        }
    }
}
