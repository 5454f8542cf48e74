/*
 * A web view card delegate for inviting co-passengers. It logs an invite event before each image
 * click and then hands the click to the inherited web view handling.
 */
package se.ixtalin.capp.viewmodels.booking.delegates;

import se.ixtalin.capp.analytics.AnalyticsWrapper;
import se.ixtalin.capp.interfaces.BookingViewInterface;

public class InviteCoPaxToBookingCardDelegate extends WebViewCardDelegate
{
    private final AnalyticsWrapper mAnalytics;

    public InviteCoPaxToBookingCardDelegate(BookingViewInterface delegate, AnalyticsWrapper analytics)
    {
        super(delegate);
        mAnalytics = analytics;
    }

    @Override
    public void onImageClicked(String url, String analyticsScreenId)
    {
        // The event is logged first, so it is recorded even if opening the web view in the
        // superclass fails.
        mAnalytics.logInviteCoPaxEvent(mDelegate.getBookingModel());
        super.onImageClicked(url, analyticsScreenId);
    }
}
