/*
 * Loads localizations and features, posts the localizations, and then posts a wishlist page twice.
 * The first page holds the local use case result and the second holds the network result, and each
 * is paired with the same wishlist features. If both results are null, a failure follows the two
 * page posts. Any exception, runtime ones included, is caught and posted as a failure. With no
 * callback every post is skipped, but the loading still runs.
 */
package se.ixtalin.capp.interactor.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capi.models.features.FeaturesModel;
import se.ixtalin.capi.models.features.WishListFeaturesModel;
import se.ixtalin.capp.interactor.GetWishListInteractor;
import se.ixtalin.capp.interactor.base.BaseInteractor;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.capp.interactor.usecase.WishlistUseCase;
import se.ixtalin.capp.models.business.mapper.WishListMapper;
import se.ixtalin.capp.models.business.wishlist.WishListModel;
import se.ixtalin.capp.models.business.wishlist.WishListPageModel;
import se.ixtalin.data.repository.RepositoryFactory;

public class GetWishListInteractorImpl extends BaseInteractor implements GetWishListInteractor {
    private final RepositoryFactory repositoryFactory;
    private final WishListMapper mapper;
    private final WishlistUseCase localUseCase;
    private final WishlistUseCase networkUseCase;

    private Callback callback;

    public GetWishListInteractorImpl(
            @NonNull final BackgroundThreadExecutor backgroundThreadExecutor,
            @NonNull final MainThreadExecutor mainThreadExecutor,
            @NonNull final RepositoryFactory repositoryFactory,
            @Nullable final Callback callback,
            @Nullable final WishlistUseCase localUseCase,
            @Nullable final WishlistUseCase networkUseCase,
            @NonNull final WishListMapper mapper) {

        super(backgroundThreadExecutor, mainThreadExecutor);

        this.callback = callback;
        this.repositoryFactory = repositoryFactory;
        this.mapper = mapper;
        this.localUseCase = localUseCase;
        this.networkUseCase = networkUseCase;
    }

    private void postLocalizationsLoaded(LocalizationsModel localizationsModel) {
        if (callback == null) {
            return;
        }
        executeOnMainThread(() -> callback.onLocalizationLoadCompleted(localizationsModel));
    }

    private void postWishlistLoaded(@Nullable final WishListPageModel wishList) {
        if (callback == null) {
            return;
        }

        executeOnMainThread(() -> callback.onWishListModelLoadCompleted(wishList));
    }

    private void postFail(Exception exception) {
        if (callback == null) {
            return;
        }
        executeOnMainThread(() -> callback.onFail(exception));
    }

    @Override
    public void run() {
        try {
            // ===============================================================
            // Loads the localized messages
            // ===============================================================
            final LocalizationsModel localizationsModel = loadLocally(repositoryFactory.getLocalizationRepository());
            // Localizations are posted before anything else loads, so the callback gets them even
            // when a later step fails; they are posted even when null.
            postLocalizationsLoaded(localizationsModel);

            // ===============================================================
            // Loads the features model containing the wishlist features
            // ===============================================================
            final FeaturesModel featuresModel = loadLocally(repositoryFactory.getFeaturesRepository());
            // featuresModel is dereferenced without a null check, so a null model throws a
            // NullPointerException here, and the Exception handler posts it as a failure.
            final WishListFeaturesModel wishListFeatures = featuresModel.wishlistFeaturesModel;

            // This is the only cancellation check. After it, both use cases run and both pages are
            // posted even if a cancel arrives in the meantime.
            if (isCanceled) {
                return;
            }

            // ===============================================================
            // Put the data on page model and post the data objects to the ui
            // ===============================================================
            final WishListModel localWishList;

            // An absent local use case is handled the same as one that returns nothing, which
            // leaves a null wishlist in the page.
            if (localUseCase != null) {
                // perform the action of the local element
                localWishList = localUseCase.perform();
            } else {
                localWishList = null;
            }

            // The local page is posted before the network use case runs, so stored data can reach
            // the callback first; its wishlist may be null.
            postWishlistLoaded(new WishListPageModel(localWishList, wishListFeatures));

            // ===============================================================
            // Loads the API Wishlist
            // ===============================================================
            final WishListModel wishListModel;

            if (networkUseCase != null) {
                wishListModel = networkUseCase.perform();
            } else {
                wishListModel = null;
            }

            // This second post always happens, even when the network result is null.
            postWishlistLoaded(new WishListPageModel(wishListModel, wishListFeatures));

            // ===============================================================
            // Check for failure
            // ===============================================================
            if (localWishList == null && wishListModel == null) {
                postFail(new IOException("Failed to load local and network wishlist data"));
            }

        } catch (Exception exception) {
            // Because Exception is caught, a throw from the network use case lands here after the
            // local page has already been posted.
            postFail(exception);
        }
    }
}
