/*
 * Declares callbacks for loading a wish-list page: localization and page data arrive through
 * separate methods, and network failures are reported apart from other exceptions.
 */
package se.ixtalin.capp.interactor;

import androidx.annotation.Nullable;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capp.interactor.base.Interactor;
import se.ixtalin.capp.models.business.wishlist.WishListPageModel;
import se.ixtalin.data.exception.NetworkException;

public interface GetWishListInteractor extends Interactor {
    interface Callback {
        void onLocalizationLoadCompleted(LocalizationsModel localizations);

        /**
         * The page data may be null.
         */
        void onWishListModelLoadCompleted(@Nullable WishListPageModel data);

        void onNetworkRequestFailed(NetworkException ex);
        void onFail(Exception ex);
    }
}
