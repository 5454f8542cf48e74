/*
 * Loads the climate guide screen data in stages and may report it more than once. Localizations
 * are read locally and posted first. A locally stored climate guide is posted next if one exists,
 * and finally a copy loaded through the network strategy is posted, so onAllDataLoadCompleted can
 * fire twice. Between stages, the run stops quietly if it has been canceled.
 */
package se.ixtalin.capp.interactor.impl;

import androidx.annotation.NonNull;

import java.io.IOException;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capp.interactor.ClimateGuideInteractor;
import se.ixtalin.capp.interactor.base.BaseInteractor;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.data.api.entity.response.climateguide.ClimateGuideData;
import se.ixtalin.data.repository.Repository;
import se.ixtalin.data.repository.strategy.LocalStorageStrategy;
import se.ixtalin.data.repository.strategy.NetworkStrategy;

public class ClimateGuideInteractorImpl extends BaseInteractor implements ClimateGuideInteractor {

    private final Repository<ClimateGuideData> climateGuideRepository;
    private final Repository<LocalizationsModel> localizationRepository;
    private final Callback callback;

    public ClimateGuideInteractorImpl(@NonNull BackgroundThreadExecutor threadExecutor,
                                      @NonNull MainThreadExecutor mainThread,
                                      @NonNull Repository<ClimateGuideData> climateGuideRepository,
                                      @NonNull Repository<LocalizationsModel> localizationRepository,
                                      @NonNull Callback callback) {
        super(threadExecutor, mainThread);
        this.climateGuideRepository = climateGuideRepository;
        this.localizationRepository = localizationRepository;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            //localization is stored locally. Load it first
            final LocalizationsModel localizationsModel = loadLocally(localizationRepository);
            // Posted on its own so the callback gets localizations before any climate guide data
            // arrives.
            postLoadedData(localizationsModel);

            // A canceled run stops here after localizations have been posted, and no failure is
            // reported.
            if (isCanceled) {
                return;
            }

            //try to first to load local copy for ClimateGuide
            boolean isLocallyAvailable = false;
            // This inner try keeps a missing or unreadable local copy from aborting the run. Such
            // an error is swallowed, and the network load still follows.
            try {
                // The strategy is set on the shared repository right before each load, so the
                // order of setStrategy and load decides where the data comes from.
                climateGuideRepository.setStrategy(new LocalStorageStrategy());
                ClimateGuideData localData = climateGuideRepository.load();
                isLocallyAvailable = localData != null;
                if (isLocallyAvailable) {
                    postLoadedData(localizationsModel, localData);
                }
            } catch (IOException e) {
                //we could not find local copy
            }

            if (isCanceled) {
                return;
            }

            climateGuideRepository.setStrategy(new NetworkStrategy(true));
            ClimateGuideData data = climateGuideRepository.load();
            // The network result is posted as returned, even when it is null, together with the
            // same localizations posted earlier.
            postLoadedData(localizationsModel, data);
        } catch (IOException exception) {
            // Reached when the localization load or the network load throws. The localization
            // callback may already have fired by then.
            postFail(exception);
        }
    }

    private void postLoadedData(final LocalizationsModel localizations) {
        executeOnMainThread(new Runnable() {
            @Override
            public void run() {
                callback.onLocalizationLoadCompleted(localizations);
            }
        });
    }

    private void postLoadedData(final LocalizationsModel localizations,
                                final ClimateGuideData climateGuideModel) {
        executeOnMainThread(new Runnable() {
            @Override
            public void run() {
                callback.onAllDataLoadCompleted(localizations, climateGuideModel);
            }
        });
    }

    private void postFail(final Exception exception) {
        executeOnMainThread(new Runnable() {
            @Override
            public void run() {
                callback.onFail(exception);
            }
        });
    }
}
