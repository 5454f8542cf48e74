/*
 * Runs as a foreground service so the start-up sync is allowed to finish. It runs one SyncHelper
 * at a time, and a successful sync schedules the periodic background refresh. The result is
 * broadcast before the service stops itself. The static isRunning flag lets callers see whether an
 * instance exists without binding to it.
 */
package se.ixtalin.capp.sync;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.concurrent.TimeUnit;

import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.helpers.notifications.NotificationFactory;
import se.ixtalin.capp.models.appstate.AppState;
import se.ixtalin.capp.util.Log;

/**
 * Performs the preparation steps at app start.
 * Will not stop until the prep steps succeeded or failed.
 * Uses {@link SyncHelper} to prepare the app to start.
 * In the end broadcasts the "action_start_app_data_load_competed" result intent.
 *
 */
public class StartAppDataLoadService extends Service {

    private static final String TAG = StartAppDataLoadService.class.getSimpleName();

    /**
     * 86400 / 2 = 43200 seconds, the refresh interval used when the settings give none.
     */
    private static final long HALF_DAY_IN_SEC = TimeUnit.DAYS.toSeconds(1) / 2;

    /**
     * Generated once when the class loads, so every instance reuses the same notification id.
     */
    private static final int FOREGROUND_NOTIFICATION_ID = NotificationFactory.generateForegroundNotificationId();

    /**
     * Set in onCreate and cleared in onDestroy, so it follows the service's lifetime rather than
     * whether a sync is active.
     */
    private static boolean isRunning;

    private SyncHelper mSyncHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate()");

        isRunning = true;

        // foreground notification on the download notifications channel
        Notification notification = NotificationFactory.createDownloadChannelNotificationBuilder(this).build();
        // startService uses startForegroundService, which requires startForeground to be called
        // shortly after the service is created.
        startForeground(FOREGROUND_NOTIFICATION_ID, notification);
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy()");
        if (mSyncHelper != null) {
            mSyncHelper.cancel();
        }
        isRunning = false;
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        Log.d(TAG, "onStartCommand() commandId="+startId );

        // Extra starts during a sync are ignored. Their callers rely on the one broadcast of the
        // sync already in flight.
        if (mSyncHelper != null) {
            // service is already running
            Log.w(TAG, "Service is executing prev command! Skip commandId="+startId);
            // START_NOT_STICKY means the system will not recreate the service after it is killed.
            return START_NOT_STICKY;
        }

        // Start sync
        mSyncHelper = new SyncHelper(getApp(), success -> {
            if (success) {
                schedulePeriodicDataRefresh();
            }

            // broadcast to the caller, if it listens
            Intent startAppCompletedIntent = new Intent("action_start_app_data_load_competed");
            // The boolean extra carries the sync result to listeners.
            startAppCompletedIntent.putExtra("extra_data", success);
            LocalBroadcastManager.getInstance(StartAppDataLoadService.this).sendBroadcast(startAppCompletedIntent);

            // Clearing the helper before stopSelf keeps onDestroy from cancelling a sync that has
            // already finished.
            mSyncHelper = null;
            stopSelf();
        });
        mSyncHelper.sync();

        return START_NOT_STICKY;
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Only called for bound services
        return null;
    }

    private void schedulePeriodicDataRefresh() {
        long dataRefreshIntervalInSec = HALF_DAY_IN_SEC;

        // use the bookings interval (in minutes) from the background settings if set
        AppState appState = getApp().getAppState();
        if (appState != null && appState.getBackgroundSettings() != null &&
                appState.getBackgroundSettings().bookingsInterval > 0) {
            // bookingsInterval is in minutes. For example, 30 becomes 1800 seconds, giving a
            // window of 1800 to 3600 seconds. Without it, the window is 43200 to 86400 seconds.
            dataRefreshIntervalInSec = appState.getBackgroundSettings().bookingsInterval * 60;
        }

        BackgroundDataRefreshJobService.schedulePeriodicDataRefresh(getApp(), (int) dataRefreshIntervalInSec, (int) dataRefreshIntervalInSec*2);
    }

    private TcApplication getApp() {
        return TcApplication.getApp();
    }

    public static void startService(Context context) {
        ContextCompat.startForegroundService(context, new Intent(context, StartAppDataLoadService.class));
    }

    /**
     * Stopping triggers onDestroy, which cancels a running sync, and in that case no result
     * broadcast is sent.
     */
    public static void stopService(Context context) {
        context.stopService(new Intent(context, StartAppDataLoadService.class));
    }

    public static boolean isRunning() {
        return isRunning;
    }

}
