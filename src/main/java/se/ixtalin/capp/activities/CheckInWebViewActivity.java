/*
 * Runs the web check-in page, optionally with a boarding-pass delivery view model that reacts to
 * redirects from the page. The IntentBuilder targets this activity only when the waiting-overlay
 * model is valid, and otherwise falls back to the plain WebViewActivity intent. In onCreate,
 * persisted app data is loaded first. Its completion callback then builds the view model from the
 * overlay model and the booking for the given number, and registers it as the web client's
 * redirect listener. Back presses go to the view model first, and it is released in onDestroy.
 */
package se.ixtalin.capp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import se.ixtalin.capi.models.booking.FlightModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.helpers.persistence.LoadPersistedDataHelper;
import se.ixtalin.capp.localization.LocalizationManager;
import se.ixtalin.capp.viewmodels.booking.flightcard.boardingpass.BoardingPassDeliveryViewModel;
import se.ixtalin.capp.web.TcCheckInWebViewClient;

public class CheckInWebViewActivity extends WebViewActivity implements BoardingPassDeliveryViewModel.DeliveryViewInterface {
    private static final String CHECK_IN_MODEL = "checkin_model";
    private static final String BOOKING_NUMBER = "booking_number";
    /**
     * Stays null until persisted data has loaded, and on restored instances it stays null, so the
     * other methods check for null first.
     */
    private BoardingPassDeliveryViewModel mBoardingPassDeliveryViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both extras are read before the asynchronous load so the callback can capture them as
        // final locals.
        final FlightModel.CheckinWaitingOverlayModel checkInModel = (FlightModel.CheckinWaitingOverlayModel) getIntent().getSerializableExtra(CHECK_IN_MODEL);
        final String bookingNumber = getIntent().getStringExtra(BOOKING_NUMBER);
        final TcApplication app = TcApplication.getApp();

        app.loadAllPersistedData(null,
                new LoadPersistedDataHelper.OnLoadPersistedDataListener() {
                    @Override
                    public void onCompleted() {

                        // The view model, title and redirect listener are set up only on first
                        // creation. A restored activity keeps the plain web view behaviour and
                        // default back handling.
                        if (savedInstanceState == null) {
                            LocalizationManager lm = app.getLocalizationManager();
                            mBoardingPassDeliveryViewModel = new BoardingPassDeliveryViewModel(
                                    (ViewGroup) findViewById(R.id.root),
                                    checkInModel,
                                    app.getBookingManager().getBookingModel(bookingNumber),
                                    LocalBroadcastManager.getInstance(CheckInWebViewActivity.this),
                                    getAnalytics(),
                                    lm,
                                    CheckInWebViewActivity.this);
                            setTitle(lm.getStringForKey(R.string.tc_localized_booking_card_check_in_webview_title));
                            ((TcCheckInWebViewClient) mTcWebViewClient).setWebViewRedirectListener(mBoardingPassDeliveryViewModel);
                        }
                    }
                });
    }

    @Override
    protected TcCheckInWebViewClient initWebViewClient() {
        // Overrides the base factory so the client is a TcCheckInWebViewClient, which the load
        // callback casts mTcWebViewClient to.
        return new TcCheckInWebViewClient(TcApplication.getApp().getCustomSchemeManager(), mProgressBar);
    }

    /**
     * Called by the delivery view model; it reports RESULT_OK to the caller and closes.
     */
    @Override
    public void finishWithSuccess() { setResult(RESULT_OK); finish(); }

    @Override
    public void onBackPressed() {
        // When the view model returns true it has handled back itself, and the activity stays
        // open.
        if (mBoardingPassDeliveryViewModel != null && mBoardingPassDeliveryViewModel.onBackButtonPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // The view model is released before the base teardown and the field is cleared so later
        // calls skip it.
        if (mBoardingPassDeliveryViewModel != null) {
            mBoardingPassDeliveryViewModel.onDestroy();
            mBoardingPassDeliveryViewModel = null;
        }
        super.onDestroy();
    }

    public static class IntentBuilder extends WebViewActivity.IntentBuilder {
        private FlightModel.CheckinWaitingOverlayModel mCheckinWaitingOverlayModel;

        public IntentBuilder(String url, FlightModel.CheckinWaitingOverlayModel checkinWaitingOverlayModel) {
            super(url);
            mCheckinWaitingOverlayModel = checkinWaitingOverlayModel;
        }

        @Override
        public Intent build(Context context) {
            // With no overlay model, or one that is not valid, the base builder creates the plain
            // web view intent, and the check-in extras are never added.
            if (!isDeliveryViewEnabled()) {
                return super.build(context);
            }
            final Intent intent = new Intent(context, CheckInWebViewActivity.class);
            // The booking number is optional. Without it, the activity looks up the booking with a
            // null number.
            if (mBookingNumber != null) {
                intent.putExtra(BOOKING_NUMBER, mBookingNumber);
            }
            intent.putExtra(CHECK_IN_MODEL, mCheckinWaitingOverlayModel);
            // setupIntent adds the base builder's settings, such as the URL, to this intent.
            return setupIntent(intent, this);
        }

        public boolean isDeliveryViewEnabled() {
            return mCheckinWaitingOverlayModel != null && mCheckinWaitingOverlayModel.isValid();
        }
    }
}
