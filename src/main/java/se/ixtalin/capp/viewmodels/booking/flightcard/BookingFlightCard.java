/*
 * Binds a flight booking card's inner layout to a BookingFlightCardViewModel. The two factory
 * methods fix the card type and accessibility text for the outbound or return flight, and
 * setViewModel and setFlightCardListener supply the data and the receiver. setupInnerViewElements
 * then hands the sub-view models to the child views and sets the dividers' visibility. Seat
 * booking, check-in, boarding pass and details events are forwarded to the FlightCardListener,
 * which is read when each event fires. Offline mode and destruction are passed on to the check-in
 * view model.
 */
package se.ixtalin.capp.viewmodels.booking.flightcard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.StringRes;

import java.util.List;

import se.ixtalin.capi.models.booking.FlightModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.booking.BookingCard;
import se.ixtalin.capp.viewmodels.booking.BookingCardType;
import se.ixtalin.capp.widget.TcBookingCardButton;
import se.ixtalin.capp.widget.booking.flightcard.FlightCheckInView;
import se.ixtalin.capp.widget.booking.flightcard.FlightSeatView;
import se.ixtalin.capp.widget.booking.flightcard.details.FlightInfoView;

public class BookingFlightCard extends BookingCard {
    private BookingFlightCardViewModel mViewModel;
    private FlightCheckInView mFlightCheckInView;
    private FlightCardListener mListener;
    /**
     * Accessibility text resolved once at creation from the resource that the factory method
     * chose.
     */
    private String mContentDescription;

    /**
     * Card for the outbound flight, with the departure card type and the outbound accessibility
     * text.
     */
    public static BookingFlightCard newDepartureFlightCard(final Context context,
                                                           final int displayPosition) {
        return new BookingFlightCard(context, BookingCardType.departure,
                displayPosition,
                R.string.tc_accessibility_booking_out_flight_card);
    }

    /**
     * Card for the return flight, with the return trip card type and the home accessibility text.
     */
    public static BookingFlightCard newReturnFlightCard(final Context context,
                                                        final int displayPosition) {
        return new BookingFlightCard(context, BookingCardType.returnTrip,
                displayPosition,
                R.string.tc_accessibility_booking_home_flight_card);
    }

    /**
     * Delegates to the layout-taking constructor with the fixed flight card layout, then resolves
     * the accessibility string.
     */
    private BookingFlightCard(final Context context,
                              final BookingCardType bookingCardType,
                              final int displayPosition,
                              @StringRes final int contentDescriptionResource) {
        this(context, R.layout.tc_card_content_booking_flight, bookingCardType, displayPosition);
        mContentDescription = context.getString(contentDescriptionResource);
    }

    private BookingFlightCard(final Context context,
                              final int layoutRes,
                              final BookingCardType bookingCardType,
                              final int displayPosition) {
        super(context, layoutRes, bookingCardType, displayPosition);
    }

