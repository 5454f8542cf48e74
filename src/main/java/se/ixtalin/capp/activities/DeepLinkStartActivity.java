/*
 * Acts as a pass-through entry point for deep links and notification taps. The static newIntent
 * overloads pack an optional URI, plus either a push-notification payload with its foreground flag
 * or a local notification type, into an Intent aimed at this activity. When the activity is
 * created or receives a new intent, redirectToSplash turns that Intent into a URI through
 * StartIntentUriMapper. It then logs the tap to analytics, starts StartActivity in a cleared task
 * and finishes itself, so it never shows its own UI.
 */
package se.ixtalin.capp.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixtalin.capi.models.push.PushNotificationMessageModel;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.models.business.mapper.notifications.StartIntentUriMapper;
import se.ixtalin.capp.viewmodels.booking.notification.NotificationModel;

import timber.log.Timber;

public class DeepLinkStartActivity extends BaseActivity {

    private static final String ARG_PUSH_NOTIFICATION = "arg_push_notification";
    private static final String ARG_PUSH_ACTION_IN_FOREGROUND = "arg_push_action_source";
    private static final String ARG_LOCAL_NOTIFICATION_TYPE = "arg_local_notification_type";

    /**
     * Delegates to the four-argument overload with a null push payload, so only the URI is set, if
     * there is one; a null URI yields a bare Intent for this activity.
     */
    public static Intent newIntent(Context context, @Nullable Uri deepLinkUri) {
        return newIntent(context, deepLinkUri, null, false);
    }

    public static Intent newIntent(Context context, @Nullable Uri deepLinkUri, @Nullable NotificationModel.NotificationType notificationType) {
        Intent intent = new Intent(context, DeepLinkStartActivity.class);
        if (deepLinkUri != null) {
            intent.setData(deepLinkUri);
        }

        if (notificationType != null) {
            intent.putExtra(ARG_LOCAL_NOTIFICATION_TYPE, notificationType);
        }

        return intent;
    }

    public static Intent newIntent(Context context, @Nullable Uri deepLinkUri,
                                   @Nullable PushNotificationMessageModel pushNotification, boolean isForeground) {
        Intent intent = new Intent(context, DeepLinkStartActivity.class);
        if (deepLinkUri != null) {
            intent.setData(deepLinkUri);
        }

        // The foreground flag is stored only together with a payload; without a payload,
        // logNotificationPressed skips push logging.
        if (pushNotification != null) {
            intent.putExtra(ARG_PUSH_NOTIFICATION, pushNotification);
            intent.putExtra(ARG_PUSH_ACTION_IN_FOREGROUND, isForeground);
        }

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        redirectToSplash(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Uses the delivered intent directly rather than calling setIntent, so getIntent keeps
        // returning the original intent.
        redirectToSplash(intent);
    }

    private void redirectToSplash(Intent intent) {
        // The start intent is built from the incoming intent before logging, and finish runs after
        // startActivity so this activity leaves once the new task is launched.
        Intent newIntent = getStartIntent(this, intent);

        logNotificationPressed(intent);

        startActivity(newIntent);
        finish();
    }

    private void logNotificationPressed(Intent intent) {
        // Each kind of tap is checked on its own; an intent built by these factories carries at
        // most one of the two extras.
        if (intent.hasExtra(ARG_PUSH_NOTIFICATION)) {
            PushNotificationMessageModel pushNotification = (PushNotificationMessageModel) intent.getSerializableExtra(ARG_PUSH_NOTIFICATION);
            boolean isForeground = intent.getBooleanExtra(ARG_PUSH_ACTION_IN_FOREGROUND, false);
            TcApplication.getApp().getAnalyticsWrapper().logPushNotificationPressed(pushNotification.getAnalytics(), isForeground);
        }

        if (intent.hasExtra(ARG_LOCAL_NOTIFICATION_TYPE)) {
            NotificationModel.NotificationType notificationType = (NotificationModel.NotificationType) intent.getSerializableExtra(ARG_LOCAL_NOTIFICATION_TYPE);
            TcApplication.getApp().getAnalyticsWrapper().logLocalNotificationPressed(notificationType);
        }
    }

    private static Intent getStartIntent(Context context, @NonNull Intent data) {
        Uri uri = new StartIntentUriMapper().map(data);

        Timber.d("Creating StartActivity Intent with Deep Link URI: %s", uri);

        Intent intent = StartActivity.newIntent(context, uri);

        // NEW_TASK together with CLEAR_TASK removes the activities of the existing task, making
        // StartActivity the root of a fresh task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        return intent;
    }

}
