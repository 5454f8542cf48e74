package se.ixtalin.capp.urbanairship;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.RemoteMessage;
import com.urbanairship.UAirship;
import com.urbanairship.push.PushMessage;

import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.interfaces.TcAirshipDelegate;
import se.ixtalin.capp.models.business.mapper.notifications.UrbanAirshipPushNotificationMapper;

/**
 * Wraps Urban Airship: its pushes (which arrive as Firebase messages), the channel id sent with
 * the device update, and the message center inbox. Every query answers "nothing" until Airship
 * has taken off.
 */
public class TcAirshipController implements TcAirshipDelegate {

    /**
     * Airship's pushes arrive through Firebase messaging, so it runs only where a Firebase app is
     * set up.
     */
    public static boolean canBeInitialized(@NonNull Context context) {
        return !FirebaseApp.getApps(context).isEmpty();
    }

    public void initialize(@NonNull Application application) {
        UAirship.takeOff(application);
    }

    @Override
    public boolean isInitialized() {
        return UAirship.isFlying();
    }

    /**
     * Hands a Firebase message that belongs to Airship over to it, which shows the notification
     * and fills the inbox. The receipt is logged to analytics.
     */
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        if (!isInitialized()) {
            return;
        }
        PushMessage message = new PushMessage(remoteMessage.getData());
        UAirship.shared().getPushManager().onPushReceived(message);
        TcApplication.getApp().getAnalyticsWrapper()
                .logPushNotificationReceived(new UrbanAirshipPushNotificationMapper().map(message));
    }

    @Nullable
    public String getUrbanAirshipChannelID() {
        return isInitialized() ? UAirship.shared().getPushManager().getChannelId() : null;
    }

    public int getMessageCenterUnreadCount() {
        return isInitialized() ? UAirship.shared().getInbox().getUnreadCount() : 0;
    }

    public int getMessageCenterMessageCount() {
        return isInitialized() ? UAirship.shared().getInbox().getCount() : 0;
    }

    public void clearUrbanAirshipInbox() {
        if (isInitialized()) {
            UAirship.shared().getInbox().deleteAllMessages();
        }
    }
}
