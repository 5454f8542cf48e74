/*
 * Turns one flight's booking data into ready-to-display strings and flags for a seating list item.
 * The constructor computes every label and value once through the private format helpers. Texts
 * come from the localization manager and dates from the date format manager, and the getters only
 * return those stored results. Bookability and the booked state are derived from the flight's
 * seating data, and they drive the book-by text, the button caption and the button visibility.
 */
package se.ixtalin.capp.viewmodels.seating;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.TimeZone;

import org.joda.time.Period;

import se.ixtalin.capi.models.booking.FlightModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.helpers.DateFormatManager;
import se.ixtalin.capp.localization.LocalizationManager;
import se.ixtalin.capp.util.DateUtil;
import se.ixtalin.capp.util.Util;

/**
 * Item view model bound to a flight seating view item.
 */
public class FlightSeatingItemViewModel implements FlightSeatingViewModel.FlightSeatingItemInterface {
    /**
     * Placeholder in the localized flight header that is replaced with the arrival airport.
     */
    private static final String PLACEHOLDER_DESTINATION_TITLE = "{{destinationTitle}}";
    /**
     * Placeholders in the localized duration format, replaced with the hour and minute counts of
     * the flight time in formatDuration.
     */
    private static final String HOURS_FORMAT = "{{Hours}}";
    private static final String MINUTES_FORMAT = "{{Minutes}}";

    private String    mTitle;
    private String    mSeatsLabel;
    private String    mSeatsValue;
    private String    mDateLabel;
    private String    mDateValue;
    private String    mTravelTimeLabel;
    private String    mTravelTimeValue;
    private String    mDepartureLabel;
    private String    mDepartureValue;
    private String    mBookingButtonText;
    private String    mLastBookDateLabel;
    private String    mLastBookDateValue;
    private FlightModel mFlightModel;
    private String      mAnalyticsScreenId;
    /**
     * True only when seating exists, is flagged bookable and has a booking link; it is fixed at
     * construction.
     */
    private boolean mIsBookable;
    private DateFormatManager mDateFormatManager;

    public FlightSeatingItemViewModel(
            @NonNull final LocalizationManager localizationManager,
            @NonNull final DateFormatManager dateFormatManager,
            @NonNull final FlightModel flightModel,
            final String analyticsScreenId) {

        mFlightModel = flightModel;
        // Must be set before formatLastBookDateValue runs below, since that helper reads this
        // flag; the flag also guarantees that seating is non-null there.
        mIsBookable = flightModel.seating != null && flightModel.seating.isBookable && flightModel.seating.bookHref != null;

        // save an instance of date format manager for date formatting during runtime
        mDateFormatManager = dateFormatManager;

        // initialize fields
        mTitle = formatTitle(localizationManager, flightModel);
        mSeatsLabel = localizationManager.getStringForKey(R.string.tc_localized_flight_seating_seats_title);
        mDateLabel = localizationManager.getStringForKey(R.string.tc_localized_flight_seating_departure_time_title);
        mTravelTimeLabel = localizationManager.getStringForKey(R.string.tc_localized_flight_seating_travel_time_title);
        mLastBookDateLabel = localizationManager.getStringForKey(R.string.tc_localized_flight_seating_book_by_title);
        mDepartureLabel = localizationManager.getStringForKey(R.string.tc_localized_flight_seating_departure_title);

        mSeatsValue = formatSeatsValue(localizationManager, flightModel);
        // formatDateValue and formatLastBookDateValue both use mDateFormatManager, so it has to be
        // assigned before these calls.
        mDateValue = formatDateValue(localizationManager, flightModel);
        mTravelTimeValue = formatTravelTimeValue(localizationManager, flightModel);
        mBookingButtonText = formatBookingButtonText(localizationManager, flightModel);
        mLastBookDateValue = formatLastBookDateValue(localizationManager, flightModel);
        // The departure value is the raw airport field, with no localization or formatting.
        mDepartureValue = flightModel.departure.airport;
        mAnalyticsScreenId = analyticsScreenId;
    }

    /**
     * A preformatted flight time from the model wins; only when it is null is the duration built
     * from the flightTime period and the localized format.
     */
    private String formatTravelTimeValue(final LocalizationManager localizationManager, @NonNull final FlightModel flightModel) {
        return flightModel.formattedFlightTime != null
                ? flightModel.formattedFlightTime
                : formatDuration(flightModel.flightTime, localizationManager.getStringForKey(R.string.tc_localized_flight_seating_duration_format));
    }

    /**
     * Departure time uses the long date-time pattern and the UTC zone rather than the device
     * default zone.
     */
    private String formatDateValue(final LocalizationManager localizationManager, @NonNull final FlightModel flightModel) {
        return mDateFormatManager.getFormattedDate(
                R.string.tc_dateformat_date_time_long,
                flightModel.departure.departureTime,
                TimeZone.getTimeZone("UTC")
        );
    }

