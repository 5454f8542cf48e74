/*
 * Builds a fresh instance of a concrete handler on every call. Only the notification handler needs
 * the foreground delegate and analytics wrapper, which are passed straight into its constructor.
 */
package se.ixtalin.capp.helpers.push;

import androidx.annotation.NonNull;

import se.ixtalin.capp.analytics.AnalyticsWrapper;
import se.ixtalin.capp.interfaces.ForegroundStateDelegate;

public class PushHandlerFactory {
    @NonNull
    AbstractPushMessageHandler createNotificationMessageHandler(ForegroundStateDelegate delegate,
                                                                AnalyticsWrapper analytics) {
        return new PushNotificationMessageHandler(delegate, analytics);
    }

    @NonNull
    AbstractPushMessageHandler createPushBookingUpdateMessageHandler() {
        return new PushBookingUpdateMessageHandler();
    }

    @NonNull
    AbstractPushMessageHandler createPushAssaMessageHandler() {
        return new PushAssaMessageHandler();
    }
}
