/*
 * Turns expand and collapse events on the cruise route card into destination-card analytics
 * events. Each event is tagged with the current booking model from the host.
 */
package se.ixtalin.capp.viewmodels.booking.delegates;

import androidx.annotation.NonNull;

import se.ixtalin.capp.analytics.AnalyticsWrapper;
import se.ixtalin.capp.interfaces.BookingViewInterface;
import se.ixtalin.capp.viewmodels.booking.cruisecard.CruiseRouteCard;

public class CruiseRouteCardDelegate implements CruiseRouteCard.CruiseRouteCardListener
{
    private final BookingViewInterface delegate;
    private final AnalyticsWrapper analytics;


    public CruiseRouteCardDelegate(@NonNull BookingViewInterface delegate, @NonNull AnalyticsWrapper analytics)
    {
        this.delegate = delegate;
        this.analytics = analytics;
    }

    @Override
    public void onCardExpandedChanged(boolean expanded, String title)
    {
        // The booking model is read from the host at event time, so the event carries whatever
        // booking is loaded at that moment.
        analytics.logDestinationCardEvent(title, expanded, delegate.getBookingModel());
    }
}
