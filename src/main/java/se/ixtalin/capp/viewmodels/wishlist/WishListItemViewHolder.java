/*
 * Wish list row type that adds an integer id to ItemViewHolderInterface.
 */
package se.ixtalin.capp.viewmodels.wishlist;

import se.ixtalin.capp.interfaces.ItemViewHolderInterface;

public interface WishListItemViewHolder extends ItemViewHolderInterface {
    int getId();
}
