/*
 * Turns a "push-notification-v1" payload into a system notification whose tap opens the deep-link
 * start activity. The handler parses the payload and builds a deep-link intent from the optional
 * "deep-link-v1" entry. It then picks foreground or background content from the app's current
 * foreground state, posts the notification and logs receipt to analytics. Invalid payloads are
 * still reported as handled but produce neither a notification nor an analytics event.
 */
package se.ixtalin.capp.helpers.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import java.util.Map;

import se.ixtalin.capi.halligan.TCGsonFactory;
import se.ixtalin.capi.models.push.PushNotificationMessageModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.activities.DeepLinkStartActivity;
import se.ixtalin.capp.analytics.AnalyticsWrapper;
import se.ixtalin.capp.interfaces.ForegroundStateDelegate;
import se.ixtalin.capp.navigation.deeplink.DeepLinkManager;

import timber.log.Timber;

public class PushNotificationMessageHandler extends AbstractPushMessageHandler
{
    public static final String MESSAGE_PAYLOAD_DATA_DEEP_LINK_MESSAGE_MODEL_V1 = "deep-link-v1";
    protected static final String MESSAGE_PAYLOAD_DATA_PUSH_NOTIFICATION_MODEL_V1 = "push-notification-v1";
    private ForegroundStateDelegate mDelegate;
    private AnalyticsWrapper mAnalytics;

    public PushNotificationMessageHandler(@NonNull ForegroundStateDelegate delegate, @NonNull AnalyticsWrapper analytics)
    {
        this.mDelegate = delegate;
        this.mAnalytics = analytics;
    }

    @Override
    public boolean handleMessage(@NonNull Context context, @NonNull Map<String, String> data)
    {
        String jsonString = data.get(MESSAGE_PAYLOAD_DATA_PUSH_NOTIFICATION_MODEL_V1);
        if (!TextUtils.isEmpty(jsonString))
        {
            Timber.d("Handling Message of type: %s", MESSAGE_PAYLOAD_DATA_PUSH_NOTIFICATION_MODEL_V1);

            PushNotificationMessageModel pushNotificationMessageModel = TCGsonFactory.GSON_FACTORY.getGson().fromJson(jsonString, PushNotificationMessageModel.class);
            // An invalid or null model ends here with true, so nothing is shown or logged and the
            // other handlers never see the message.
            if (pushNotificationMessageModel != null && pushNotificationMessageModel.isValid())
            {
                Intent intent = getDeepLinkIntent(context, data, pushNotificationMessageModel, mDelegate.isInForeground());
                showNotification(context, pushNotificationMessageModel, intent);
                logPushNotificationReceived(pushNotificationMessageModel.getAnalytics());
            }
            return true;
        }
        return false;
    }

    @NonNull
    private Intent getDeepLinkIntent(Context context, @NonNull Map<String, String> data, @Nullable PushNotificationMessageModel pushNotificationMessageModel, boolean isForeground)
    {
        // The deep-link entry is optional and read with a plain get, so a message without it
        // passes null to the parser.
        final String deepLinkJson = data.get(MESSAGE_PAYLOAD_DATA_DEEP_LINK_MESSAGE_MODEL_V1);
        return DeepLinkStartActivity.newIntent(context, DeepLinkManager.parseDeepLinkFromJsonString(deepLinkJson), pushNotificationMessageModel, isForeground);
    }

    private void showNotification(Context context, PushNotificationMessageModel model, Intent intent)
    {
        boolean isForeground = mDelegate.isInForeground();
        PushNotificationMessageModel.PushNotificationContentModel content = null;
        // Content follows the app's state: in the foreground only the foreground block is used,
        // and in the background only the background block. If the matching block is absent,
        // nothing is shown, even when the other block exists.
        if (isForeground && model.getForeground() != null)
        {
            content = model.getForeground();
        }
        else if (!isForeground && model.getBackground() != null)
        {
            content = model.getBackground();
        }

        if (content != null && content.shouldShow())
        {
            // An empty title falls back to the app name, while the text is passed as is.
            String title = TextUtils.isEmpty(content.getTitle()) ? context.getString(R.string.app_name) : content.getTitle();
            presentNotification(context, title, content.getText(), isForeground, intent);
        }
    }

    protected void presentNotification(Context context, String title, String text, boolean isForeground, @NonNull Intent intent)
    {
        // The current time, truncated to int, is the request code, so each notification gets its
        // own PendingIntent instead of reusing one with an equal intent. FLAG_IMMUTABLE keeps the
        // intent's extras fixed.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_IMMUTABLE);

        // In the foreground the notification vibrates at high priority; in the background it plays
        // the default sound at default priority.
        int defaults = isForeground ? Notification.DEFAULT_VIBRATE : Notification.DEFAULT_SOUND;
        NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "capp_default_channel_id");
        notificationBuilder.setAutoCancel(true)
                .setColor(ContextCompat.getColor(context, R.color.tc_djuret_color_pesca))
                .setContentIntent(pendingIntent)
                .setContentTitle(title)
                .setContentText(text)
                .setDefaults(defaults)
                .setPriority(isForeground ? NotificationCompat.PRIORITY_HIGH : NotificationCompat.PRIORITY_DEFAULT)
                .setSmallIcon(R.drawable.ic_ving_notification_logo)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text));

        Notification notification = notificationBuilder.build();
        // The tag is the app name and the id is the truncated current time, so each call posts a
        // new notification instead of replacing the previous one, unless two arrive within the
        // same millisecond.
        notificationManager.notify(context.getString(R.string.app_name), (int)System.currentTimeMillis(), notification);
    }

    private void logPushNotificationReceived(PushNotificationMessageModel.PushNotificationAnalyticsModel analytics) {
        mAnalytics.logPushNotificationReceived(analytics);
    }
}
