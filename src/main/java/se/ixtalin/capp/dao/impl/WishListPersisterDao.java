/*
 * Keeps the wish list in a file-backed persister, wrapped in a WishListManager built from the
 * entity. Only non-null entities that pass isValid are written. load applies the same check and
 * returns null for a missing, unreadable or invalid result. update delegates to insert, and delete
 * removes the file.
 */
package se.ixtalin.capp.dao.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.FileNotFoundException;
import java.io.IOException;

import se.ixtalin.capp.helpers.persistence.WishListManager;
import se.ixtalin.capp.persistence.WishListPersister;
import se.ixtalin.data.api.entity.response.wishlist.WishListEntity;
import se.ixtalin.data.dao.WishListDao;

import timber.log.Timber;

public class WishListPersisterDao implements WishListDao {

  private static final String TAG = WishListPersisterDao.class.getSimpleName();

  private final WishListPersister persister;

  public WishListPersisterDao(@NonNull WishListPersister persister) {
    this.persister = persister;
  }

  @Override
  public void insert(@Nullable WishListEntity wishListEntity) {
    if (wishListEntity == null || !wishListEntity.isValid()) {
      return;
    }
    WishListManager wishListManager = new WishListManager(wishListEntity);
    persister.setPersistedObject(wishListManager);
    try {
      persister.saveObjectSync();
    } catch (IOException e) {
      // Unlike the read path, this logs without the class tag, and the IOException is swallowed so
      // insert returns normally.
      Timber.d(e);
    }
  }

  @Override
  public void delete() {
    persister.deleteFile();
  }

  @Override
  public void update(@Nullable WishListEntity updatedWishListEntity) {
    insert(updatedWishListEntity);
  }

  @Override
  public WishListEntity load() {
    try {
      persister.loadFromFileSync();
    } catch (FileNotFoundException e) {
      Timber.tag(TAG).d("No local file available");
    } catch (IOException | ClassNotFoundException e) {
      Timber.tag(TAG).w(e);
    }

    // Queried after a failed load as well, so the result then depends on what the persister kept
    // in memory.
    WishListManager wishListManager = persister.getPersistedObject();
    WishListEntity wishListEntity = wishListManager != null ? wishListManager.getWishList() : null;
    return wishListEntity == null || !wishListEntity.isValid() ? null : wishListEntity;
  }
}
