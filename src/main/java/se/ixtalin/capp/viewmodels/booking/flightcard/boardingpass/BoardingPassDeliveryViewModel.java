/*
 * Runs a small state machine for the boarding pass waiting overlay shown over a check-in web view.
 * A redirect to the configured host and fragment shows the overlay, which starts a timeout timer
 * and registers a local broadcast receiver. Broadcasts tagged with this booking's reservation code
 * then move the state to started, success or failure, and the timer's expiry moves it to timed
 * out. Every change goes through setStateType, which logs analytics, manages the timer and
 * receiver, and picks the overlay model, while isValidStateOrder rejects any move not in its
 * table.
 */
package se.ixtalin.capp.viewmodels.booking.flightcard.boardingpass;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capi.models.booking.FlightModel;
import se.ixtalin.capp.analytics.AnalyticsWrapper;
import se.ixtalin.capp.localization.LocalizationManager;
import se.ixtalin.capp.viewmodels.webview.WebViewOverlayModel;
import se.ixtalin.capp.viewmodels.webview.WebViewOverlayViewModel;
import se.ixtalin.capp.web.TcCheckInWebViewClient;

public class BoardingPassDeliveryViewModel implements TcCheckInWebViewClient.WebViewUrlLoadedListener {

    /**
     * The allowed path is OverlayHidden, OverlayShown, DownloadStarted, DownloadSucceed. Either
     * failure state is reachable from OverlayShown or DownloadStarted, and OverlayHidden is
     * reachable again from null or any finished state.
     */
    public static enum StateType {
        OverlayShown, DownloadStarted, DownloadSucceed, DownloadFailedTimedOut, DownloadFailedDownload, OverlayHidden;
    }

    /**
     * Null until the constructor's first setStateType call; from null, only OverlayHidden is
     * accepted.
     */
    private StateType mCurrentState;

    private String mWhereToRedirectHostName;
    private String mWhereToRedirectFragment;
    /**
     * Reservation code compared with the broadcast extra, so events for other bookings are
     * ignored.
     */
    private String mBookingNumber;

    private DeliveryViewInterface mDeliveryViewInterface;
    private WebViewOverlayViewModel mWebViewOverlayViewModel;
    private LocalizationManager mLocalizationManager;
    private LocalBroadcastManager mLocalBroadcastManager;

    private BoardingPassStateBroadcastReceiver mBoardingPassStateReceiver;
    private BoardingPassDeliveryViewAnalytics mAnalyticsHelper;
    private BoardingPassTimer mTimer;

    public interface DeliveryViewInterface {
        void finishWithSuccess();
        void onBackPressed();
        void onDestroy();
    }

    public BoardingPassDeliveryViewModel(@NonNull ViewGroup boardingPassContainer, @NonNull FlightModel.CheckinWaitingOverlayModel waitingOverlayDataModel,
                                         @NonNull BookingModel bookingModel, @NonNull LocalBroadcastManager localBroadcastManager, @NonNull AnalyticsWrapper analyticsWrapper,
                                         @NonNull LocalizationManager localizationManager, @NonNull DeliveryViewInterface deliveryViewInterface) {
        mLocalizationManager = localizationManager;
        mLocalBroadcastManager = localBroadcastManager;
        mDeliveryViewInterface = deliveryViewInterface;
        mBookingNumber = bookingModel.getReservationCode();
        mWhereToRedirectHostName = waitingOverlayDataModel.host;
        mWhereToRedirectFragment = waitingOverlayDataModel.fragment;

        mWebViewOverlayViewModel = new WebViewOverlayViewModel(boardingPassContainer);
        mAnalyticsHelper = new BoardingPassDeliveryViewAnalytics(boardingPassContainer.getContext(), analyticsWrapper, bookingModel);
        // Expiry reports a timeout, which setStateType accepts only from OverlayShown or
        // DownloadStarted.
        mTimer = new BoardingPassTimer(waitingOverlayDataModel.waitingTimeout, new BoardingPassTimer.TimerListener() {
            @Override
            protected void onFinish() {
                setStateType(StateType.DownloadFailedTimedOut);
            }
        });

        // Null to OverlayHidden is a valid move. Analytics logs nothing for it, since neither of
        // its switches handles OverlayHidden, and the hidden overlay model is set.
        setStateType(StateType.OverlayHidden);
    }

    @Override
    public void onWebViewRedirect(String url) {
        // A plain substring check on the whole URL. It only takes effect from OverlayHidden, so
        // repeated redirects while the overlay is up change nothing.
        if (url.contains(mWhereToRedirectHostName) && url.contains(mWhereToRedirectFragment)) {
            setStateType(StateType.OverlayShown);
        }
    }

