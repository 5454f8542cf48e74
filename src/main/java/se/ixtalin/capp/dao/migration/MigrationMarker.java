/*
 * Keeps per-module migration flags in a dedicated shared-preferences file, and the my-account flag
 * is its only key.
 */
package se.ixtalin.capp.dao.migration;

import android.content.Context;

import androidx.annotation.WorkerThread;

import se.ixtalin.capp.persistence.SharedPreferencesPersister;

/**
 * Saves different modules migration statuses.
 */

public class MigrationMarker extends SharedPreferencesPersister implements MyAccountMigrationMarker {

  private static final String KEY_IS_MY_ACCOUNT_MIGRATED = "is_my_account_migrated";
  public MigrationMarker(Context context) {
    super(context, "capp.data-migration-marker");
  }

  @Override
  public boolean isMyAccountMigrated() {
    // Defaults to false, so a fresh install reads as not yet migrated.
    return getSharedPreferences().getBoolean(KEY_IS_MY_ACCOUNT_MIGRATED, false);
  }

  @WorkerThread
  @Override
  public void markMyAccountAsMigrated() {
    // commit writes synchronously, which matches the worker-thread annotation, and its boolean
    // result is discarded.
    getSharedPreferences().edit().putBoolean(KEY_IS_MY_ACCOUNT_MIGRATED, true).commit();
  }
}
