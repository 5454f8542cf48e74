package se.ixtalin.capp.interactor.impl;

import androidx.annotation.NonNull;

import java.io.IOException;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capi.models.features.FeaturesModel;
import se.ixtalin.capp.interactor.LinkButtonTabInteractor;
import se.ixtalin.capp.interactor.base.BaseInteractor;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.data.api.entity.response.tabs.LinkButtonTabModel;
import se.ixtalin.data.repository.Repository;
import se.ixtalin.data.repository.strategy.LocalStorageStrategy;
import se.ixtalin.data.repository.strategy.NetworkStrategy;

/**
 * Implementation of the {@link LinkButtonTabInteractor} interface
 */
public class LinkButtonTabInteractorImpl extends BaseInteractor implements LinkButtonTabInteractor {

    @NonNull
    private final Repository<LinkButtonTabModel> linkButtonTabRepository;

    @NonNull
    private final Repository<LocalizationsModel> localizationRepository;

    @NonNull
    private final Repository<FeaturesModel> featuresRepository;

    @NonNull
    private final Callback callback;

    /**
     * Constructor
     *
     * @param backgroundThreadExecutor the background thread executor
     * @param mainThreadExecutor       the main thread executor
     * @param linkButtonTabRepository  the repository to be used to load the Link Button Tab Model
     * @param localizationRepository   a repository to load localized messages
     * @param featuresRepository       a repository to load the features
     * @param callback                 a callback to notify about the lifecycle of this class
     */
    public LinkButtonTabInteractorImpl(
            @NonNull final BackgroundThreadExecutor backgroundThreadExecutor,
            @NonNull final MainThreadExecutor mainThreadExecutor,
            @NonNull final Repository<LinkButtonTabModel> linkButtonTabRepository,
            @NonNull final Repository<LocalizationsModel> localizationRepository,
            @NonNull final Repository<FeaturesModel> featuresRepository,
            @NonNull final Callback callback) {
        super(backgroundThreadExecutor, mainThreadExecutor);
        this.linkButtonTabRepository = linkButtonTabRepository;
        this.localizationRepository = localizationRepository;
        this.featuresRepository = featuresRepository;
        this.callback = callback;
    }

    @Override
    public void run() {

        try {
            // ===============================================================
            // Loads the localized messages
            // ===============================================================
            final LocalizationsModel localizationsModel = loadLocally(localizationRepository);
            // Localizations are delivered first, before features or links are loaded, so the
            // callback can receive them even when a later step fails.
            postLoadedData(localizationsModel);
            if (isCanceled) {
                return;
            }

            // ===============================================================
            // Loads the features model
            // ===============================================================
            final FeaturesModel featuresModel = loadLocally(featuresRepository);

            try {
                // ===============================================================
                // Loads the links from local database
                // ===============================================================
                linkButtonTabRepository.setStrategy(new LocalStorageStrategy());
                LinkButtonTabModel localTabModel = linkButtonTabRepository.load();
                // Local data is posted only when present. The network load still follows, so
                // onAllDataLoadCompleted may be called twice: first with the cached links, then
                // with the fresh ones.
                if (localTabModel != null) {
                    postLoadedData(localizationsModel, featuresModel, localTabModel);
                }
            } catch (IOException ignored) {
                // nothing stored locally, the links are loaded from the API below
            }

            // ===============================================================
            // Loads the links from the API
            // ===============================================================
            if (isCanceled) {
                return;
            }

            // A network IOException reaches the outer catch and calls onFail, even if local links
            // were already posted.
            linkButtonTabRepository.setStrategy(new NetworkStrategy(true));
            LinkButtonTabModel linkButtonTabModel = linkButtonTabRepository.load();

            // The network result is posted even when it is null.
            postLoadedData(localizationsModel, featuresModel, linkButtonTabModel);

        } catch (IOException e) {
            postFail(e);
        }
    }

    private void postLoadedData(LocalizationsModel localizationsModel) {
        executeOnMainThread(() -> callback.onLocalizationLoadCompleted(localizationsModel));
    }

    private void postLoadedData(LocalizationsModel localizationsModel, FeaturesModel featuresModel, LinkButtonTabModel linkButtonTabModel) {
        executeOnMainThread(() -> callback.onAllDataLoadCompleted(localizationsModel, featuresModel, linkButtonTabModel));
    }

    /**
     * The callback is declared non-null, so these posts do not check it.
     */
    private void postFail(Exception e) {
        executeOnMainThread(() -> callback.onFail(e));
    }
}
