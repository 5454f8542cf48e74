/*
 * Receives Firebase Cloud Messaging messages and token refreshes. A message with a data payload
 * goes first to the app's PushMessageHandler. If that handler declines it, or there is no data,
 * the message goes to the Airship handler, but only when the Airship controller exists and is
 * initialized. A new token only triggers a local broadcast, and the token itself is not included
 * in it.
 */
package se.ixtalin.capp.services;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.helpers.push.AirshipPushMessageHandler;
import se.ixtalin.capp.helpers.push.PushHandlerFactory;
import se.ixtalin.capp.helpers.push.PushMessageHandler;
import se.ixtalin.capp.urbanairship.TcAirshipController;
import se.ixtalin.capp.util.Log;

import timber.log.Timber;

public class TcFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = TcFirebaseMessagingService.class.getSimpleName();

    private final PushHandlerFactory factory = new PushHandlerFactory();

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);

        TcApplication app = TcApplication.getApp();

        // Airship gets the message only when the app's own handler returns false.
        if (!handleAppPushMessage(app, message)) {
            handleUrbanAirshipMessage(app, message);
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        Log.d(TAG, "New Firebase Token received");
        broadcastFirebaseTokenUpdated();
    }

    private void broadcastFirebaseTokenUpdated() {
        Intent intent = new Intent("action_firebase_token_updated");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private boolean handleAppPushMessage(TcApplication app, RemoteMessage message) {
        Map<String, String> messageData = message.getData();
        // A null or empty data map returns false, so such messages fall through to Airship.
        if (messageData != null && messageData.size() > 0) {
            Timber.d("Message data payload: %s", messageData);

            PushMessageHandler pushMessageHandler = new PushMessageHandler(factory, app, app.getAnalyticsWrapper());

            return pushMessageHandler.handleMessage(app, messageData);
        }
        return false;
    }

    private void handleUrbanAirshipMessage(TcApplication app, RemoteMessage message) {
        TcAirshipController airshipController = app.getAirshipController();
        // When the controller is missing or not yet initialized, the message is not handled.
        if (airshipController != null && airshipController.isInitialized()) {
            new AirshipPushMessageHandler(airshipController).handleMessage(message);
        }
    }
}
