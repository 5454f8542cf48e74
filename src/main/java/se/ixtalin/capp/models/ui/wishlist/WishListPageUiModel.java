/*
 * Pairs a wish list's content with its feature settings so a page can be built from one object;
 * both references are final and set only in the constructor.
 */
package se.ixtalin.capp.models.ui.wishlist;

import se.ixtalin.capi.models.features.WishListFeaturesModel;

public class WishListPageUiModel {
    private final WishListUiModel wishListModel;
    private final WishListFeaturesModel wishListFeaturesModel;

    public WishListPageUiModel(final WishListUiModel wishListModel, final WishListFeaturesModel wishListFeaturesModel) {
        this.wishListModel = wishListModel;
        this.wishListFeaturesModel = wishListFeaturesModel;
    }

    public WishListUiModel getWishListModel() {
        return wishListModel;
    }

    public WishListFeaturesModel getWishListFeaturesModel() {
        return wishListFeaturesModel;
    }
}
