/*
 * Builds the app's startup sync pipeline. One JobExecutor is filled with a fixed chain of jobs at
 * construction, and sync() starts it. The jobs are registered in this order: migration, persisted
 * essential data, root model, kill switch, essential server data, Urban Airship setup, the
 * essential-completed broadcast, persisted bookings, bookings, digital keys, notification
 * scheduling and app-state saving. sync() stamps the start time that the finish lambda uses to log
 * the elapsed seconds. cancel() hands off to the executor.
 */
package se.ixtalin.capp.sync;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import se.ixtalin.capp.R;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.sync.job.BookingJob;
import se.ixtalin.capp.sync.job.DigitalKeysJob;
import se.ixtalin.capp.sync.job.EssentialStartupCompletedJob;
import se.ixtalin.capp.sync.job.KillSwitchJob;
import se.ixtalin.capp.sync.job.LoadEssentialDataFromServerJob;
import se.ixtalin.capp.sync.job.LoadEssentialPersistedDataJob;
import se.ixtalin.capp.sync.job.LoadPersistedBookingsDataJob;
import se.ixtalin.capp.sync.job.MigrationJob;
import se.ixtalin.capp.sync.job.RootModelJob;
import se.ixtalin.capp.sync.job.SaveAppStateJob;
import se.ixtalin.capp.sync.job.ScheduleNotificationsJob;
import se.ixtalin.capp.sync.job.UrbanAirshipJob;
import se.ixtalin.capp.util.Log;

public class SyncHelper {

    private final JobExecutor mJobExecutor;
    private long mStartSync;

    public SyncHelper(TcApplication app, final Callback callback) {
        mJobExecutor = new JobExecutor(success -> {
            // Gives the seconds since the last sync() call, and the double cast keeps the
            // fraction, e.g. 2500 ms logs 2.5.
            Log.d("JobExecutor", "### Sync execution time was: " + (double) (System.currentTimeMillis() - mStartSync) / 1000);
            // A null callback is allowed; the run then only logs its time.
            if (callback != null) callback.onSyncFinish(success);
        })
                .addJob(new MigrationJob(app.getAppStatePersister(), app.getRepositoryFactory()))
                .addJob(new LoadEssentialPersistedDataJob(app.getLoadPersistedDataHelperInstance()))
                .addJob(new RootModelJob(app.getRepositoryFactory().getRootModelRepository(app.getString(R.string.tc_url_start))))
                .addJob(new KillSwitchJob(app.getRepositoryFactory().getKillSwitchRepository()))
                .addJob(new LoadEssentialDataFromServerJob(app.getRepositoryFactory()))
                .addJob(new UrbanAirshipJob(app.getAirshipController(), app))
                .addJob(new EssentialStartupCompletedJob(LocalBroadcastManager.getInstance(app)))
                .addJob(new LoadPersistedBookingsDataJob(app.getLoadPersistedDataHelperInstance()))
                .addJob(new BookingJob())
                .addJob(new DigitalKeysJob(app.getMobileKeysController()))
                .addJob(new ScheduleNotificationsJob(app.getNotificationPersister()))
                .addJob(new SaveAppStateJob(app.getAppStatePersister()))
        ;
    }

    public void sync() {
        // Stamped before executeAll so the finish lambda measures this run and not an earlier one.
        mStartSync = System.currentTimeMillis();
        mJobExecutor.executeAll();
    }

    public void cancel() {
        mJobExecutor.cancel();
    }

    public interface Callback {
        void onSyncFinish(boolean success);
    }
}
