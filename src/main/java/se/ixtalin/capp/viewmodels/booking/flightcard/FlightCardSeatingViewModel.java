/*
 * Turns one flight's seating model into bindable text, visibility and a click handler for the
 * seat-booking part of a flight card. The private constructor reads the localized strings once and
 * fills the book-before deadline into its template. refreshState then derives one of three states
 * from the model and the current time, and the bindable getters switch on that state. Observers
 * are notified only when the state changes, so callers can call refreshState repeatedly, for
 * example to catch a passed deadline. Clicks go to the most recently set BookSeatsListener, which
 * receives this view model.
 */
package se.ixtalin.capp.viewmodels.booking.flightcard;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.util.Date;
import java.util.TimeZone;

import se.ixtalin.capi.models.booking.FlightModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.helpers.DateFormatManager;
import se.ixtalin.capp.localization.LocalizationManager;
import se.ixtalin.capp.util.DateUtil;

public class FlightCardSeatingViewModel extends BaseObservable {

    /**
     * Receives the clicked view model, so the handler can read its booking URL and flight
     * direction.
     */
    interface BookSeatsListener {
        void onBookSeats(FlightCardSeatingViewModel viewModel);
    }

    /**
     * Placeholder in the localized book-before text that is replaced by the formatted deadline.
     */
    private static final String BOOK_BEFORE_DATE_TEMPLATE = "{{bookBeforeDate}}";
    private static final String SEATS_SEPARATOR = ", ";
    private FlightModel.FlightSeatingModel mFlightSeatingModel;
    private boolean mOutFlight;
    private final String mSeatsLabelText;
    private final String mBookableSeatsInfoText;
    private final String mBookSeatsText;
    private final String mChangeSeatsText;
    private BookSeatsListener mBookSeatsListener;

    /**
     * SEATS_NOT_BOOKABLE covers both a model flagged as not bookable and a booking deadline that
     * has passed.
     */
    private enum State {
        SEATS_NOT_BOOKABLE, SEATS_BOOKED, SEATS_NOT_BOOKED
    }

    private State mState;

    @Nullable
    public static FlightCardSeatingViewModel getFrom(@NonNull final LocalizationManager localizationManager,
                                                     final DateFormatManager dateFormatManager,
                                                     FlightModel.FlightSeatingModel flightSeatingModel,
                                                     boolean outFlight) {
        // Returns null instead of throwing when any required input is null, so callers must check
        // the result before binding it.
        if (localizationManager == null || flightSeatingModel == null || dateFormatManager == null)
            return null;
        return new FlightCardSeatingViewModel(flightSeatingModel, localizationManager, dateFormatManager, outFlight);
    }

    private FlightCardSeatingViewModel(FlightModel.FlightSeatingModel flightSeatingModel,
                                       final LocalizationManager localizationManager,
                                       DateFormatManager dateFormatManager, boolean outFlight) {
        mFlightSeatingModel = flightSeatingModel;
        mOutFlight = outFlight;
        mSeatsLabelText = localizationManager.getStringForKey(R.string.tc_localized_booking_card_flight_seating_title);
        // Built once here, so the deadline text does not change on later refreshState calls. It is
        // null when the template holds the placeholder but the date is missing or cannot be
        // formatted.
        mBookableSeatsInfoText = formatBookBeforeDateString(
                mFlightSeatingModel.bookBefore,
                localizationManager.getStringForKey(R.string.tc_localized_booking_card_flight_seating_book_before_text),
                dateFormatManager
        );
        mBookSeatsText = localizationManager.getStringForKey(R.string.tc_localized_booking_card_flight_book_a_seat);
        mChangeSeatsText = localizationManager.getStringForKey(R.string.tc_localized_booking_card_flight_change_a_seat);
        // Runs last because getState reads the model. mState starts null, so this first call sets
        // the state and notifies observers.
        refreshState();
    }

