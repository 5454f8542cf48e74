/*
 * Runs two data migrations in a fixed order, account data first and then preferences, and reports
 * through the callback whether both succeeded. Each step goes through migrate, which skips a
 * migration that reports itself done and otherwise runs it. The preferences step runs even when
 * the account step failed, and each failure sends its own error broadcast.
 */
package se.ixtalin.capp.sync.job;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import se.ixtalin.capp.dao.migration.DataMigration;
import se.ixtalin.capp.dao.migration.MigrationError;
import se.ixtalin.capp.dao.migration.MigrationMarker;
import se.ixtalin.capp.dao.migration.MyAccountDataMigration;
import se.ixtalin.capp.dao.migration.PreferencesDataMigration;
import se.ixtalin.capp.persistence.AppStatePersister;
import se.ixtalin.data.repository.RepositoryFactory;

/**
 * Runs the data migrations that are not done yet, before anything else loads. A failed migration
 * is announced with "action_data_migration_error", carrying the MigrationError name in
 * "extra_data".
 */
public class MigrationJob extends BaseJob {

    private final AppStatePersister appStatePersister;
    private final RepositoryFactory repositoryFactory;

    public MigrationJob(@NonNull AppStatePersister appStatePersister, @NonNull RepositoryFactory repositoryFactory) {
        this.appStatePersister = appStatePersister;
        this.repositoryFactory = repositoryFactory;
    }

    @Override
    public void executeAsync(AsyncResultCallback callback) {
        // Account migration: takes the app state persister, the local account repository and a
        // marker bound to the app.
        boolean success = migrate(new MyAccountDataMigration(appStatePersister,
                        repositoryFactory.getLocalMyAccountRepository(),
                        new MigrationMarker(getApp())),
                MigrationError.MY_ACCOUNT);

        // &= rather than && so the preferences migration still runs after a failed account
        // migration. The result is true only if both steps return true.
        success &= migrate(new PreferencesDataMigration(getApp().getRememberMePersister()),
                MigrationError.PREFERENCES);

        callback.onFinish(success);
    }

    private boolean migrate(DataMigration migration, MigrationError error) {
        // Short-circuit: migrate() is not called when isMigrated() is true. The error broadcast
        // fires only when migrate() returns false.
        if (migration.isMigrated() || migration.migrate()) {
            return true;
        }
        sendMigrationErrorBroadcast(error);
        return false;
    }

    private void sendMigrationErrorBroadcast(MigrationError error) {
        Intent intent = new Intent("action_data_migration_error");
        intent.putExtra("extra_data", error.name());
        // Sent through LocalBroadcastManager, so only receivers registered within this app get it.
        LocalBroadcastManager.getInstance(getApp()).sendBroadcast(intent);
    }

    @Override
    public long getAsyncOperationTimeout() {
        return SHORT_ASYNC_OPERATION_TIMEOUT;
    }

    @Override
    public boolean isRequiredJob() {
        return false;
    }
}
