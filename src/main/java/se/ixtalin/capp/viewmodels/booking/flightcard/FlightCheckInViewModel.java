/*
 * Tracks the check-in state of a booking's flights over time and schedules its own refreshes on
 * the main thread. The constructor builds a CheckinStateManager from the first flight. updateState
 * asks that manager for the state at the current time and offline flag. handleState starts the
 * countdown timer for a CountdownState and posts a delayed update for when the state ends. Each
 * update repeats this chain, so the state keeps advancing until a state has no finish date.
 * removeDelayedRunnable cancels pending updates, and clicks go to the CheckinListener with the
 * check-in link or the flight list.
 */
package se.ixtalin.capp.viewmodels.booking.flightcard;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.databinding.BaseObservable;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import se.ixtalin.capi.models.booking.FlightModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.helpers.DateFormatManager;
import se.ixtalin.capp.localization.LocalizationManager;
import se.ixtalin.capp.util.DateUtil;
import se.ixtalin.capp.viewmodels.booking.flightcard.checkinstates.AbstractCheckinState;
import se.ixtalin.capp.viewmodels.booking.flightcard.checkinstates.CheckinStateManager;
import se.ixtalin.capp.viewmodels.booking.flightcard.checkinstates.CountdownState;

public class FlightCheckInViewModel extends BaseObservable implements Serializable {

    interface CheckinListener {
        void onCheckin(String checkInUrl, FlightModel.CheckinWaitingOverlayModel waitingDialogModel);

        void onBoardingPasses(List<FlightModel> flightModels);
    }

    private static final long serialVersionUID = -3739759962181476906L;
    private CheckinStateManager mCheckinStateManager;
    private List<FlightModel> mFlightsModel;
    private String mHrefLink;
    private FlightModel.CheckinWaitingOverlayModel mCheckinWaitingOverlayModel;
    private TimerViewModel mTimerViewModel;
    /**
     * Assigned in the constructor through updateState. Its finish date decides when the next
     * update runs.
     */
    @NonNull
    private AbstractCheckinState mState;
    private boolean mIsOffline;

    /**
     * Bound to the main looper, so delayed updates and their observer notifications run on the UI
     * thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public static FlightCheckInViewModel getFrom(@NonNull LocalizationManager localizationManager, @NonNull DateFormatManager dateFormatManager, List<FlightModel> flightsModel, boolean isOffline) {
        // Returns null for a null manager or a null or empty flight list. dateFormatManager is not
        // checked here.
        if (localizationManager == null || flightsModel == null || flightsModel.size() == 0) {
            return null;
        } else {
            return new FlightCheckInViewModel(localizationManager, dateFormatManager, flightsModel, isOffline);
        }
    }

    private FlightCheckInViewModel(final LocalizationManager localizationManager,
                                   DateFormatManager dateFormatManager,
                                   List<FlightModel> flightsModel, boolean isOffline) {
        mFlightsModel = flightsModel;
        mIsOffline = isOffline;
        // Only the first flight decides the check-in state, link and waiting overlay. The full
        // list is kept just for the boarding-pass callback.
        FlightModel model = flightsModel.get(0);
        mCheckinStateManager = new CheckinStateManager(localizationManager, dateFormatManager, model);
        mTimerViewModel = new TimerViewModel(localizationManager.getStringForKey(R.string.tc_localized_booking_card_check_in_countdown_divider));


        if (model.checkin != null) {
            mHrefLink = model.checkin.checkInHref;
            mCheckinWaitingOverlayModel = model.checkin.mCheckinWaitingOverlayModel;
        }

        // Both the constructor and every later update convert the time with
        // convertDateWithoutTimeZone, so each comparison with state dates uses the same
        // conversion.
        Date now = DateUtil.convertDateWithoutTimeZone(new Date());

        updateState(now);
    }

    public AbstractCheckinState getCheckinState() {
        return mState;
    }

    private void updateState(Date now) {
        mState = mCheckinStateManager.getCheckinState(now, mIsOffline);
        handleState(now);
        notifyChange();
    }

    private void handleState(Date now) {
        if (mState instanceof CountdownState) {
            handleCountdownState(now);
        }
        // The delay is the finish date minus now. A state ending 90000 ms from now schedules the
        // next update in 90 s. A finish date already past gives a negative delay, which Handler
        // runs as soon as possible.
        if (mState.getStateFinishedDate() != null) {
            scheduleNextUpdate(mState.getStateFinishedDate().getTime() - now.getTime());
        } else {
            // A state with no finish date is final, so all pending updates on this Handler are
            // cleared.
            removeDelayedRunnable();
        }
    }

    private void handleCountdownState(Date now) {
        // Uses the same finish-date difference as the scheduled update, so the countdown and the
        // state change end together.
        final long timeToCountdown = mState.getStateFinishedDate().getTime() - now.getTime();
        mTimerViewModel.startCountdown(timeToCountdown);
    }

    private void scheduleNextUpdate(long millis) {
        // The anonymous Runnable holds this view model until it runs or removeDelayedRunnable
        // clears it.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Date now = DateUtil.convertDateWithoutTimeZone(new Date());
                updateState(now);
            }
        }, millis);
    }

    public void removeDelayedRunnable() {
        mHandler.removeCallbacksAndMessages(null);
    }

    public TimerViewModel getTimerViewModel() {
        return mTimerViewModel;
    }

    public void setOffline(boolean isOffline) {
        // Recomputes the state at once, so the offline flag takes effect without waiting for the
        // next scheduled update.
        mIsOffline = isOffline;
        Date now = DateUtil.convertDateWithoutTimeZone(new Date());
        updateState(now);
        notifyChange();
    }

    @StringRes
    public int getCurrentCheckinStateAnalyticsId() {
        return mState.getAnalyticsId();
    }

    private CheckinListener mListener;

    public void setCheckinListener(CheckinListener listener) {
        mListener = listener;
    }

    public View.OnClickListener getOnCheckinClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onCheckin(mHrefLink, mCheckinWaitingOverlayModel);
            }
        };
    }

    public View.OnClickListener getOnBoardingPassClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onBoardingPasses(mFlightsModel);
            }
        };
    }
}