    /**
     * Every occurrence of the destination placeholder in the header text is replaced by the
     * arrival airport; if the text lacks the placeholder, it is returned unchanged.
     */
    private String formatTitle(final LocalizationManager localizationManager, @NonNull final FlightModel flightModel) {
        return localizationManager.getStringForKey(R.string.tc_localized_flight_seating_flight_header)
                .replace(PLACEHOLDER_DESTINATION_TITLE, flightModel.arrival.airport);
    }

    /**
     * When the flight is bookable, this shows the book-before deadline in UTC with the long
     * date-time pattern; otherwise it shows the localized no-bookable-seats text. Seating is
     * non-null in the first branch because mIsBookable already checked it.
     */
    private String formatLastBookDateValue(final LocalizationManager localizationManager, @NonNull final FlightModel flightModel) {
        return mIsBookable
                ? mDateFormatManager.getFormattedDate(R.string.tc_dateformat_date_time_long, flightModel.seating.bookBefore, TimeZone.getTimeZone("UTC"))
                : localizationManager.getStringForKey(R.string.tc_localized_flight_seating_no_bookable_seats_text);
    }

    /**
     * The caption is the change text once seats are booked and the book text otherwise; a missing
     * seating object counts as not booked.
     */
    private String formatBookingButtonText(final LocalizationManager localizationManager, @NonNull final FlightModel flightModel) {
        return flightModel.seating != null && flightModel.seating.hasBooked
                ? localizationManager.getStringForKey(R.string.tc_localized_flight_seating_change_button_title)
                : localizationManager.getStringForKey(R.string.tc_localized_flight_seating_book_button_title);
    }

    /**
     * Seat numbers are joined with a comma and a space, so seats 12A and 12B give "12A, 12B". No
     * seating or an empty seat list yields the localized no-seats-chosen text.
     */
    private String formatSeatsValue(final LocalizationManager localizationManager, @NonNull final FlightModel flightModel) {
        return flightModel.seating != null && !flightModel.seating.getSeatNumbers().isEmpty()
                ? Util.joinStringList(flightModel.seating.getSeatNumbers(), ", ")
                : localizationManager.getStringForKey(R.string.tc_localized_flight_seating_no_seats_chosen_text);
    }

    /**
     * With a format of "{{Hours}} h {{Minutes}} min" and a converted time with hours 2 and minutes
     * 35, the result is "2 h 35 min". A placeholder missing from the format is simply not filled.
     */
    private String formatDuration(final Period duration, final String formatString) {
        DateUtil.Time timeValue = DateUtil.convertPeriodToTime(duration);
        return formatString
                .replace(HOURS_FORMAT, String.valueOf(timeValue.hours))
                .replace(MINUTES_FORMAT, String.valueOf(timeValue.minutes));
    }

    public String getTitle() {
        return mTitle;
    }

    public String getSeatsLabel() {
        return mSeatsLabel;
    }

    public String getSeatsValue() {
        return mSeatsValue;
    }

    public String getDepartureLabel() {
        return mDepartureLabel;
    }

    public String getDepartureValue() {
        return mDepartureValue;
    }

    public String getDateLabel() {
        return mDateLabel;
    }

    public String getDateValue() {
        return mDateValue;
    }

    public String getTravelTimeLabel() {
        return mTravelTimeLabel;
    }

    public String getTravelTimeValue() {
        return mTravelTimeValue;
    }

    public String getLastBookDateLabel() {
        return mLastBookDateLabel;
    }

    public String getLastBookDateValue() {
        return mLastBookDateValue;
    }

    public String getBookingButtonText() {
        return mBookingButtonText;
    }

    /**
     * Indicates if the change button is shown. It is only shown if seats have been booked.
     *
     * @return   {true} the button is shown. {false} the button is hidden.
     */
    public boolean showChangeButton() {
        // Reads the same booked flag as the button caption, so the change button and the change
        // caption go together.
        return mFlightModel != null && mFlightModel.seating != null && mFlightModel.seating.hasBooked;
    }

    /**
     * Shows book button if there are seats available to book.
     * @return {View.VISIBLE} or {View.GONE}
     */
    public int getBookButtonVisibility() {
        // GONE rather than INVISIBLE, so the button takes no layout space when the flight cannot
        // be booked.
        return mIsBookable ? View.VISIBLE : View.GONE;
    }

    public FlightModel getFlightModel() {
        return mFlightModel;
    }

    public String getAnalyticsScreenId() {
        return mAnalyticsScreenId;
    }
}
