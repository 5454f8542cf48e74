/*
 * Reads the localizations and feature flags through loadLocally on a background thread. It hands
 * both together to a callback on the main thread, or reports the IOException if either read fails.
 */
package se.ixtalin.capp.interactor.impl;

import androidx.annotation.NonNull;

import java.io.IOException;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capi.models.features.FeaturesModel;
import se.ixtalin.capp.interactor.FeaturesAndLocalizationsInteractor;
import se.ixtalin.capp.interactor.base.BaseInteractor;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.data.repository.Repository;

public class FeaturesAndLocalizationsInteractorImpl extends BaseInteractor implements FeaturesAndLocalizationsInteractor {

    private final Repository<LocalizationsModel> localizationRepository;
    private final Repository<FeaturesModel> featuresRepository;
    private final Callback callback;

    public FeaturesAndLocalizationsInteractorImpl(@NonNull final BackgroundThreadExecutor threadExecutor,
                                                  @NonNull final MainThreadExecutor mainThread,
                                                  @NonNull final Repository<LocalizationsModel> localizationRepository,
                                                  @NonNull final Repository<FeaturesModel> featuresRepository,
                                                  @NonNull final Callback callback) {
        super(threadExecutor, mainThread);
        this.localizationRepository = localizationRepository;
        this.featuresRepository = featuresRepository;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // Localizations are read first; if that read throws, the features are never read and
            // the failure callback gets that exception.
            LocalizationsModel localizationsModel = loadLocally(localizationRepository);
            FeaturesModel featuresModel = loadLocally(featuresRepository);
            // Both values go out in one call, so the success callback never receives one of them
            // without the other.
            executeOnMainThread(() -> callback.onLocalizationsAndFeaturesRetrieved(localizationsModel, featuresModel));
        } catch (IOException e) {
            executeOnMainThread(() -> callback.onLocalizationsAndFeaturesRetrievalFailed(e));
        }
    }
}
