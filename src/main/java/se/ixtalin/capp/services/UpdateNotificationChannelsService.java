/*
 * Fetches localized strings with a LocalizationsInteractor, then renames the default and downloads
 * notification channels with the matching name and description, and stops. There is one interactor
 * for the service's lifetime: it is created in onCreate and cancelled in onDestroy. Start requests
 * that arrive while a fetch is running do not start a second fetch.
 */
package se.ixtalin.capp.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import se.ixtalin.capi.halligan.Localization;
import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.helpers.notifications.NotificationsHelper;
import se.ixtalin.capp.interactor.LocalizationsInteractor;
import se.ixtalin.capp.util.LocalizationUtil;

import timber.log.Timber;

public class UpdateNotificationChannelsService extends Service implements LocalizationsInteractor.Callback{

    /**
     * Interactor to fetch data from the Api
     */
    private LocalizationsInteractor interactor;

    @Override
    public void onCreate() {
        super.onCreate();
        // Creating the interactor here lets every onStartCommand share it, so isRunning can detect
        // a fetch already in flight.
        interactor = TcApplication.getApp().getInteractorFactory().getLocalizationsInteractor(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (interactor.isRunning()) {
            // already running, nothing to start
            return START_STICKY;
        }

        interactor.execute();
        // START_STICKY makes the system recreate the service after it is killed. The intent is not
        // read, so a null redelivery simply starts a new fetch.
        return START_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Only called for bound services.
        // We just don't need this.
        return null;
    }

    @Override
    public void onDestroy() {
        interactor.cancel();
        super.onDestroy();
    }

    @Override
    public void onLocalizationsRetrievalFailed(Exception ex) {
        Timber.e(ex);
        // On failure the channels keep their current text and the service stops.
        stopSelf();
    }

    @Override
    public void onLocalizationsRetrieved(LocalizationsModel response) {
        // When the list of localizations is null, both channel updates are skipped, but the
        // service still stops.
        List<Localization> locales = response.getLocalizations();
        if (locales != null) {
            // The string resources hold lookup keys. LocalizationUtil.findString resolves each key
            // against the fetched list.
            String channelName = LocalizationUtil
                    .findString(locales, getString(R.string.tc_localized_notifications_channel_name));
            String channelDescription = LocalizationUtil
                    .findString(locales, getString(R.string.tc_localized_notifications_channel_description));

            // A channel is renamed only when a localized name was found. The description is passed
            // along as found, even if it is empty.
            if (!TextUtils.isEmpty(channelName)) {
                NotificationsHelper.updateDefaultNotificationChannel(this, channelName, channelDescription);
            }

            String downloadChannelName = LocalizationUtil
                    .findString(locales, getString(R.string.tc_localized_notifications_channel_download_name));
            String downloadChannelDescription = LocalizationUtil
                    .findString(locales, getString(R.string.tc_localized_notifications_channel_download_description));

            if (!TextUtils.isEmpty(downloadChannelName)) {
                NotificationsHelper.updateDownloadsNotificationChannel(this, downloadChannelName, downloadChannelDescription);
            }
        }

        stopSelf();
    }

    public static void startService(@NonNull final Context context) {
        context.startService(new Intent(context, UpdateNotificationChannelsService.class));
    }

}
