// Stand-in for Urban Airship's PushManager (com.urbanairship.push), which is not served.
package com.urbanairship.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.urbanairship.richpush.RichPushInbox;
import com.urbanairship.richpush.RichPushMessage;

import java.util.Date;
import java.util.UUID;

/**
 * The device's channel and the pushes it receives. The channel id is made on first use and kept
 * in the app's preferences. A received push that carries an inbox message adds it to the inbox; a
 * push with an alert is shown as a notification, which opens the app on that message
 * ({@link #ACTION_VIEW_RICH_PUSH_INBOX} with data {@code message:<id>}) or else launches it.
 */
public class PushManager {
    public static final String ACTION_VIEW_RICH_PUSH_INBOX = "com.urbanairship.VIEW_RICH_PUSH_INBOX";

    private static final String PREFERENCES = "com.urbanairship.push";
    private static final String KEY_CHANNEL_ID = "channel_id";
    private static final String NOTIFICATION_CHANNEL = "com.urbanairship.default";

    private final Context context;
    private final RichPushInbox inbox;

    public PushManager(@NonNull Context context, @NonNull RichPushInbox inbox) {
        this.context = context;
        this.inbox = inbox;
    }

    @NonNull
    public synchronized String getChannelId() {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String channelId = preferences.getString(KEY_CHANNEL_ID, null);
        // Urban Airship's getChannelId gives null until its server has registered the channel, but
        // this stub makes a random UUID at once, so any server never knows the returned id.
        if (channelId == null) {
            channelId = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_CHANNEL_ID, channelId).apply();
        }
        return channelId;
    }

    public void onPushReceived(@NonNull PushMessage message) {
        String messageId = message.getRichPushMessageId();
        if (messageId != null) {
            inbox.addMessage(new RichPushMessage(messageId, message.getTitle() != null ? message.getTitle() : message.getAlert(),
                    message.getAlert(), message.getPushBundle(), new Date()));
        }
        if (message.getAlert() != null) {
            showNotification(message, messageId);
        }
    }

    private void showNotification(PushMessage message, String messageId) {
        Intent intent;
        if (messageId != null) {
            intent = new Intent(ACTION_VIEW_RICH_PUSH_INBOX, Uri.fromParts("message", messageId, null))
                    .setPackage(context.getPackageName());
        } else {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        }
        if (intent == null) {
            return;
        }
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        int id = messageId != null ? messageId.hashCode() : (int) System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(NOTIFICATION_CHANNEL, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL)
                .setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(message.getTitle())
                .setContentText(message.getAlert())
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, id, intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), flags));
        NotificationManagerCompat.from(context).notify(id, notification.build());
    }
}
