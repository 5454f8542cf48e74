/*
 * Handles flight card actions: check-in, seat booking, flight details and boarding passes. Each
 * action is forwarded to the host view through the delegate from WebViewCardDelegate. Check-in and
 * seat-booking web views are tagged with analytics screen names that are resolved once in the
 * constructor. Seat booking also logs a seating-change event when seats were already booked.
 */
package se.ixtalin.capp.viewmodels.booking.delegates;

import java.util.List;

import se.ixtalin.capi.models.booking.FlightModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.analytics.AnalyticsWrapper;
import se.ixtalin.capp.fragments.booking.flightcard.FlightDetailsFragment;
import se.ixtalin.capp.interfaces.BookingViewInterface;
import se.ixtalin.capp.localization.LocalizationManager;
import se.ixtalin.capp.viewmodels.booking.flightcard.BookingFlightCard;
import se.ixtalin.capp.viewmodels.booking.flightcard.FlightCardSeatingViewModel;
import se.ixtalin.capp.viewmodels.booking.flightcard.FlightDetailsViewModel;

/**
 * Class that handles flight card callbacks and passes them on to the {@link BookingViewInterface}.
 * Extends WebViewCardDelegate, which holds the shared delegate.
 */
public class FlightCardDelegate extends WebViewCardDelegate implements BookingFlightCard.FlightCardListener
{
    /**
     * Used only for the seating-change event in onBookSeats.
     */
    private final AnalyticsWrapper mAnalytics;
    private String mAnalyticsWebViewCheckin;
    private String mAnalyticsWebViewBookSeating;

    public FlightCardDelegate(BookingViewInterface delegate, AnalyticsWrapper analytics, LocalizationManager localizationManager)
    {
        // The superclass stores the BookingViewInterface. Every mDelegate call in this class
        // relies on that stored value.
        super(delegate);
        mAnalytics = analytics;
        mAnalyticsWebViewCheckin = localizationManager.getAnalyticsStringForKey(R.string.tc_screen_my_trips_trip_view_check_in);
        mAnalyticsWebViewBookSeating = localizationManager.getAnalyticsStringForKey(R.string.tc_screen_my_trips_trip_view_seating);
    }

    @Override
    public void onCheckin(final String checkinUrl,FlightModel.CheckinWaitingOverlayModel checkinWaitingOverlayModel)
    {
        // The waiting overlay model is passed through unchanged with the URL for the host to show
        // during check-in.
        mDelegate.showCheckInWebView(checkinUrl,checkinWaitingOverlayModel,mAnalyticsWebViewCheckin);
    }

    @Override
    public void onBookSeats(FlightCardSeatingViewModel seatingViewModel)
    {
        // A null seating model is ignored, so no web view is opened and nothing is logged.
        if(seatingViewModel != null)
        {
            mDelegate.showWebView(seatingViewModel.getBookSeatsUrl(),mAnalyticsWebViewBookSeating, true);

            // The web view opens first. The change-booking event is logged only when seats are
            // already booked; a first-time booking logs nothing here.
            if(seatingViewModel.hasBookedSeats())
            {
                mAnalytics.logSeatingChangeBooking(mDelegate.getBookingModel(), seatingViewModel);
            }
        }
    }

    @Override
    public void onShowFlightDetailInfo(FlightDetailsViewModel flightDetailsViewModel)
    {
        // flightDetailsViewModel is dereferenced without a check, so the card must never pass
        // null.
        mDelegate.showFragment(FlightDetailsFragment.class,FlightDetailsFragment.getBundle(flightDetailsViewModel.getFlightDetails()));
    }

    @Override
    public void onBoardingPasses(List<FlightModel> flights)
    {
      mDelegate.showBoardingPasses(flights);
    }
}
