/*
 * Contract for removing one hotel from a wish list, with both passed together as a Params object.
 */
package se.ixtalin.capp.interactor;

import se.ixtalin.capp.interactor.base.Interactor;
import se.ixtalin.capp.interactor.impl.DeleteWishListHotelInteractorImpl;
import se.ixtalin.capp.models.business.wishlist.WishListHotelModel;
import se.ixtalin.capp.models.business.wishlist.WishListModel;

public interface DeleteWishListHotelsInteractor extends Interactor {
    interface Callback {
        void onRemoved();
        /**
         * The failure type is nested in the implementation class
         * DeleteWishListHotelInteractorImpl, so this interface depends on that class.
         */
        void onRemoveFailed(DeleteWishListHotelInteractorImpl.DeleteFailedException ex);
    }

    void execute(Params params);

    /**
     * Both fields are final and fixed at construction. The constructor checks neither for null.
     */
    class Params {
        public final WishListModel wishListModel;
        public final WishListHotelModel hotelModel;

        public Params(WishListModel wishListModel, WishListHotelModel hotelModel) {
            this.wishListModel = wishListModel;
            this.hotelModel = hotelModel;
        }
    }
}
