/*
 * Builds the My Trips icon bar data on a background thread and delivers it to the callback on the
 * main thread, possibly twice. Localizations and features are read locally and narrowed by their
 * mappers. A first IconBarModel is then posted with the locally held wishlist, the inbox derived
 * from the Airship controller and the count of past trips. Unless the interactor was canceled, a
 * second model follows that differs only in carrying the wishlist from the network use case. Any
 * exception at any stage goes to the failure callback instead, after whatever was already posted.
 */
package se.ixtalin.capp.interactor.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capi.models.features.FeaturesModel;
import se.ixtalin.capp.helpers.CurrentDateProvider;
import se.ixtalin.capp.interactor.MyTripsIconBarInteractor;
import se.ixtalin.capp.interactor.base.BaseInteractor;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.capp.interactor.usecase.WishlistUseCase;
import se.ixtalin.capp.models.business.mapper.messagecenter.InboxMapper;
import se.ixtalin.capp.models.business.mapper.mytrips.MyTripsFeaturesMapper;
import se.ixtalin.capp.models.business.mapper.mytrips.iconbar.MyTripsIconBarLocalizationsMapper;
import se.ixtalin.capp.models.business.messagecenter.InboxModel;
import se.ixtalin.capp.models.business.mytrips.MyTripsFeatures;
import se.ixtalin.capp.models.business.mytrips.iconbar.IconBarModel;
import se.ixtalin.capp.models.business.mytrips.iconbar.MyTripsIconBarLocalizationsModel;
import se.ixtalin.capp.models.business.wishlist.WishListModel;
import se.ixtalin.capp.urbanairship.TcAirshipController;
import se.ixtalin.data.repository.FeaturesRepository;
import se.ixtalin.data.repository.LocalizationRepository;
import se.ixtalin.data.repository.RepositoryFactory;

public class MyTripsIconBarInteractorImpl extends BaseInteractor implements MyTripsIconBarInteractor
{
    private final RepositoryFactory repositoryFactory;
    /**
     * Both repositories are taken from the factory once, at construction, while the booking
     * repository is requested from the factory on each run.
     */
    private final LocalizationRepository localizationRepository;
    private final FeaturesRepository featuresRepository;
    private final MyTripsFeaturesMapper myTripsFeaturesMapper;
    private final MyTripsIconBarLocalizationsMapper localizationsMapper;
    private final TcAirshipController airshipController;
    private final CurrentDateProvider currentDateProvider;
    /**
     * Either wishlist use case may be null; run then puts a null wishlist into the matching model
     * instead of calling it.
     */
    private final WishlistUseCase localUseCase;
    private final WishlistUseCase networkUseCase;
    private final Callback callback;

    public MyTripsIconBarInteractorImpl(@NonNull final BackgroundThreadExecutor threadExecutor,
                                        @NonNull final MainThreadExecutor mainThread,
                                        @NonNull final RepositoryFactory repositoryFactory,
                                        @NonNull final MyTripsFeaturesMapper myTripsFeaturesMapper,
                                        @NonNull final MyTripsIconBarLocalizationsMapper localizationsMapper,
                                        @Nullable final TcAirshipController airshipController,
                                        @NonNull final CurrentDateProvider currentDateProvider,
                                        @Nullable final WishlistUseCase localUseCase,
                                        @Nullable final WishlistUseCase networkUseCase,
                                        @NonNull final Callback callback)
    {
        super(threadExecutor, mainThread);
        this.repositoryFactory = repositoryFactory;
        localizationRepository = repositoryFactory.getLocalizationRepository();
        featuresRepository = repositoryFactory.getFeaturesRepository();
        this.myTripsFeaturesMapper = myTripsFeaturesMapper;
        this.localizationsMapper = localizationsMapper;
        this.airshipController = airshipController;
        this.currentDateProvider = currentDateProvider;
        this.localUseCase = localUseCase;
        this.networkUseCase = networkUseCase;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        try
        {
            final LocalizationsModel wholeLocalizations = loadLocally(localizationRepository);
            final MyTripsIconBarLocalizationsModel localizations = localizationsMapper.map(wholeLocalizations);

            final FeaturesModel featuresModel = loadLocally(featuresRepository);
            final MyTripsFeatures features = myTripsFeaturesMapper.map(featuresModel);

            // Cancellation is checked only between stages, so a cancel during a local load still
            // lets that load finish before run returns.
            if (isCanceled) return;

            // load wishlist data from local
            final WishListModel wishListModelLocal = localUseCase != null ? localUseCase.perform() : null;
            // Only the size of the past-trips list is kept, and the cut-off date comes from the
            // injected date provider; for example, three bookings before that date give
            // tripsOverTime = 3.
            final int tripsOverTime = repositoryFactory.getBookingRepository().getPastTrips(currentDateProvider.getCurrentDate()).size();
            // The controller handed to the mapper here may be null, since the constructor accepts
            // a null one.
            final InboxModel inbox = new InboxMapper().map(airshipController);

            // First emission. Everything the second emission needs is computed before it, so the
            // second differs only in the wishlist.
            onMyTripsIconBarDataLoadCompleted(new IconBarModel(localizations, features, wishListModelLocal,
                    inbox, tripsOverTime));

            if (isCanceled) return;

            final WishListModel wishListModelNetwork = networkUseCase != null ? networkUseCase.perform() : null;
            // Reuses the localizations, features, inbox and trip count from the first model. With
            // a null network use case, the second model's wishlist is null even if a local one was
            // found.
            onMyTripsIconBarDataLoadCompleted(new IconBarModel(localizations, features, wishListModelNetwork,
                    inbox,tripsOverTime));
        }
        catch (final Exception e)
        {
            onMyTripsIconBarDataLoadFailed(e);
        }
    }

    private void onMyTripsIconBarDataLoadCompleted(final IconBarModel model)
    {
        // Both posting helpers go straight through the main thread executor field and do not check
        // for cancellation when the runnable runs.
        mainThread.executeOnMainThread(() -> callback.onMyTripsIconBarDataLoadCompleted(model));
    }

    private void onMyTripsIconBarDataLoadFailed(final Exception e)
    {
        mainThread.executeOnMainThread(() -> callback.onMyTripsIconBarDataLoadFailed(e));
    }
}
