/*
 * Connects the booking details card to the host view: when the card asks for a PDF ticket to be
 * opened, the request goes to the BookingViewInterface. A trip screen view is logged only if the
 * host reports that the PDF was opened.
 */
package se.ixtalin.capp.viewmodels.booking.delegates;

import java.io.File;

import se.ixtalin.capp.R;
import se.ixtalin.capp.analytics.AnalyticsWrapper;
import se.ixtalin.capp.interfaces.BookingViewInterface;
import se.ixtalin.capp.localization.LocalizationManager;
import se.ixtalin.capp.viewmodels.booking.bookingdetailscard.BookingDetailsCard;

public class BookingDetailsCardDelegate implements BookingDetailsCard.BookingDetailsCardListener
{

    private final BookingViewInterface mDelegate;
    private final AnalyticsWrapper mAnalytics;
    /**
     * Analytics screen name for the PDF ticket. It is looked up once through the
     * LocalizationManager when the object is built.
     */
    private String mAnalyticsScreenPdfTicket;

    public BookingDetailsCardDelegate(BookingViewInterface delegate, AnalyticsWrapper analytics, LocalizationManager localizationManager)
    {
        mDelegate = delegate;
        mAnalytics = analytics;
        mAnalyticsScreenPdfTicket = localizationManager.getAnalyticsStringForKey(R.string.tc_screen_my_trips_trip_view_ticket);
    }

    @Override
    public void openPdf(File pdfFile)
    {
        // openPdf returns whether the PDF was opened. When it returns false, nothing is logged.
        if (mDelegate.openPdf(pdfFile))
        {
            mAnalytics.logTripScreenView(mAnalyticsScreenPdfTicket, mDelegate.getBookingModel());
        }
    }
}
