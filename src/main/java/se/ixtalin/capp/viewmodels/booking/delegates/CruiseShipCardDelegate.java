/*
 * Handles cruise ship card actions. Read more opens a web view, share goes to SocialSharingHelper,
 * and gallery and offline requests are forwarded to the BookingViewInterface. The two analytics
 * screen names are resolved once in the constructor and reused on each click. Sharing requires the
 * host to report that it is online; otherwise only the offline message is shown.
 */
package se.ixtalin.capp.viewmodels.booking.delegates;

import com.github.kevinsawicki.halligan.Link;

import java.util.List;

import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.analytics.AnalyticsWrapper;
import se.ixtalin.capp.helpers.SocialSharingHelper;
import se.ixtalin.capp.interfaces.BookingViewInterface;
import se.ixtalin.capp.localization.LocalizationManager;
import se.ixtalin.capp.viewmodels.booking.cruisecard.CruiseShipCard;

public class CruiseShipCardDelegate implements CruiseShipCard.CruiseShipCardListener
{

    private final BookingViewInterface delegate;
    private final AnalyticsWrapper analytics;

    /**
     * These screen names are filled in by the constructor from the LocalizationManager and are not
     * changed afterwards.
     */
    private  String analyticsReadMoreScreenId;
    private  String analyticsShareCruiseScreenId;

    public CruiseShipCardDelegate(BookingViewInterface delegate, AnalyticsWrapper analytics, LocalizationManager localizationManager)
    {
        this.delegate = delegate;
        this.analytics = analytics;
        analyticsReadMoreScreenId = localizationManager.getAnalyticsStringForKey(R.string.tc_screen_my_trips_trip_view_cruise_ship_read_more);
        analyticsShareCruiseScreenId = localizationManager.getAnalyticsStringForKey(R.string.tc_screen_my_trips_trip_view_share_cruise);
    }

    @Override
    public void onReadMoreClicked(String url)
    {
        delegate.showWebView(url, analyticsReadMoreScreenId);
    }

    @Override
    public void onShareClicked(String url, String shipName)
    {
        // Only the online branch logs analytics or shares. When offline, neither the screen view
        // nor the share event is recorded.
        if(delegate.isOnline())
        {
            // The screen view is logged before the share event, and both are logged before the
            // share sheet is started.
            logShareAnalyticsScreenView();
            logShareAnalyticsEvent();
            SocialSharingHelper.shareUrl(delegate.getContext(), url, shipName);

        }
        else
        {
            delegate.showOfflineMessage();
        }
    }

    @Override
    public void onGalleryClicked(List<Link> galleryLinks, String code, int screenId)
    {
        delegate.showGallery(galleryLinks, code, screenId);
    }

    /**
     * Lets the card ask for the host's offline message directly, for example from its own offline
     * checks.
     */
    @Override
    public void showOfflineMessage()
    {
        delegate.showOfflineMessage();
    }


    /**
     * The share is logged through logHotelLinkSocialShare with the current booking model, the same
     * call HotelCardDelegate uses for hotel shares.
     */
    private void  logShareAnalyticsEvent()
    {
        BookingModel bookingModel = delegate.getBookingModel();
        analytics.logHotelLinkSocialShare(bookingModel);
    }

    private void logShareAnalyticsScreenView()
    {
        analytics.logTripScreenView(analyticsShareCruiseScreenId, delegate.getBookingModel());
    }
}
