/*
 * Wraps the BookingDisplayBlockViewModel of one upcoming booking and exposes its title, subtitle,
 * reservation code, fallback image and day counter to data binding. A TimerViewModel is built in
 * the constructor with localized unit labels. It starts counting down when the row's view attaches
 * while the trip start is less than 24 hours away, and it stops on detach. Every timer property
 * change re-notifies the four day-counter bindings, because the counter and its label are hidden
 * while the timer is visible. Clicks and long presses on the booking reference go to the
 * BookingActionListener passed in, carrying the booking's reservation code.
 */
package se.ixtalin.capp.viewmodels.mytrips;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import se.ixtalin.capi.halligan.Localization;
import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capp.BR;
import se.ixtalin.capp.R;
import se.ixtalin.capp.helpers.BuildHelper;
import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.interfaces.ItemViewHolderInterface;
import se.ixtalin.capp.models.business.mytrips.MyTripsFeatures;
import se.ixtalin.capp.util.DebugUtil;
import se.ixtalin.capp.viewmodels.LocalizationViewModel;
import se.ixtalin.capp.viewmodels.booking.BookingDisplayBlockViewModel;
import se.ixtalin.capp.viewmodels.booking.flightcard.TimerViewModel;

public class MyTripsUpcomingViewModel extends LocalizationViewModel implements ItemViewHolderInterface {

    public interface BookingActionListener {
        void onBookingSelected(String reservationCode);
        void onBookingReferenceLongPress(String reservationCode);
    }

    /**
     * Token inside the localized "your trip to" string that getTripDirectionTitle replaces with
     * the display block's title.
     */
    private static final String TRIP_DIRECTION_PLACEHOLDER = "{{TripName}}";
    /**
     * The countdown starts only when fewer than this many whole hours remain before the trip
     * start.
     */
    private static final int HOURS_BEFORE_START_DATE_TO_SHOW_COUNTDOWN = 24;

    /**
     * View type returned by getType; the list adapter maps this key to the upcoming-trip row
     * layout.
     */
    public static final int UPCOMING = 10;

    private final BookingDisplayBlockViewModel bookingDisplayBlockViewModel;
    /**
     * Stays null unless the build is not a release build and the debug label feature is on; null
     * makes getDebugVisibility return GONE.
     */
    private String debugMetaData;
    private final BookingActionListener bookingActionListener;
    private final BookingModel bookingModel;
    private final TcImageLoader imageLoader;
    private final TimerViewModel timerViewModel;

