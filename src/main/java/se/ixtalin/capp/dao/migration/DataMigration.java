package se.ixtalin.capp.dao.migration;

/**
 * Interface for app's modules data migration. Contains two methods used to govern the data migration process.
 */

public interface DataMigration {

  boolean isMigrated();

  /**
   * Returns whether migration succeeded; the implementations here return false on failure.
   */
  boolean migrate();
}