    /**
     * Returns the template unchanged when it is null or lacks the placeholder, even if the date is
     * null. Otherwise it needs both a date and a successful UTC format with the long date-time
     * pattern, or it returns null.
     */
    private String formatBookBeforeDateString(Date bookBeforeDate, String bookBeforeTextTemplate, DateFormatManager dateFormatManager) {
        if (bookBeforeTextTemplate == null || !bookBeforeTextTemplate.contains(BOOK_BEFORE_DATE_TEMPLATE))
            return bookBeforeTextTemplate;
        if (bookBeforeDate == null)
            return null;
        final String bookBeforeDateFormatted = dateFormatManager.getFormattedDate(R.string.tc_dateformat_date_time_long, bookBeforeDate, TimeZone.getTimeZone("UTC"));
        if (bookBeforeDateFormatted == null)
            return null;
        return bookBeforeTextTemplate.replace(BOOK_BEFORE_DATE_TEMPLATE, bookBeforeDateFormatted);
    }

    /**
     * Checks run in priority order: the bookable flag, then the deadline against the current time,
     * then booked seats. A flight with booked seats whose deadline has passed therefore reports
     * SEATS_NOT_BOOKABLE, and isVisible hides it.
     */
    private State getState() {
        if (mFlightSeatingModel == null)
            return null;
        if (!mFlightSeatingModel.isBookable)
            return State.SEATS_NOT_BOOKABLE;
        if (bookTimeHasPassed(new Date()))
            return State.SEATS_NOT_BOOKABLE;
        if (hasBookedSeats())
            return State.SEATS_BOOKED;
        return State.SEATS_NOT_BOOKED;
    }

    public void refreshState() {
        final State newState = getState();
        // Comparing states first avoids rebinding the button text, info text and visibility when
        // nothing has changed.
        if (mState != newState) {
            mState = newState;
            notifyChange();
        }
    }

    @Bindable
    public String getBookButtonText() {
        // The not-bookable state gets an empty label, since isVisible already hides the section in
        // that state.
        switch (mState) {
            case SEATS_NOT_BOOKED:
                return mBookSeatsText;
            case SEATS_BOOKED:
                return mChangeSeatsText;
            default:
                return "";
        }
    }

    public boolean isVisible() {
        // A null seats list hides the section. An empty but non-null list still shows it in the
        // not-booked state.
        return mFlightSeatingModel != null && mFlightSeatingModel.seats != null
                && (mState != State.SEATS_NOT_BOOKABLE);
    }

    @Bindable
    public int getVisibility() {
        return isVisible() ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public String getBookSeatsInfoText() {
        switch (mState) {
            case SEATS_NOT_BOOKED:
            case SEATS_BOOKED:
                return mBookableSeatsInfoText;
            default:
                return "";
        }
    }

    public String getSeatsText() {
        if (mFlightSeatingModel == null)
            return "";
        // Joins seat numbers with a comma and a space, so seats 12A and 12B give "12A, 12B". The
        // result is empty when the seats are null or empty.
        return !isSeatsEmpty() ? TextUtils.join(SEATS_SEPARATOR, mFlightSeatingModel.getSeatNumbers().toArray()) : "";
    }

    public String getSeatingLabelText() {
        return mSeatsLabelText;
    }

    public String getBookSeatsUrl() {
        return mFlightSeatingModel != null ? mFlightSeatingModel.bookHref : null;
    }

    private boolean bookTimeHasPassed(Date now) {
        // The current time is taken fresh on each getState call, so the result can flip from not
        // passed to passed between refreshes.
        return DateUtil.hasPassedWithoutTimezone(now, mFlightSeatingModel.bookBefore);
    }

    public boolean hasBookedSeats() {
        // Counts as booked only when the model's flag is set and at least one seat entry exists.
        // The flag alone is not enough.
        return mFlightSeatingModel.hasBooked && !isSeatsEmpty();
    }

    public boolean isSeatsEmpty() {
        return mFlightSeatingModel.seats == null || mFlightSeatingModel.seats.isEmpty();
    }

    public boolean isOutFlight() {
        return mOutFlight;
    }

    public void setBookSeatsListener(BookSeatsListener listener) {
        mBookSeatsListener = listener;
    }

    public View.OnClickListener getOnClickListener() {
        // Each call builds a new listener that reads mBookSeatsListener at click time, so a
        // listener set after binding still receives clicks.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBookSeatsListener != null)
                    mBookSeatsListener.onBookSeats(FlightCardSeatingViewModel.this);
            }
        };
    }
}
