/*
 * Stores the tab menu model through a file-backed persister, wrapped in a MainTabManager. Models
 * are checked with isValid on the way in and on the way out, so null or invalid models are never
 * written and a loaded invalid model comes back as null. update is the same as insert, and delete
 * only removes the persisted file.
 */
package se.ixtalin.capp.dao.impl;

import androidx.annotation.Nullable;

import java.io.FileNotFoundException;
import java.io.IOException;

import se.ixtalin.capi.models.TabMenuModel;
import se.ixtalin.capp.navigation.MainTabManager;
import se.ixtalin.capp.persistence.MainTabPersister;
import se.ixtalin.data.dao.TabMenuDao;

import timber.log.Timber;

public class TabMenuPersisterDao implements TabMenuDao {

  private static final String TAG = TabMenuPersisterDao.class.getSimpleName();

  private final MainTabPersister persister;

  public TabMenuPersisterDao(MainTabPersister persister) {
    this.persister = persister;
  }

  @Override
  public void insert(@Nullable TabMenuModel tabMenuModel) {
    if (tabMenuModel == null || !tabMenuModel.isValid()) {
      return;
    }
    MainTabManager mainTabManager = new MainTabManager();
    mainTabManager.setMainTabMenuModel(tabMenuModel);
    persister.setPersistedObject(mainTabManager);
    try {
      persister.saveObjectSync();
    } catch (IOException e) {
      // Write failures are logged at debug level and not rethrown.
      Timber.tag(TAG).d(e);
    }
  }

  @Override
  public void delete() {
    persister.deleteFile();
  }

  @Override
  public void update(@Nullable TabMenuModel updatedMenuModel) {
    insert(updatedMenuModel);
  }

  @Override
  public TabMenuModel load() {
    try {
      persister.loadFromFileSync();
    } catch (FileNotFoundException e) {
      Timber.tag(TAG).d("No local file available");
    } catch (IOException | ClassNotFoundException e) {
      Timber.tag(TAG).w(e);
    }

    MainTabManager mainTabManager = persister.getPersistedObject();
    TabMenuModel tabMenuModel = mainTabManager != null ? mainTabManager.getMainTabMenuModel() : null;
    // Example: a file holding a model whose isValid is false yields null, the same result as a
    // missing file.
    return tabMenuModel == null || !tabMenuModel.isValid() ? null : tabMenuModel;
  }
}
