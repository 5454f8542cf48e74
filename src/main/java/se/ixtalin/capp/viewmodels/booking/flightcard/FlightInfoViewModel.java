/*
 * Builds a read-only summary of one journey direction for a flight card: endpoints, start date and
 * time, total duration, flight number and seat text. getFrom takes departure data from the first
 * flight in the list and arrival data from the last, so connecting flights show as one trip. The
 * duration uses a preformatted value from the direction model when present. Otherwise it sums
 * flight times and layovers into a Joda Period. Seat text, label and visibility come from the
 * seating view model passed in, which may be null.
 */
package se.ixtalin.capp.viewmodels.booking.flightcard;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;

import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.joda.time.Period;

import se.ixtalin.capi.models.booking.FlightModel;
import se.ixtalin.capi.models.booking.TransportsModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.helpers.DateFormatManager;
import se.ixtalin.capp.localization.LocalizationManager;
import se.ixtalin.capp.util.DateUtil;

public class FlightInfoViewModel extends BaseObservable {

    /**
     * Endpoint holder whose fields are filled directly by getFrom and stay null until then.
     */
    public static class Flight {
        private String airportCode;
        private String location;

        public String getAirportCode() {
            return airportCode;
        }

        public String getLocation() {
            return location;
        }
    }

    private Flight mFirstFlight = new Flight();
    private Flight mLastFlight = new Flight();

    private String mFlightNumber;
    private String mFlightStartDate;
    private String mFlightStartTime;
    private String mFlightDuration;
    private String mDateText;
    private String mDepartText;
    private String mDurationText;
    private FlightCardSeatingViewModel mSeatingViewModel;

    private FlightInfoViewModel() {
    }

    /**
     * The flight list must be non-empty, since the first and last entries are read without a
     * check.
     */
    public static FlightInfoViewModel getFrom(List<FlightModel> flightsModel, TransportsModel.DirectionFlightModel directionFlightModel,
                                              FlightCardSeatingViewModel seatingViewModel,
                                              final @NonNull LocalizationManager localizationManager,
                                              @NonNull DateFormatManager dateFormatManager) {
        FlightInfoViewModel viewModel = new FlightInfoViewModel();
        FlightModel firstFlight = flightsModel.get(0);
        FlightModel lastFlight = flightsModel.get(flightsModel.size() - 1);

        viewModel.mFirstFlight.location = firstFlight.departure.airport;
        viewModel.mFirstFlight.airportCode = firstFlight.departure.airportCode;
        viewModel.mLastFlight.location = lastFlight.arrival.airport;
        viewModel.mLastFlight.airportCode = lastFlight.arrival.airportCode;

        // Prefers preformatted strings from the model. Otherwise it formats departureTime in UTC
        // with the long date or long time pattern.
        viewModel.mFlightStartDate = getFormattedDates(firstFlight.departure.formattedDepartureDate, dateFormatManager, firstFlight.departure.departureTime, R.string.tc_dateformat_date_long);
        viewModel.mFlightStartTime = getFormattedDates(firstFlight.departure.formattedDepartureTime, dateFormatManager, firstFlight.departure.departureTime, R.string.tc_dateformat_time_long);
        // The direction model's formatted time wins when present. Otherwise the computed period is
        // formatted, which gives an empty string when any leg lacks a flight time.
        viewModel.mFlightDuration = directionFlightModel != null && directionFlightModel.formattedFlightTime != null ? directionFlightModel.formattedFlightTime : formatDuration(calcTotalFlightDuration(flightsModel), localizationManager);

        viewModel.mDateText = localizationManager.getStringForKey(R.string.tc_localized_booking_card_flight_date);
        viewModel.mDepartText = localizationManager.getStringForKey(R.string.tc_localized_booking_card_flight_depart);
        viewModel.mDurationText = localizationManager.getStringForKey(R.string.tc_localized_booking_card_flight_duration);
        // The flight number is set only for a single-leg trip, as carrier code followed by number,
        // so AB and 123 give AB123. Connecting trips get an empty string.
        viewModel.mFlightNumber = flightsModel.size() == 1 ? firstFlight.carrier.code + firstFlight.carrier.flightNumber : "";
        viewModel.mSeatingViewModel = seatingViewModel;
        return viewModel;
    }

    /**
     * Try to get formatted string when available,
     * instead of formatting it ourselves.
     */
    @NonNull
    private static String getFormattedDates(String preFormattedString, DateFormatManager dateFormatManager, Date date, int dateFormatResId) {
        if (preFormattedString != null) return preFormattedString;
        return dateFormatManager.getFormattedDate(dateFormatResId, date, TimeZone.getTimeZone("UTC"));
    }

    @Nullable
    private static Period calcTotalFlightDuration(List<FlightModel> flightsModel) {
        Period period = new Period();
        for (int i = 0; i < flightsModel.size(); i++) {
            FlightModel flight = flightsModel.get(i);
            if (flight.flightTime == null) return null;
            // normalizedStandard carries overflowing fields upward, so 90 minutes becomes 1 hour
            // 30 minutes.
            period = period.plus(flight.flightTime.normalizedStandard());
            if (i != flightsModel.size() - 1) {
                FlightModel nextFlight = flightsModel.get(i + 1);
                // The layover in milliseconds is the next leg's departure minus this leg's
                // arrival.
                long waitingMillis = nextFlight.departure.departureTime.getTime() - flight.arrival.arrivalTime.getTime();
                period = period.plus(new Period(waitingMillis).normalizedStandard());
            }
        }

        return period.normalizedStandard();
    }

    /**
     * Replaces {{Hours}} and {{Minutes}} in the localized template with values from
     * DateUtil.convertPeriodToTime. A null period yields an empty string, which getDurationText
     * uses to hide its label.
     */
    private static String formatDuration(Period period, final LocalizationManager localizationManager) {
        if (period == null) return "";
        final DateUtil.Time time = DateUtil.convertPeriodToTime(period);
        return localizationManager.getStringForKey(R.string.tc_localized_booking_card_flight_duration_time_format).replace("{{Hours}}", String.valueOf(time.hours)).replace("{{Minutes}}", String.valueOf(time.minutes));
    }

    public String getFlightStartDate() {
        return mFlightStartDate;
    }

    public String getFlightStartTime() {
        return mFlightStartTime;
    }

    public String getFlightDuration() {
        return mFlightDuration;
    }

    public Flight getFirstFlight() {
        return mFirstFlight;
    }

    public Flight getLastFlight() {
        return mLastFlight;
    }

    public String getFlightNumber() {
        return mFlightNumber;
    }

    public String getDateText() {
        return mDateText;
    }

    public String getDepartText() {
        return mDepartText;
    }

    public String getDurationText() {
        // The duration label shows only when a duration string exists.
        return !TextUtils.isEmpty(mFlightDuration) ? mDurationText : "";
    }

    public int getSeatsVisibility() {
        // The seats row shows only when a seating model with at least one seat exists. The seating
        // card's booking state is not considered here.
        return mSeatingViewModel != null && !mSeatingViewModel.isSeatsEmpty()
                ? View.VISIBLE : View.GONE;
    }

    public String getSeatsText() {
        return mSeatingViewModel == null ? null : mSeatingViewModel.getSeatsText();
    }

    public String getSeatingLabelText() {
        return mSeatingViewModel == null ? null : mSeatingViewModel.getSeatingLabelText();
    }
}
