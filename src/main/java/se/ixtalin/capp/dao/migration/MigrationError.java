package se.ixtalin.capp.dao.migration;

/**
 * Provides module's type in case there is migration error.
 */

public enum  MigrationError {

  /**
   * UNKNOWN covers failures not tied to MY_ACCOUNT or PREFERENCES.
   */
  UNKNOWN,
  MY_ACCOUNT,
  PREFERENCES
}
