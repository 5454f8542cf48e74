package se.ixtalin.capp.viewmodels.booking.delegates;

import se.ixtalin.capp.interfaces.BookingViewInterface;
import se.ixtalin.capp.viewmodels.booking.airshopcard.AirshopCard;

/**
 * Implements all logic for the {@link se.ixtalin.capp.viewmodels.booking.airshopcard.AirshopCard.WebViewCardListener}.
 * Show the website {@link se.ixtalin.capp.interfaces.BookingViewInterface showWebView()}
 * of a clicked card image.
 */
public class WebViewCardDelegate implements AirshopCard.WebViewCardListener {
    /**
     * Protected so subclasses such as PaymentCardDelegate reuse the same booking view.
     */
    protected final BookingViewInterface mDelegate;

    public WebViewCardDelegate(BookingViewInterface delegate) {
        mDelegate = delegate;
    }

    @Override
    public void onImageClicked(String url, String analyticsScreenId) {
        // The card's analyticsScreenId is passed on together with the URL.
        mDelegate.showWebView(url, analyticsScreenId);
    }
}
