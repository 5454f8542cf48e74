/*
 * Creates and renames the app's two Android notification channels: a high-importance default
 * channel and a low-importance downloads channel. The public setup methods take the name and
 * description from bundled string resources, while the update methods take text supplied by the
 * caller. All four go through the private builders, which do nothing below Android O or when the
 * name is empty. Creating a channel again with an existing ID updates its name and description but
 * not its importance, which is how the update methods rename a channel that is already registered.
 */
package se.ixtalin.capp.helpers.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import se.ixtalin.capp.R;

public class NotificationsHelper {
    /**
     * Channel IDs stay fixed when a channel is renamed; NotificationFactory builds download
     * notifications against the downloads ID.
     */
    public static final String CAPP_DEFAULT_CHANNEL_ID = "capp_default_channel_id";
    public static final String CAPP_DOWNLOADS_CHANNEL_ID = "capp_downloads_channel_id";

    public static void setupDefaultNotificationChannel(@NonNull Context context) {
        setupDefaultNotificationChannel(context,
            context.getString(R.string.tc_bundled_localized_push_notification_channel_name),
            context.getString(R.string.tc_bundled_localized_push_notification_channel_description)
        );
    }

    public static void updateDefaultNotificationChannel(
        @NonNull Context context,
        @NonNull String channelName,
        @Nullable String channelDescription
    ) {
        setupDefaultNotificationChannel(context, channelName, channelDescription);
    }

    public static void setupDownloadsNotificationChannel(@NonNull Context context) {
        setupDownloadsNotificationChannel(context,
            context.getString(R.string.tc_bundled_localized_download_notification_channel_name),
            context.getString(R.string.tc_bundled_localized_download_notification_channel_description)
        );
    }

    public static void updateDownloadsNotificationChannel(
        @NonNull Context context,
        @NonNull String channelName,
        @Nullable String channelDescription
    ) {
        setupDownloadsNotificationChannel(context, channelName, channelDescription);
    }

    private static boolean isNotificationChannelSupport() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    private static NotificationManager getNotificationManager(@NonNull Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * The default channel uses high importance and turns on the notification light in the brand
     * color. An empty name returns early, leaving any existing channel unchanged.
     */
    private static void setupDefaultNotificationChannel(
        @NonNull Context context,
        @NonNull String channelName,
        @Nullable String channelDescription
    ) {
        // NotificationChannel exists only from Android O, so older devices skip channel setup
        // entirely.
        if (!isNotificationChannelSupport()) {
            return;
        }

        if (TextUtils.isEmpty(channelName)) {
            return;
        }

        NotificationChannel notificationChannel =
            new NotificationChannel(CAPP_DEFAULT_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH);
        notificationChannel.setDescription(channelDescription);
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(ContextCompat.getColor(context, R.color.tc_djuret_color_pesca));

        getNotificationManager(context).createNotificationChannel(notificationChannel);
    }

    /**
     * The downloads channel is created at low importance, with no light settings, and follows the
     * same early-return rules as the default channel.
     */
    private static void setupDownloadsNotificationChannel(
        @NonNull Context context,
        @NonNull String channelName,
        @Nullable String channelDescription
    ) {
        if (!isNotificationChannelSupport()) {
            return;
        }

        if (TextUtils.isEmpty(channelName)) {
            return;
        }

        NotificationChannel notificationChannel = new NotificationChannel(
            CAPP_DOWNLOADS_CHANNEL_ID,
            channelName,
            NotificationManager.IMPORTANCE_LOW
        );
        notificationChannel.setDescription(channelDescription);

        getNotificationManager(context).createNotificationChannel(notificationChannel);
    }
}
