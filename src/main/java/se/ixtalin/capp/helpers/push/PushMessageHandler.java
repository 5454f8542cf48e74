/*
 * Dispatches one push data map to the notification, booking-update and ASSA handlers, in that
 * order, stopping at the first one that claims it.
 */
package se.ixtalin.capp.helpers.push;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Map;

import se.ixtalin.capp.analytics.AnalyticsWrapper;
import se.ixtalin.capp.interfaces.ForegroundStateDelegate;

public class PushMessageHandler extends AbstractPushMessageHandler {

    private final PushHandlerFactory handlerFactory;
    private final ForegroundStateDelegate delegate;
    private final AnalyticsWrapper analytics;

    public PushMessageHandler(PushHandlerFactory handlerFactory, ForegroundStateDelegate delegate,
                              AnalyticsWrapper analytics) {
        this.handlerFactory = handlerFactory;
        this.delegate = delegate;
        this.analytics = analytics;
    }

    @Override
    public boolean handleMessage(@NonNull Context context, @NonNull Map<String, String> data) {
        // Because || short-circuits, later handlers are neither built nor called once an earlier
        // one returns true. A map with none of the three payload keys yields false. Handlers are
        // created anew for each message, so none keeps state between messages.
        return handlerFactory.createNotificationMessageHandler(delegate, analytics).handleMessage(context, data)
                || handlerFactory.createPushBookingUpdateMessageHandler().handleMessage(context, data)
                || handlerFactory.createPushAssaMessageHandler().handleMessage(context, data);
    }
}
