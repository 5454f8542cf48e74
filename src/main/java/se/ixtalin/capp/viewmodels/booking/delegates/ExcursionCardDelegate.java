package se.ixtalin.capp.viewmodels.booking.delegates;

import java.util.Date;

import se.ixtalin.capp.R;
import se.ixtalin.capp.interfaces.BookingViewInterface;
import se.ixtalin.capp.localization.LocalizationManager;
import se.ixtalin.capp.viewmodels.booking.excursioncard.ExcursionCard;

/**
 * Passes excursion card clicks to the host view; the three onClicked overloads differ only in
 * their parameters.
 */
public class ExcursionCardDelegate implements ExcursionCard.ExcursionCardListener
{
    private final BookingViewInterface mDelegate;

    private String mAnalyticsWebViewExcursions;

    public ExcursionCardDelegate(BookingViewInterface delegate, LocalizationManager localizationManager)
    {
        mDelegate = delegate;
        mAnalyticsWebViewExcursions = localizationManager.getAnalyticsStringForKey(R.string.tc_screen_my_trips_trip_view_excursions);
    }

    @Override
    public void onClicked(String id, String name, String bookingNumber, String paymentStatus, Date bookingDate)
    {
        // This overload carries a booked excursion's details.
        mDelegate.showBookedExcursion(id, name, bookingNumber, paymentStatus, bookingDate);
    }

    @Override
    public void onClicked(String code, String name, String type)
    {
        // This overload carries code, name and type for the excursion list.
        mDelegate.openExcursions(code, name, type);
    }

    @Override
    public void onClicked(String link)
    {
        // Only the plain-link overload tags its web view with a screen name.
        mDelegate.showWebView(link, mAnalyticsWebViewExcursions);
    }
}
