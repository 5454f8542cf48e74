/*
 * Builds, from one direction's flights and the booking, the sub-view models that a flight card
 * shows: title and more-information text, flight details, optional seating, flight info and
 * optional check-in. The flight details are always built. The rest are built only when the flight
 * list is non-empty, with seating depending on the caller's flag and the first flight's seating
 * data, and check-in on BookingUtil's decision for the first flight at the current date. The
 * divider getters derive layout visibility from which optional sections exist.
 */
package se.ixtalin.capp.viewmodels.booking.flightcard;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capi.models.booking.FlightModel;
import se.ixtalin.capi.models.booking.TransportsModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.helpers.DateFormatManager;
import se.ixtalin.capp.localization.LocalizationManager;
import se.ixtalin.capp.util.BookingUtil;
import se.ixtalin.capp.util.DateUtil;

/**
 * Because the class implements Serializable, every field's runtime type must also be serializable
 * for the object to be written.
 */
public class BookingFlightCardViewModel implements Serializable {
    private static final long serialVersionUID = -5715547703410536738L;
    private String mTitle;
    private String mShowMoreText;
    private FlightInfoViewModel mFlightInfoViewModel;
    private FlightCheckInViewModel mFlightCheckInViewModel;
    private FlightCardSeatingViewModel mFlightCardSeatingViewModel;
    private FlightDetailsViewModel mFlightDetailsViewModel;

    /**
     * @param isTripOutbound Denotes whether the corresponding card is for outbound or inbound.
     * @param transportModel Denoting the {@link TransportsModel.DirectionFlightModel} which should be fed into the
     *                       card.
     * @param localizationManager {@link LocalizationManager} used for fetching the respective
     * texts, catering to the locales.
     * @param dateFormatManager {@link DateFormatManager} to format date objects.
     * @param resources {@link Resources} object passed on to the flight details.
     */
    public BookingFlightCardViewModel(final boolean isTripOutbound,
                                      @Nullable final TransportsModel.DirectionFlightModel transportModel,
                                      final boolean showSeatingInformation,
                                      final boolean showCheckInInformation,
                                      final List<FlightModel> departureFlights,
                                      @NonNull final BookingModel bookingModel,
                                      @NonNull final LocalizationManager localizationManager,
                                      @NonNull final DateFormatManager dateFormatManager,
                                      final Resources resources) {
        mShowMoreText =
                localizationManager
                .getStringForKey(R.string.tc_localized_booking_card_flight_more_information);

        mTitle = isTripOutbound
                ? localizationManager.getStringForKey(R.string.tc_localized_booking_card_flight_departure_title)
                : localizationManager
                        .getStringForKey(R.string.tc_localized_booking_card_flight_return_flight_title);

        // Details are built even when departureFlights is empty, using the booking's reservation
        // code and passengers.
        mFlightDetailsViewModel = FlightDetailsViewModel.getFrom(
                departureFlights, bookingModel.getReservationCode(), bookingModel.getPassengers(),
                localizationManager, dateFormatManager, resources);

        // With an empty list, the info, seating and check-in view models stay null and both
        // dividers are GONE.
        if (!departureFlights.isEmpty()) {
            final FlightModel firstFlight = departureFlights.get(0);
            // Seating is built first because the flight info view model receives it, or receives
            // null when seating is off or the first flight has no seating data.
            if (showSeatingInformation && firstFlight.seating != null) {
                mFlightCardSeatingViewModel = FlightCardSeatingViewModel
                    .getFrom(localizationManager, dateFormatManager, firstFlight.seating, isTripOutbound);
            }

            mFlightInfoViewModel = FlightInfoViewModel.getFrom(departureFlights, transportModel, mFlightCardSeatingViewModel,
                    localizationManager, dateFormatManager);

            // The current date is converted without a time zone before BookingUtil decides whether
            // the first flight shows check-in. showCheckInInformation is only passed into the
            // check-in view model and does not decide whether the section exists.
            if (BookingUtil.showCheckinForFlight(
                    firstFlight, DateUtil.convertDateWithoutTimeZone(new Date()))) {
                mFlightCheckInViewModel = FlightCheckInViewModel.getFrom(localizationManager,
                        dateFormatManager, departureFlights, showCheckInInformation);
            }
        }
    }

    public String getShowMoreText() {
        return mShowMoreText;
    }

    public String getTitle() {
        return mTitle;
    }

    public FlightDetailsViewModel getFlightDetailsViewModel() {
        return mFlightDetailsViewModel;
    }

    public FlightCardSeatingViewModel getFlightCardSeatingViewModel() {
        return mFlightCardSeatingViewModel;
    }

    public FlightInfoViewModel getFlightInfoViewModel() {
        return mFlightInfoViewModel;
    }

    public FlightCheckInViewModel getFlightCheckinViewModel() {
        return mFlightCheckInViewModel;
    }

    /**
     * Only check-in reacts to offline mode, and nothing happens when there is no check-in section.
     */
    public void setOffline(boolean offline) {
        if (mFlightCheckInViewModel != null) {
            mFlightCheckInViewModel.setOffline(offline);
        }
    }

    /**
     * Seating counts as visible only if it exists and reports itself visible, while check-in
     * counts as visible just by existing.
     */
    private boolean isSeatingViewVisible() {
        return mFlightCardSeatingViewModel != null && mFlightCardSeatingViewModel.isVisible();
    }

    private boolean isCheckInViewVisible() {
        return mFlightCheckInViewModel != null;
    }

    /**
     * Example: visible seating with check-in present gives VISIBLE; hidden seating with check-in
     * present gives GONE here, but VISIBLE for the divider under the flight info.
     */
    public int getDividerVisibilityBetweenSeatingAndCheckIn() {
        return (isSeatingViewVisible() && isCheckInViewVisible()) ? View.VISIBLE : View.GONE;
    }

    public int getUnderFlightInfoDividerVisibility() {
        return isSeatingViewVisible() || isCheckInViewVisible()
                ? View.VISIBLE
                : View.GONE;
    }
}