    public MyTripsUpcomingViewModel(@NonNull Resources resources,
                                    @NonNull List<Localization> localizations,
                                    @NonNull BookingModel bookingModel,
                                    @NonNull MyTripsFeatures features,
                                    @NonNull BookingDisplayBlockViewModel bookingDisplayBlockViewModel,
                                    @NonNull TcImageLoader imageLoader,
                                    @NonNull BookingActionListener bookingActionListener) {
        super(resources);

        setLocalizations(localizations);

        if (!BuildHelper.isReleaseBuild() && features.isDebugLabelEnabled()) {
            debugMetaData = DebugUtil.getFormattedBookingInfo(bookingModel);
        }

        this.bookingDisplayBlockViewModel = bookingDisplayBlockViewModel;
        this.bookingModel = bookingModel;
        this.bookingActionListener = bookingActionListener;
        this.imageLoader = imageLoader;

        // The labels are passed in a fixed order: days, hours, minutes, then the divider placed
        // between the parts.
        timerViewModel = new TimerViewModel(getString(R.string.tc_localized_booking_countdown_timer_days),
                getString(R.string.tc_localized_booking_countdown_timer_hours),
                getString(R.string.tc_localized_booking_countdown_timer_minutes),
                getString(R.string.tc_localized_booking_card_check_in_countdown_divider));

        // The day-counter getters read timerViewModel.isVisible(), so their bindings must be
        // refreshed whenever the timer changes state.
        timerViewModel.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Refresh the bindings that depend on the timer state
                notifyPropertyChanged(BR.daysCounter);
                notifyPropertyChanged(BR.dayCounterLabel);
                notifyPropertyChanged(BR.dayCounterLabelVisible);
                notifyPropertyChanged(BR.dayCounterVisible);
            }
        });
    }

    public int getDebugVisibility() {
        // TextUtils.isEmpty treats both null and "" as empty, so the label shows only when
        // formatted debug info exists.
        return TextUtils.isEmpty(debugMetaData) ? View.GONE : View.VISIBLE;
    }

    public String getDebugMetaData() {
        return debugMetaData;
    }

    @NonNull
    public BookingDisplayBlockViewModel getBookingDisplayBlockViewModel() {
        return bookingDisplayBlockViewModel;
    }

    public TcImageLoader getImageLoader() {
        return imageLoader;
    }

    @DrawableRes
    public int getFallbackImage() {
        return bookingDisplayBlockViewModel.getLocalFallbackImageRes();
    }

    public TimerViewModel getTimerViewModel() {
        return timerViewModel;
    }

    @Override
    public void onViewAttachedToWindow() {
        // Both conversions truncate. For example, 90 minutes left gives 90 minutes and 1 hour, so
        // the countdown starts. Exactly 24 hours gives 24, which is not below the limit, so no
        // countdown. A start time less than a minute away, or already past, gives 0 or fewer
        // minutes and no countdown.
        long millisecondsLeftToStartDate = bookingDisplayBlockViewModel.getMillisecondsLeftToStartDate();
        long totalMinutesLeftToStartDate = TimeUnit.MILLISECONDS.toMinutes(millisecondsLeftToStartDate);
        long hoursLeftToStartDate = TimeUnit.MINUTES.toHours(totalMinutesLeftToStartDate);
        if (totalMinutesLeftToStartDate > 0 && hoursLeftToStartDate < HOURS_BEFORE_START_DATE_TO_SHOW_COUNTDOWN) {
            timerViewModel.startCountdown(millisecondsLeftToStartDate);
        }
    }

    @Override
    public void onViewDetachedFromWindow() {
        // Stops the timer so it does not keep ticking for a row that is no longer on screen.
        timerViewModel.stopCountdown();
    }

    @Bindable
    public String getDaysCounter(){
        // Returns null whenever the counter is hidden, so the bound text is empty rather than
        // stale.
        if (!isDayCounterVisible()) {
            return null;
        }

        int daysLeft = bookingDisplayBlockViewModel.getDaysLeftUntilTripStarts();
        // -1 means the display block has no day count; the result is then null instead of the
        // string "-1".
        if (daysLeft != -1) {
            return String.valueOf(daysLeft);
        }

        return null;
    }

    @Bindable
    public String getDayCounterLabel() {
        return isDayCounterLabelVisible() ? bookingDisplayBlockViewModel.getDaysLeftText() : null;
    }

    @Bindable
    public boolean isDayCounterLabelVisible() {
        return !timerViewModel.isVisible();
    }

    @Bindable
    public boolean isDayCounterVisible(){
        // Example: 5 days left with no timer shows "5". 1 day left hides the number and leaves
        // only the label from getDayCounterLabel.
        return
            !timerViewModel.isVisible() &&
            bookingDisplayBlockViewModel.getDaysLeftUntilTripStarts() > 1; // Counter only shown for more than one day
    }

    @Nullable
    public String getTripDirectionTitle() {
        String tripDirection = bookingDisplayBlockViewModel.getTitle();
        // A null title gives a null result; otherwise the placeholder token in the localized
        // string is replaced with the title.
        return tripDirection != null
                ? getString(R.string.tc_localized_my_trips_your_trip_to_placeholder,
                        R.string.tc_localized_my_trips_your_trip_to_placeholder)
                        .replace(TRIP_DIRECTION_PLACEHOLDER, tripDirection)
                : null;
    }

    @Nullable
    public String getTripDirectionSubtitle() {
        return bookingDisplayBlockViewModel.getSubtitle();
    }

    public String getBookingRefLabel() {
        return getString(R.string.tc_localized_my_trips_booking_reference_title,
                R.string.tc_localized_my_trips_booking_reference_title);
    }

    @Nullable
    public String getBookingRef() {
        return bookingDisplayBlockViewModel.getReservationCode();
    }

    public void onBookingClick() {
        // The code comes from the BookingModel itself, not from the display block that supplies
        // getBookingRef.
        bookingActionListener.onBookingSelected(bookingModel.getReservationCode());
    }

    public boolean onBookingReferenceLongPress() {
        bookingActionListener.onBookingReferenceLongPress(bookingModel.getReservationCode());
        // Returning true tells the long-click handler that the event was consumed.
        return true;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Also clears the display block this row was given, so that clearing the row reaches its
        // child view model.
        bookingDisplayBlockViewModel.onCleared();
    }

    @Override
    public int getType() {
        return UPCOMING;
    }
}
