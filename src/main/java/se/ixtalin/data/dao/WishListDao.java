package se.ixtalin.data.dao;

import se.ixtalin.data.api.entity.response.wishlist.WishListEntity;

/**
 * Dao storing one WishListEntity through the generic Dao operations.
 */
public interface WishListDao extends Dao<WishListEntity> {
}
