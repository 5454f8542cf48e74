/*
 * Pairs a WishListModel with a WishListFeaturesModel for one wish-list page; both are set in the
 * constructor, returned unchanged by the getters and never checked for null.
 */
package se.ixtalin.capp.models.business.wishlist;

import se.ixtalin.capi.models.features.WishListFeaturesModel;

public class WishListPageModel
{
    private final WishListModel wishListModel;
    private final WishListFeaturesModel wishListFeaturesModel;

    public WishListPageModel(final WishListModel wishListModel, final WishListFeaturesModel wishListFeaturesModel)
    {
        this.wishListModel = wishListModel;
        this.wishListFeaturesModel = wishListFeaturesModel;
    }

    public WishListModel getWishListModel()
    {
        return wishListModel;
    }

    public WishListFeaturesModel getWishListFeaturesModel()
    {
        return wishListFeaturesModel;
    }
}
