/*
 * Forwards payment card events to the booking view. A pay click opens the payment web view for the
 * given URI, and expanding or collapsing the card is logged to analytics with the current booking
 * model. The analytics screen name for the payment web view is resolved once, at construction,
 * from the localization manager.
 */
package se.ixtalin.capp.viewmodels.booking.delegates;

import se.ixtalin.capp.R;
import se.ixtalin.capp.analytics.AnalyticsWrapper;
import se.ixtalin.capp.interfaces.BookingViewInterface;
import se.ixtalin.capp.localization.LocalizationManager;
import se.ixtalin.capp.viewmodels.booking.paymentcard.PaymentCard;

/**
 * Implements all logic for the {@link se.ixtalin.capp.viewmodels.booking.paymentcard.PaymentCard}.
 * Show the pay website {@link BookingViewInterface showPaymentWebView()}.
 * Log event {@link AnalyticsWrapper logPaymentCardEvent()}.
 */
public class PaymentCardDelegate extends WebViewCardDelegate implements PaymentCard.PayCardListener {
    private final AnalyticsWrapper mAnalytics;
    private String mAnalyticsWebViewPayment;

    public PaymentCardDelegate(BookingViewInterface delegate, AnalyticsWrapper analyticsWrapper, LocalizationManager localizationManager) {
        super(delegate);
        mAnalytics = analyticsWrapper;
        mAnalyticsWebViewPayment = localizationManager.getAnalyticsStringForKey(R.string.tc_screen_my_trips_trip_view_payment);
    }

    @Override
    public void onPayButtonClicked(String uri) {
        // mDelegate is the booking view inherited from WebViewCardDelegate, and the screen name
        // passed along is the one resolved in the constructor.
        mDelegate.showPaymentWebView(uri, mAnalyticsWebViewPayment);
    }

    @Override
    public void onExpansionChanged(boolean expanded, String buttonTitle) {
        mAnalytics.logPaymentCardEvent(expanded, buttonTitle, mDelegate.getBookingModel());
    }
}
