/*
 * Loads My Trips data from local storage and then from the network, reporting progress to the
 * callback on the main thread. Localizations and features must both be available locally;
 * otherwise run fails at once. After the initial data is posted, the locally stored trips and then
 * the network trips are each mapped and posted when present. A failure is reported only when both
 * are missing. Each loader turns an IOException into null, and the trip and failure posts re-check
 * cancellation on the main thread before calling back.
 */
package se.ixtalin.capp.interactor.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capp.interactor.MyTripsInteractor;
import se.ixtalin.capp.interactor.base.BaseInteractor;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.capp.models.business.mapper.MyTripsMapper;
import se.ixtalin.capp.models.business.mapper.mytrips.MyTripsFeaturesMapper;
import se.ixtalin.capp.models.business.mytrips.MyTripsFeatures;
import se.ixtalin.capp.models.business.mytrips.MyTripsModel;
import se.ixtalin.data.api.entity.response.mytrips.MyTripsEntity;
import se.ixtalin.data.repository.MyTripsModelRepository;
import se.ixtalin.data.repository.RepositoryFactory;
import se.ixtalin.data.repository.strategy.NetworkStrategy;

public class MyTripsInteractorImpl extends BaseInteractor implements MyTripsInteractor
{
    private final MyTripsFeaturesMapper featuresMapper;
    private final Callback callback;
    private final RepositoryFactory repositoryFactory;
    private final MyTripsMapper mapper;

    public MyTripsInteractorImpl(@NonNull final BackgroundThreadExecutor threadExecutor,
                                 @NonNull final MainThreadExecutor mainThread,
                                 @NonNull final RepositoryFactory repositoryFactory,
                                 @NonNull final MyTripsFeaturesMapper featuresMapper,
                                 @NonNull final MyTripsMapper mapper,
                                 @NonNull final Callback callback)
    {
        super(threadExecutor, mainThread);
        this.featuresMapper = featuresMapper;
        this.callback = callback;
        this.repositoryFactory = repositoryFactory;
        this.mapper = mapper;
    }

    @Override
    public void run()
    {
        LocalizationsModel lm = getLocalizations();
        MyTripsFeatures features = getFeatures();

        // Both must be non-null; for example, when only the localization load fails, the message
        // ends with localizations = null.
        if (features == null || lm == null)
        {
            postFail(new IOException(String.format("Failed to retrieve and map features = %s or localizations = %s.",
                    features, lm)));
            return;
        }

        // Show localizations and features to the user if possible
        postLoadedData(lm, features);

        MyTripsModel liveModel = getLocalMyTrips();
        // Cancel is checked after the local load but before posting, so a canceled run never posts
        // the local model and never reaches the network call.
        if (isCanceled) return;
        if (liveModel != null) postLoadedData(liveModel);

        MyTripsModel networkModel = getNetworkMyTrips();
        if (isCanceled) return;
        if (networkModel != null) postLoadedData(networkModel);

        // Reached only when not canceled; one source succeeding is enough to avoid the failure
        // callback.
        if (liveModel == null && networkModel == null)
        {
            postFail(new IOException("Failed to retrieve MyTripsModel from storage and network."));
        }
    }

    /**
     * Here and in the other loaders, only IOException is turned into null; any other exception
     * leaves run uncaught.
     */
    @Nullable
    private LocalizationsModel getLocalizations()
    {
        try
        {
            return loadLocally(repositoryFactory.getLocalizationRepository());
        }
        catch (IOException ex)
        {
            return null;
        }
    }

    @Nullable
    private MyTripsFeatures getFeatures()
    {
        try
        {
            // A null from the mapper also counts as missing features in run.
            return featuresMapper.map(loadLocally(repositoryFactory.getFeaturesRepository()));
        }
        catch (IOException ex)
        {
            return null;
        }
    }

    @Nullable
    private MyTripsModel getLocalMyTrips()
    {
        try
        {
            MyTripsEntity response = loadLocally(repositoryFactory.getMyTripsModelRepository());
            return mapper.map(response);
        }
        catch (IOException ex)
        {
            return null;
        }
    }

    @Nullable
    private MyTripsModel getNetworkMyTrips()
    {
        try
        {
            MyTripsModelRepository modelRepository = repositoryFactory.getMyTripsModelRepository();
            // The repository from the factory is switched to a network strategy and loaded
            // directly, whereas the local read above went through loadLocally.
            modelRepository.setStrategy(new NetworkStrategy());
            MyTripsEntity response = modelRepository.load();
            return mapper.map(response);
        }
        catch (IOException ex)
        {
            return null;
        }
    }

    private void postLoadedData(final LocalizationsModel lm, final MyTripsFeatures features)
    {
        // Unlike the two posters below, this one calls back even if the interactor was canceled
        // before the runnable ran.
        executeOnMainThread(() -> callback.onInitialDataLoadCompleted(lm, features));
    }

    private void postLoadedData(final MyTripsModel models)
    {
        // Cancellation is read again when the runnable runs on the main thread, which catches a
        // cancel that arrives after the background check.
        executeOnMainThread(() ->
        {
            // Do not post to callback if user canceled the action
            if (!isCanceled) callback.onAllDataLoadCompleted(models);
        });
    }

    private void postFail(final Exception e)
    {
        executeOnMainThread(() ->
        {
            // Do not post to callback if user canceled the action
            if (!isCanceled) callback.onAllDataLoadFailed(e);
        });
    }
}
