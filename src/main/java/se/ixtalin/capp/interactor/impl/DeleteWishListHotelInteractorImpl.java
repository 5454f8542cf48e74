/*
 * Removes one hotel from the user's wish list. execute(Params) stores the parameters and starts
 * the run. run() derives the wish list URL from the locally stored account, points the wish list
 * repository at it, deletes the hotel remotely and then removes it from the in-memory wish list
 * model. Any exception, including missing parameters or a missing URL, is wrapped in
 * DeleteFailedException and sent to the nullable callback on the main thread.
 */
package se.ixtalin.capp.interactor.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.Collections;

import se.ixtalin.capp.interactor.DeleteWishListHotelsInteractor;
import se.ixtalin.capp.interactor.base.BaseInteractor;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.capp.models.business.mapper.WishListMapper;
import se.ixtalin.capp.models.business.mapper.wishlist.WishlistUrlMapper;
import se.ixtalin.capp.models.business.wishlist.WishListHotelModel;
import se.ixtalin.data.repository.RepositoryFactory;
import se.ixtalin.data.repository.WishListRepository;

public class DeleteWishListHotelInteractorImpl extends BaseInteractor implements DeleteWishListHotelsInteractor {

    private final RepositoryFactory repositoryFactory;
    private final WishListMapper mapper;
    private final Callback callback;

    private Params params;

    public DeleteWishListHotelInteractorImpl(@NonNull BackgroundThreadExecutor threadExecutor,
                                             @NonNull MainThreadExecutor mainThread,
                                             @NonNull RepositoryFactory repositoryFactory,
                                             @NonNull WishListMapper mapper,
                                             @Nullable Callback callback) {
        super(threadExecutor, mainThread);
        this.repositoryFactory = repositoryFactory;
        this.mapper = mapper;
        this.callback = callback;
    }

    @Override
    public void execute(Params params) {
        this.params = params;
        this.execute();
    }

    @Override
    public void run() {
        try {
            // Thrown here so that the catch below reports it through the same failure path, with a
            // null hotel.
            if (params == null) {
                throw new IllegalArgumentException("Params missing");
            }
            // Null here means the stored account could not be loaded, and that is turned into an
            // IOException failure.
            String wishListUrl = getWishlistUrl();
            if (wishListUrl == null) {
                throw new IOException("Failed to retrieve WishList URL");
            }
            WishListRepository wishListRepository = repositoryFactory.getWishListRepository();
            wishListRepository.setWishListUrl(wishListUrl);
            // The last cancellation check comes before the remote delete. A canceled run posts
            // neither success nor failure.
            if (isCanceled) {
                return;
            }
            // The delete API takes a list, so the single hotel is wrapped in a one-element list
            // after both models are mapped to data entities.
            wishListRepository.deleteHotels(mapper.toData(params.wishListModel),
                    Collections.singletonList(mapper.getHotelMapper().toData(params.hotelModel)));
            // The in-memory model changes only after the repository call returns, so a failed
            // delete leaves it unchanged.
            params.wishListModel.removeHotel(params.hotelModel);
            postOnRemoved();
        } catch (Exception e) {
            // Catches every exception, so the callback always gets a DeleteFailedException that
            // carries the hotel, if known, and the cause.
            postFail(new DeleteFailedException(params == null ? null : params.hotelModel, e));
        }
    }

    @Nullable
    private String getWishlistUrl() {
        try {
            // A load that throws IOException gives null, which run() reports as a failure.
            return new WishlistUrlMapper().map(repositoryFactory.getLocalMyAccountRepository().load());
        } catch (IOException e) {
            return null;
        }
    }

    private void postFail(final DeleteFailedException exception) {
        // The callback is optional, so without one both outcomes are dropped silently.
        if (callback == null) {
            return;
        }
        executeOnMainThread(() -> callback.onRemoveFailed(exception));
    }

    private void postOnRemoved() {
        if (callback == null) {
            return;
        }
        executeOnMainThread(callback::onRemoved);
    }

    /**
     * Unchecked wrapper that carries the hotel the delete was for, so the failure handler can tell
     * which item failed. The hotel is null when the parameters were missing.
     */
    public static class DeleteFailedException extends RuntimeException {

        private static final long serialVersionUID = 5862578144113473048L;
        private final WishListHotelModel wishListHotelModel;

        DeleteFailedException(WishListHotelModel wishListHotelModel, Exception e) {
            super(e);
            this.wishListHotelModel = wishListHotelModel;
        }

        public WishListHotelModel getWishListHotelModel() {
            return wishListHotelModel;
        }
    }
}
