/*
 * Records contact-info expand and collapse events as analytics screen views. Both callbacks share
 * one helper that passes the expanded state, the UI model's analytics id and the host's current
 * booking model.
 */
package se.ixtalin.capp.viewmodels.booking.delegates;

import androidx.annotation.NonNull;

import se.ixtalin.capp.analytics.AnalyticsWrapper;
import se.ixtalin.capp.interfaces.BookingViewInterface;
import se.ixtalin.capp.models.ui.booking.contact.ContactInfoUiModel;
import se.ixtalin.capp.widget.booking.contact.ContactInfoView;

public class ExpandableContactInformationCardDelegate implements ContactInfoView.ExpansionListener
{
    private final BookingViewInterface mDelegate;
    private final AnalyticsWrapper mAnalytics;

    public ExpandableContactInformationCardDelegate(BookingViewInterface delegate, AnalyticsWrapper analytics)
    {
        mDelegate = delegate;
        mAnalytics = analytics;
    }

    @Override
    public void onExpand(ContactInfoUiModel uiModel)
    {
        logAnalytics(true, uiModel);
    }

    @Override
    public void onCollapse(ContactInfoUiModel uiModel)
    {
        logAnalytics(false, uiModel);
    }

    /**
     * expand is true when called from onExpand and false from onCollapse. uiModel must not be
     * null, because its analyticsId field is read directly.
     */
    private void logAnalytics(boolean expand, @NonNull ContactInfoUiModel uiModel)
    {
        mAnalytics.logContactInfoScreenView(uiModel.analyticsId, expand, mDelegate.getBookingModel());
    }
}