    /**
     * Rejected transitions are dropped silently, with no logging or side effects. Analytics is
     * logged before the timer, receiver and overlay are updated.
     */
    public void setStateType(StateType newState) {
        if (isValidStateOrder(newState)) {
            mCurrentState = newState;
            mAnalyticsHelper.logStateChanged(mCurrentState);
            switch (mCurrentState) {
                // Returns before the overlay model is set, so the overlay keeps its previous
                // model. The timer needs no stop here, because success is only accepted from
                // DownloadStarted, which already stopped it.
                case DownloadSucceed:
                    unregisterBoardingPassStateReceiver();
                    mDeliveryViewInterface.finishWithSuccess();
                    return;
                case DownloadFailedTimedOut:
                case DownloadFailedDownload:
                    // Failure ends the wait: the timer and receiver are released, and the fail
                    // model set below offers a click back to OverlayHidden.
                    mTimer.stopTimer();
                    unregisterBoardingPassStateReceiver();
                    break;
                case DownloadStarted:
                    // The receiver stays registered so the success or fail broadcast can still
                    // arrive.
                    mTimer.stopTimer();
                    break;
                case OverlayShown:
                    // Entering OverlayShown is the only place the timer starts and the receiver
                    // registers.
                    mTimer.startTimer();
                    registerBoardingPassStateReceiver();
                    break;
            }
            WebViewOverlayModel model = getProperModel(mCurrentState);
            mWebViewOverlayViewModel.setModel(model);
        }
    }

    private WebViewOverlayModel getProperModel(StateType type) {
        WebViewOverlayModel model = null;
        switch (type) {
            case OverlayShown:
            case DownloadStarted:
                model = WebViewOverlayModel.getOverlayShownModel(mLocalizationManager);
                break;
            case DownloadFailedDownload:
            case DownloadFailedTimedOut:
                // Clicking the fail overlay returns to OverlayHidden, which is valid from both
                // failure states and lets a later redirect show the overlay again.
                model = WebViewOverlayModel.getOverlayFailModel(mLocalizationManager, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setStateType(StateType.OverlayHidden);
                    }
                });
                break;
            case DownloadSucceed:
            case OverlayHidden:
            default:
                model = WebViewOverlayModel.getHiddenModel();
                break;
        }
        return model;
    }

    /**
     * Checks the requested state against the current one. For example, DownloadSucceed straight
     * from OverlayShown is refused, because it needs DownloadStarted first.
     */
    private boolean isValidStateOrder(StateType type) {
        switch (type) {
            case DownloadFailedTimedOut:
            case DownloadFailedDownload:
                return StateType.OverlayShown == mCurrentState || StateType.DownloadStarted == mCurrentState;
            case DownloadStarted:
                return StateType.OverlayShown == mCurrentState;
            case DownloadSucceed:
                return StateType.DownloadStarted == mCurrentState;
            case OverlayShown:
                return StateType.OverlayHidden == mCurrentState;
            case OverlayHidden:
                return (mCurrentState == null)
                    || (StateType.DownloadSucceed == mCurrentState)
                    || (StateType.DownloadFailedDownload == mCurrentState)
                    || (StateType.DownloadFailedTimedOut == mCurrentState);
            default:
                return false;
        }
    }

    /**
     * Releases the timer and receiver whatever the state; both calls do nothing when nothing is
     * held.
     */
    public void onDestroy() {
        mTimer.stopTimer();
        unregisterBoardingPassStateReceiver();
    }

    public boolean onBackButtonPressed() {
        // no state yet, nothing to handle
        if (mCurrentState == null) {
            return false;
        }
        // consume back presses while the overlay is shown
        if (mCurrentState == StateType.OverlayShown || mCurrentState == StateType.DownloadStarted) {
            return true;
        }
        // overlay is hidden, let the caller handle it
        if (mCurrentState == StateType.OverlayHidden) {
            return false;
        }
        // a finished state hides the overlay
        setStateType(StateType.OverlayHidden);
        return true;
    }

    private void registerBoardingPassStateReceiver() {
        // The null check keeps a second registration from adding a duplicate receiver.
        // Unregistering resets the field, so a later show can register again.
        if (mBoardingPassStateReceiver == null) {
            mBoardingPassStateReceiver = new BoardingPassStateBroadcastReceiver();
            IntentFilter intentFilter = new IntentFilter("action_boardingpass_receiving_started");
            intentFilter.addAction("action_boardingpass_receiving_success");
            intentFilter.addAction("action_boardingpass_receiving_fail");
            mLocalBroadcastManager.registerReceiver(mBoardingPassStateReceiver, intentFilter);
        }
    }

    private void unregisterBoardingPassStateReceiver() {
        if (mBoardingPassStateReceiver != null) {
            mLocalBroadcastManager.unregisterReceiver(mBoardingPassStateReceiver);
            mBoardingPassStateReceiver = null;
        }
    }

    private class BoardingPassStateBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only intents that have an action and an extra_data string equal to this booking's
            // code are handled; a null booking code ignores every broadcast.
            if (mBookingNumber != null && action != null && intent.hasExtra("extra_data") &&
                mBookingNumber.equals(intent.getStringExtra("extra_data"))) {
                // Each action maps to a state that still passes through isValidStateOrder. For
                // example, a success broadcast arriving before started is dropped.
                if (action.equals("action_boardingpass_receiving_started")) {
                    setStateType(StateType.DownloadStarted);
                } else if (action.equals("action_boardingpass_receiving_success")) {
                    setStateType(StateType.DownloadSucceed);
                } else if (action.equals("action_boardingpass_receiving_fail")) {
                    setStateType(StateType.DownloadFailedDownload);
                }
            }
        }
    }
}
