/*
 * Handles hotel card actions. Expanding or collapsing a card is logged and scrolls the list, map
 * and gallery clicks open host screens, and the hotel link opens a web view. Sharing first
 * requires the host to be online. If it is, a screen view and a share event are logged before
 * SocialSharingHelper is called; if not, the offline message is shown. Analytics screen names are
 * resolved once in the constructor.
 */
package se.ixtalin.capp.viewmodels.booking.delegates;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.github.kevinsawicki.halligan.Link;

import se.ixtalin.capp.R;
import se.ixtalin.capp.analytics.AnalyticsWrapper;
import se.ixtalin.capp.fragments.map.PoiExploreFragment;
import se.ixtalin.capp.helpers.SocialSharingHelper;
import se.ixtalin.capp.interfaces.BookingViewInterface;
import se.ixtalin.capp.localization.LocalizationManager;
import se.ixtalin.capp.viewmodels.booking.hotelcard.BookingHotelCard;

public class HotelCardDelegate implements BookingHotelCard.HotelCardListener
{
    private final BookingViewInterface mDelegate;
    private final AnalyticsWrapper mAnalytics;

    /**
     * Set once by the constructor from the LocalizationManager. shareScreenId tags the share
     * screen view and hyswScreenId tags the web view opened from the hotel link.
     */
    private String shareScreenId;
    private String hyswScreenId;

    public HotelCardDelegate(@NonNull BookingViewInterface delegate, AnalyticsWrapper analytics,
                             LocalizationManager localizationManager)
    {
        mDelegate = delegate;
        mAnalytics = analytics;
        shareScreenId = localizationManager.getAnalyticsStringForKey(R.string.tc_screen_my_trips_trip_view_share_hotel);
        hyswScreenId = localizationManager.getAnalyticsStringForKey(R.string.tc_screen_my_trips_trip_view_hotel_mysites_link);
    }

    @Override
    public void onCardExpandedChanged(int hotelIndex, boolean isExpanded, String title, int yDelta)
    {
        // Every change of expanded state is logged, whether it opens or closes the card.
        mAnalytics.logHotelCardEvent(title, isExpanded, mDelegate.getBookingModel());

        // The list scrolls only on collapse, by yDelta supplied by the card. For example, a card
        // collapsing with yDelta -300 asks the host to smooth-scroll by -300.
        if (!isExpanded)
        {
            mDelegate.smoothScrollBy(yDelta);
        }
    }

    @Override
    public void onMapClicked(int hotelPosition)
    {
        // Without a booking model there is no reservation code for the map bundle, so the click is
        // ignored.
        if (mDelegate.getBookingModel() == null)
        {
            return;
        }

        Class<PoiExploreFragment> cls = PoiExploreFragment.class;
        // The hotel position is used as the pin index. This puts the map on the tapped hotel's
        // pin, unlike the contact card, which always uses pin 0.
        Bundle bundle = PoiExploreFragment.getBundle(mDelegate.getBookingModel().getReservationCode(), hotelPosition, PoiExploreFragment.FragmentDisplayMethod.OWN_ACTIVITY);
        mDelegate.showFragment(cls, bundle);
    }

    @Override
    public void onGalleryClicked(int hotelIndex, int analyticsScreenId)
    {
        mDelegate.showGallery(hotelIndex, analyticsScreenId);
    }

    @Override
    public void showOfflineMessage()
    {
        mDelegate.showOfflineMessage();
    }


    /**
     * Public so it can be called from outside this class. Inside the class it is used only by
     * shareHotel.
     */
    public void logShareAnalyticsEvent()
    {
        mAnalytics.logHotelLinkSocialShare(mDelegate.getBookingModel());
    }

    public void logShareAnalyticsScreenView()
    {
        mAnalytics.logTripScreenView(shareScreenId, mDelegate.getBookingModel());
    }

    @Override
    public void onHyswLinkClicked(String hyswUrl)
    {
        mDelegate.showWebView(hyswUrl, hyswScreenId);
    }

    @Override
    public void shareHotel(Link sharedLink, String hotelName)
    {
        // As in the cruise ship delegate, analytics are recorded only when online. The screen view
        // is logged before the share event, and both come before the share sheet.
        if (mDelegate.isOnline())
        {
            logShareAnalyticsScreenView();
            logShareAnalyticsEvent();
            SocialSharingHelper.shareLink(mDelegate.getContext(), sharedLink, hotelName);
        }
        else
        {
            // Goes through this class's own showOfflineMessage, which forwards to the host.
            showOfflineMessage();
        }
    }
}
