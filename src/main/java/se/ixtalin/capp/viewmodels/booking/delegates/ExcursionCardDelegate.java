/*
 * Routes excursion card clicks to the BookingViewInterface. Three overloads of onClicked cover
 * three cases: a booked excursion with full details, the excursion list for a reservation, and a
 * plain link opened in a web view. Only the link case needs an analytics screen name, resolved
 * once when the object is built.
 */
package se.ixtalin.capp.viewmodels.booking.delegates;

import java.util.Date;

import se.ixtalin.capp.R;
import se.ixtalin.capp.interfaces.BookingViewInterface;
import se.ixtalin.capp.localization.LocalizationManager;
import se.ixtalin.capp.viewmodels.booking.excursioncard.ExcursionCard;

public class ExcursionCardDelegate implements ExcursionCard.ExcursionCardListener
{
    private final BookingViewInterface mDelegate;

    /**
     * Screen name used only by the link overload.
     */
    private String mAnalyticsWebViewExcursions;

    public ExcursionCardDelegate(BookingViewInterface delegate, LocalizationManager localizationManager)
    {
        mDelegate = delegate;
        mAnalyticsWebViewExcursions = localizationManager.getAnalyticsStringForKey(R.string.tc_screen_my_trips_trip_view_excursions);
    }

    /**
     * This overload carries the excursion code and date, so it opens one specific booked excursion
     * rather than the list.
     */
    @Override
    public void onClicked(String reservationCode, String resortCode, String checkinDate, String excursionCode, Date excursionDate)
    {
        mDelegate.showBookedExcursion(reservationCode, resortCode, checkinDate, excursionCode, excursionDate);
    }

    @Override
    public void onClicked(String reservationCode, String resortCode, String checkinDate)
    {
        // This overload carries reservationCode, resortCode and checkinDate for the excursion list.
        mDelegate.openExcursions(reservationCode, resortCode, checkinDate);
    }

    /**
     * A link opened from the card is tracked under the excursions screen name.
     */
    @Override
    public void onClicked(String link)
    {
        mDelegate.showWebView(link, mAnalyticsWebViewExcursions);
    }
}
