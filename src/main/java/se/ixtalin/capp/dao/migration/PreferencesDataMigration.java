/*
 * Counts the migration as done once no e-mail is remembered. migrate clears the stored e-mail and
 * reports the persister's result as success or failure.
 */
package se.ixtalin.capp.dao.migration;

import androidx.annotation.NonNull;

import se.ixtalin.capp.persistence.RememberMePersister;

/**
 * Clears the remembered e-mail kept in the remember-me preferences.
 */

public class PreferencesDataMigration implements DataMigration {

  private final RememberMePersister rememberMePersister;

  public PreferencesDataMigration(@NonNull RememberMePersister rememberMePersister) {
    this.rememberMePersister = rememberMePersister;
  }

  @Override
  public boolean isMigrated() {
    return rememberMePersister.getEmail() == null;
  }

  @Override
  public boolean migrate() {
    return rememberMePersister.clearEmail();
  }
}