    /**
     * Called with the inflated inner view. setViewModel must have run first, because without a
     * view model only the base class setup happens.
     */
    @Override
    public void setupInnerViewElements(final ViewGroup cardContainer, final View innerView) {
        super.setupInnerViewElements(cardContainer, innerView);

        if (mViewModel == null) {
            return;
        }

        final FlightInfoView flightInfoView = (FlightInfoView) innerView.findViewById(R.id.v_flight_info);
        final FlightSeatView flightSeatView = (FlightSeatView) innerView.findViewById(R.id.v_seat);
        final View underFlightInfoDivider = innerView.findViewById(R.id.v_under_flight_info_divider);
        final View seatCheckinDivider = innerView.findViewById(R.id.v_seat_checkin_divider);
        mFlightCheckInView = (FlightCheckInView) innerView.findViewById(R.id.v_checkin);
        final TcBookingCardButton button = (TcBookingCardButton) innerView.findViewById(R.id.button_more_info);

        // Each child view gets its sub-view model; the seating and check-in ones are null when the
        // view model did not build that section.
        flightInfoView.setViewModel(mViewModel.getFlightInfoViewModel());
        flightSeatView.setViewModel(mViewModel.getFlightCardSeatingViewModel());
        mFlightCheckInView.setViewModel(mViewModel.getFlightCheckinViewModel());

        // The divider under the flight info shows when seating or check-in is shown, and the
        // divider between them only when both are.
        underFlightInfoDivider.setVisibility(mViewModel.getUnderFlightInfoDividerVisibility());
        seatCheckinDivider.setVisibility(mViewModel.getDividerVisibilityBetweenSeatingAndCheckIn());

        setCardListeners();
        button.setText(mViewModel.getShowMoreText());
        // The details view model is read at click time, and the click does nothing while no
        // FlightCardListener is set.
        innerView.findViewById(R.id.button_more_info).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onShowFlightDetailInfo(mViewModel.getFlightDetailsViewModel());
            }
        });

    }

    public void setViewModel(final BookingFlightCardViewModel viewModel) {
        mViewModel = viewModel;
    }

    public void setFlightCardListener(final FlightCardListener flightCardListener) {
        mListener = flightCardListener;
    }

    /**
     * Registers forwarding listeners on the seating and check-in view models when they exist. Each
     * forwarder checks mListener when its event fires, so events raised while no listener is set
     * are dropped.
     */
    private void setCardListeners() {
        if (mViewModel == null) {
            return;
        }
        final FlightCardSeatingViewModel flightCardSeatingViewModel =
                mViewModel.getFlightCardSeatingViewModel();
        if (flightCardSeatingViewModel != null) {
            flightCardSeatingViewModel.setBookSeatsListener(new FlightCardSeatingViewModel.BookSeatsListener() {
                @Override
                public void onBookSeats(final FlightCardSeatingViewModel flightCardSeatingViewModel) {
                    if (mListener != null) {
                        mListener.onBookSeats(flightCardSeatingViewModel);
                    }
                }
            });
        }

        final FlightCheckInViewModel flightCheckInViewModel = mViewModel.getFlightCheckinViewModel();
        if (flightCheckInViewModel != null) {
            flightCheckInViewModel.setCheckinListener(new FlightCheckInViewModel.CheckinListener() {
                @Override
                public void onCheckin(final String checkinUrl,
                                      final FlightModel.CheckinWaitingOverlayModel waitingOverlayModel) {
                    if (mListener != null) {
                        mListener.onCheckin(checkinUrl, waitingOverlayModel);
                    }
                }

                @Override
                public void onBoardingPasses(final List<FlightModel> flights) {
                    if (mListener != null) {
                        mListener.onBoardingPasses(flights);
                    }
                }
            });
        }
    }

    @Override
    public void setOfflineModeEnabled(boolean enable) {
        setOffline(enable);
        if (mViewModel != null) {
            mViewModel.setOffline(enable);
        }
    }

    /**
     * Returns the check-in view model's current analytics string resource, or the none resource
     * when there is no view model or no check-in section.
     */
    @StringRes
    public int getCurrentCheckinStateAnalyticsId() {
        if (mViewModel != null && mViewModel.getFlightCheckinViewModel() != null) {
            return mViewModel.getFlightCheckinViewModel().getCurrentCheckinStateAnalyticsId();
        }

        return R.string.tc_analytics_booking_card_flight_checkin_none;
    }

    @Override
    public void setContentDescription(View content) {
        content.setContentDescription(mContentDescription);
    }

    /**
     * Removes the check-in view model's delayed runnable when the card is destroyed; cards without
     * check-in do nothing.
     */
    @Override
    public void onDestroy() {
        if (mViewModel != null && mViewModel.getFlightCheckinViewModel() != null) {
            mViewModel.getFlightCheckinViewModel().removeDelayedRunnable();
        }
    }

    /**
     * Receives the actions a user starts on the card: booking seats, opening check-in, opening
     * boarding passes and showing flight details.
     */
    public interface FlightCardListener {
        void onBookSeats(final FlightCardSeatingViewModel flightCardSeatingViewModel);

        void onCheckin(final String checkinUrl, final FlightModel.CheckinWaitingOverlayModel waitingOverlayModel);

        void onBoardingPasses(final List<FlightModel> flights);

        void onShowFlightDetailInfo(final FlightDetailsViewModel flightDetailsViewModel);
    }
}
