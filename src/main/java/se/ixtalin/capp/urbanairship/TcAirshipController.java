package se.ixtalin.capp.urbanairship;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.messaging.RemoteMessage;
import com.urbanairship.AirshipConfigOptions;
import com.urbanairship.UAirship;
import com.urbanairship.push.fcm.AirshipFirebaseIntegration;
import com.urbanairship.richpush.RichPushInbox;

import se.ixtalin.capp.R;
import se.ixtalin.capp.helpers.BuildHelper;
import se.ixtalin.capp.interfaces.TcAirshipDelegate;

/**
 * Wraps Urban Airship: push through Firebase messages, the channel id sent with the device
 * update, and the message center inbox. Airship runs only when its app key and secret are set;
 * every query answers "nothing" until take-off has finished.
 */
public class TcAirshipController implements TcAirshipDelegate {

    private volatile boolean initialized;
    private Context context;

    /**
     * Airship can run only when both the app key and the app secret string resources are set.
     */
    public static boolean canBeInitialized(@NonNull Context context) {
        return !TextUtils.isEmpty(context.getString(R.string.tc_urban_airship_app_key))
                && !TextUtils.isEmpty(context.getString(R.string.tc_urban_airship_app_secret));
    }

    public void initialize(@NonNull Application application) {
        context = application;
        AirshipConfigOptions options = new AirshipConfigOptions.Builder()
                .setAppKey(application.getString(R.string.tc_urban_airship_app_key))
                .setAppSecret(application.getString(R.string.tc_urban_airship_app_secret))
                .setInProduction(BuildHelper.isReleaseBuild())
                .build();

        UAirship.takeOff(application, options, airship -> {
            airship.getPushManager().setUserNotificationsEnabled(true);
            initialized = true;
        });
    }

    @Override
    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Hands a Firebase message that belongs to Airship over to it, which shows the notification
     * and fills the inbox.
     */
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        if (initialized) {
            AirshipFirebaseIntegration.processMessageSync(context, remoteMessage);
        }
    }

    @Nullable
    public String getUrbanAirshipChannelID() {
        return initialized ? UAirship.shared().getPushManager().getChannelId() : null;
    }

    public int getMessageCenterUnreadCount() {
        return initialized ? getInbox().getUnreadCount() : 0;
    }

    public int getMessageCenterMessageCount() {
        return initialized ? getInbox().getCount() : 0;
    }

    public void clearUrbanAirshipInbox() {
        if (initialized) {
            RichPushInbox inbox = getInbox();
            inbox.deleteMessages(inbox.getMessageIds());
        }
    }

    private RichPushInbox getInbox() {
        return UAirship.shared().getInbox();
    }
}
