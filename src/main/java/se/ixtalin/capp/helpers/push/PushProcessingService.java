/*
 * Runs push background jobs inside a foreground service. Each start command shows a notification
 * and requests localizations to retitle it. It then queues the job from the intent, loads
 * persisted app data at most once after a load completes, and runs the job. Jobs report back
 * through onJobFinished, the only place that empties the job list, and the service stops itself
 * once the list is empty.
 */
package se.ixtalin.capp.helpers.push;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capi.halligan.Localization;
import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.helpers.notifications.NotificationFactory;
import se.ixtalin.capp.helpers.persistence.LoadPersistedDataHelper;
import se.ixtalin.capp.interactor.LocalizationsInteractor;
import se.ixtalin.capp.util.LocalizationUtil;

import timber.log.Timber;

public class PushProcessingService extends Service implements AbstractPushMessageHandler.JobCompletionListener,
        LocalizationsInteractor.Callback
{
    public static final String KEY_JOB = "key_job";

    private TcApplication mApp;
    private boolean isPersistedDataLoaded;
    private List<AbstractPushMessageHandler.PushMessageBackgroundJob> jobs = new ArrayList<>();
    private NotificationCompat.Builder builder;
    /**
     * Because the id is static, every start reuses one id, and repeated startForeground calls
     * update a single notification.
     */
    private static final int FOREGROUND_NOTIFICATION_ID = NotificationFactory.generateForegroundNotificationId();
    private LocalizationsInteractor localizationInteractor;

    public PushProcessingService()
    {
        mApp = TcApplication.getApp();
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        localizationInteractor = mApp.getInteractorFactory().getLocalizationsInteractor(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        super.onStartCommand(intent, flags, startId);

        builder = NotificationFactory.createDownloadChannelNotificationBuilder(this);

        // Entering the foreground first on every start meets the startForegroundService
        // requirement before any slower work begins.
        startForeground(FOREGROUND_NOTIFICATION_ID, builder.build());
        localizationInteractor.execute();

        final AbstractPushMessageHandler.PushMessageBackgroundJob job = intent.getParcelableExtra(KEY_JOB);
        if (job != null)
        {
            jobs.add(job);
            // The job runs only after persisted data is loaded. Later starts skip the load because
            // the flag is set inside this callback.
            loadAllPersistedData(() -> {
                isPersistedDataLoaded = true;
                job.doInService(mApp, PushProcessingService.this);
            });
        }
        else
        {
            // An intent without a job stops the service only if no earlier job is still pending.
            stopIfIdle();
        }
        return START_NOT_STICKY;
    }

    private void loadAllPersistedData(LoadPersistedDataHelper.OnLoadPersistedDataListener listener)
    {
        if (!isPersistedDataLoaded)
        {
            mApp.getLoadPersistedDataHelperInstance().loadAllPersistedData(listener, null);
        }
        else
        {
            listener.onCompleted();
        }
    }

    @Override
    public void onLocalizationsRetrieved(LocalizationsModel localizationsModel)
    {
        // The notification text changes only when a localization matching the update-booking title
        // resource is found; otherwise the builder's default text stays.
        Localization localization = LocalizationUtil.findLocalization(localizationsModel.getLocalizations(),
                getString(R.string.tc_localized_notifications_update_booking_title));
        if (localization != null)
        {
            builder.setContentText(localization.value);
            startForeground(FOREGROUND_NOTIFICATION_ID, builder.build());
        }
    }

    @Override
    public void onLocalizationsRetrievalFailed(Exception e)
    {
        Timber.e(e);
    }

    @Override
    public void onJobFinished(AbstractPushMessageHandler.PushMessageBackgroundJob job)
    {
        // Removal relies on equals, which the job class shown here does not override, so a job
        // must pass its own instance.
        jobs.remove(job);
        stopIfIdle();
    }

    private void stopIfIdle()
    {
        if (jobs.isEmpty())
        {
            stopSelf();
        }
    }

    @Override
    public void onDestroy()
    {
        // Cancels the localization request started in onStartCommand before the service is torn
        // down.
        localizationInteractor.cancel();
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    /**
     * The job is the intent's only extra; it is parceled here and recreated through its CREATOR on
     * the service side.
     */
    public static void sendJobToService(Context context, AbstractPushMessageHandler.PushMessageBackgroundJob job)
    {
        Intent intent = new Intent(context, PushProcessingService.class);
        intent.putExtra(KEY_JOB, job);
        ContextCompat.startForegroundService(context, intent);
    }
}
