/*
 * Forwards a received Firebase remote message to the Airship controller when one was supplied;
 * with a null controller every message is dropped without effect.
 */
package se.ixtalin.capp.helpers.push;

import androidx.annotation.Nullable;

import com.google.firebase.messaging.RemoteMessage;

import se.ixtalin.capp.urbanairship.TcAirshipController;

public class AirshipPushMessageHandler
{
    @Nullable
    private final TcAirshipController controller;

    public AirshipPushMessageHandler(@Nullable TcAirshipController controller)
    {
        this.controller = controller;
    }

    public void handleMessage(RemoteMessage remoteMessage)
    {
        if (controller != null)
        {
            controller.onMessageReceived(remoteMessage);
        }
    }
}
