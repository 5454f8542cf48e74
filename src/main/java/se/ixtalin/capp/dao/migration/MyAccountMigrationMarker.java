package se.ixtalin.capp.dao.migration;

import androidx.annotation.WorkerThread;

/**
 * Saves my account module migration status.
 */

public interface MyAccountMigrationMarker {

  boolean isMyAccountMigrated();
  /**
   * Must run off the main thread; MigrationMarker commits synchronously.
   */
  @WorkerThread void markMyAccountAsMigrated();
}
