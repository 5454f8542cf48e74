/*
 * Copies the account page model from the saved AppState into the MyAccount repository, recording
 * completion in the migration marker. isMigrated reads the marker. migrate loads the AppState
 * file, inserts its account model when one is present, then sets the marker. A missing file counts
 * as nothing to migrate and still succeeds. Other read errors return false and leave the marker
 * unset, so migrate can be run again.
 */
package se.ixtalin.capp.dao.migration;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;

import se.ixtalin.capp.models.appstate.AppState;
import se.ixtalin.capp.persistence.AppStatePersister;
import se.ixtalin.data.repository.MyAccountRepository;

import timber.log.Timber;

/**
 * Migrates MyAccount data from AppState to the MyAccount repository.
 */

public class MyAccountDataMigration implements DataMigration {

  private final AppStatePersister appStatePersister;
  private final MyAccountRepository myAccountRepository;
  private final MyAccountMigrationMarker marker;

  public MyAccountDataMigration(@NonNull
                                AppStatePersister appStatePersister,
                                @NonNull
                                MyAccountRepository myAccountRepository,
                                @NonNull
                                MyAccountMigrationMarker marker) {
    this.appStatePersister = appStatePersister;
    this.myAccountRepository = myAccountRepository;
    this.marker = marker;
  }

  @Override
  public boolean isMigrated() {
    return marker.isMyAccountMigrated();
  }

  private void markAsMigrated() {
    marker.markMyAccountAsMigrated();
  }

  @Override
  public boolean migrate() {
    try {
      AppState appState = loadAppState();
      if (appState != null && appState.getAccountPageModel() != null) {
        myAccountRepository.insert(appState.getAccountPageModel());
      }
      // Reached even when there was no account model to copy, so empty state is also marked as
      // migrated.
      markAsMigrated();
    } catch (IOException | ClassNotFoundException e) {
      Timber.e(e);
      return false;
    }

    return true;
  }

  private AppState loadAppState() throws IOException, ClassNotFoundException {
    try {
      appStatePersister.loadFromFileSync();
      return appStatePersister.getPersistedObject();
    } catch (FileNotFoundException e) {
      return null;
    }
  }
}
