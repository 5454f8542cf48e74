/*
 * Holds one wish list entity as a persistable object. It is valid only if the constructor received
 * a non-null wish list, because no setter can change it later.
 */
package se.ixtalin.capp.helpers.persistence;

import se.ixtalin.capp.interfaces.Persistable;
import se.ixtalin.data.api.entity.response.wishlist.WishListEntity;

/**
 * Persisted Object for storing a Wishlist
 */
public class WishListManager implements Persistable {

    private WishListEntity wishList;

    public WishListManager(WishListEntity wishList) {
        this.wishList = wishList;
    }

    /**
     * @return the wish list
     */
    public WishListEntity getWishList() {
        return wishList;
    }

    @Override
    public boolean isValid() {
        return wishList != null;
    }
}
