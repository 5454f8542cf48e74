/*
 * Shows one passenger's boarding pass. newInstance packs the names, the pass, the flights, the
 * booking number and the carrier image link into the fragment arguments, and onCreate reads them
 * back to build a BoardingPassViewModel that the inflated layout binds to. The view model calls
 * back through BoardingPassDelegate only between onResume and onPause, because the fragment
 * registers itself as delegate on resume and clears it on pause. Barcode zoom uses a full-screen
 * dialog that binds the same view model to a second layout and is kept until the view is
 * destroyed.
 */
package se.ixtalin.capp.fragments.boardingpass;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capi.models.booking.FlightModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.activities.BoardingPassActivity;
import se.ixtalin.capp.activities.CheckInWebViewActivity;
import se.ixtalin.capp.fragments.BaseFragment;
import se.ixtalin.capp.viewmodels.booking.flightcard.BoardingPassViewModel;

public class BoardingPassFragment extends BaseFragment implements BoardingPassViewModel.BoardingPassDelegate {

    private static final String ARG_PASSENGER_FIRST_NAME = "arg_passenger_first_name";
    private static final String ARG_PASSENGER_LAST_NAME = "arg_passenger_last_name";
    private static final String ARG_BOARDING_PASS = "arg_boarding_pass";
    private static final String ARG_FLIGHTS = "arg_flights";
    private static final String ARG_BOOKING_NUMBER = "arg_booking_number";
    private static final String ARG_CARRIER_IMAGE_HREF = "arg_carrier_image_href";
    /**
     * Built once in onCreate from the arguments and shared by the page binding and the barcode
     * dialog binding, so both show the same state.
     */
    private BoardingPassViewModel mBoardingPassViewModel;
    /**
     * Created on the first maximizeBarcode and reused after that; null means no dialog exists yet
     * for the current view.
     */
    private Dialog mBarcodeDialog;

    public BoardingPassFragment() {
    }

    /**
     * Use this factory instead of the constructor, since onCreate reads every value from the
     * arguments bundle. The names and the carrier image link may be null; the other three are
     * marked non-null.
     */
    public static BoardingPassFragment newInstance(String firstName, String lastName, @NonNull FlightModel.BoardingPass boardingPass,
                                                   @NonNull List<FlightModel> flights, @NonNull String bookingNumber,
                                                   String carrierImageHref) {
        Bundle arguments = new Bundle();
        arguments.putString(ARG_PASSENGER_FIRST_NAME, firstName);
        arguments.putString(ARG_PASSENGER_LAST_NAME, lastName);
        arguments.putSerializable(ARG_BOARDING_PASS, boardingPass);
        // The list is copied into an ArrayList because putSerializable needs a Serializable value,
        // and an arbitrary List need not be one; onCreate casts it back to ArrayList.
        arguments.putSerializable(ARG_FLIGHTS, new ArrayList<>(flights));
        arguments.putString(ARG_BOOKING_NUMBER, bookingNumber);
        arguments.putString(ARG_CARRIER_IMAGE_HREF, carrierImageHref);
        BoardingPassFragment boardingPassFragment = new BoardingPassFragment();
        boardingPassFragment.setArguments(arguments);
        return boardingPassFragment;
    }

    /**
     * Reads the arguments and creates the boarding pass view model
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assumes the arguments set by newInstance. A fragment made with the empty constructor has
        // no arguments, so getArguments() would return null here.
        final String firstName = getArguments().getString(ARG_PASSENGER_FIRST_NAME);
        final String lastName = getArguments().getString(ARG_PASSENGER_LAST_NAME);
        final FlightModel.BoardingPass boardingPass = (FlightModel.BoardingPass) getArguments().getSerializable(ARG_BOARDING_PASS);
        final ArrayList<FlightModel> flightsList = (ArrayList<FlightModel>) getArguments().getSerializable(ARG_FLIGHTS);
        final String bookingNumber = getArguments().getString(ARG_BOOKING_NUMBER);
        final String carrierImageHref = getArguments().getString(ARG_CARRIER_IMAGE_HREF);

        mBoardingPassViewModel = new BoardingPassViewModel(firstName, lastName, boardingPass, flightsList, bookingNumber, carrierImageHref,
                getLocalizationManager(), getDateFormatManager(), getImageLoader());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final ViewDataBinding pageViewBinding = DataBindingUtil.inflate(inflater, R.layout.tc_fragment_boarding_pass, container, false);
        // 79 is the generated binding id of the boarding pass view model variable
        pageViewBinding.setVariable(79, mBoardingPassViewModel);
        return pageViewBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        mBoardingPassViewModel.onResume();
        // The delegate is set after the view model's own resume and cleared again in onPause, so
        // barcode and check-in callbacks reach the fragment only while it is resumed.
        mBoardingPassViewModel.setBoardingPassDelegate(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mBoardingPassViewModel.onPause();
        mBoardingPassViewModel.setBoardingPassDelegate(null);
    }

    @Override
    public void onDestroyView() {
        // The dialog was built with the old view's context, so it is dismissed and dropped here;
        // the next maximizeBarcode builds a fresh one.
        if (mBarcodeDialog != null) {
            mBarcodeDialog.dismiss();
            mBarcodeDialog = null;
        }
        super.onDestroyView();
    }

    @Override
    public void maximizeBarcode() {
        // The first call builds the dialog with a no-action-bar theme and the QR code layout;
        // later calls only show it again.
        if (mBarcodeDialog == null) {
            mBarcodeDialog = new Dialog(getContext(), R.style.AppTheme_NoActionBar);
            final LayoutInflater inflater = LayoutInflater.from(getContext());
            final ViewDataBinding dialogBinding = DataBindingUtil.inflate(inflater, R.layout.tc_fragment_qrcode, null, false);
            // Uses the same binding variable id as onCreateView, so the dialog renders from the
            // fragment's view model.
            dialogBinding.setVariable(79, mBoardingPassViewModel);
            mBarcodeDialog.setContentView(dialogBinding.getRoot());
        }
        mBarcodeDialog.show();
        // Logged on every maximize, including repeat opens of the reused dialog.
        logBarcodeZoomAnalytics(mBoardingPassViewModel.getAnalyticsZoomBP(), mBoardingPassViewModel.getBookingNumber());
    }

    @Override
    public void minimizeBarcode() {
        // Dismisses the dialog but keeps the instance, so the next maximize can show it without
        // inflating again.
        if (mBarcodeDialog != null) {
            mBarcodeDialog.dismiss();
        }
    }

    @Override
    public void openCheckIn(String url, String bookingNumber, FlightModel.CheckinWaitingOverlayModel waitingOverlay, String analyticsPage) {
        // A null or empty url is handled like being offline: the offline message is shown and no
        // activity is started.
        if (!isOnline() || TextUtils.isEmpty(url)) {
            showOfflineMessage();
            return;
        }

        final Intent checkInIntent = new CheckInWebViewActivity.IntentBuilder(url, waitingOverlay)
                .analyticsScreenId(analyticsPage)
                .bookingNumber(bookingNumber)
                .build(getContext());

        // The request is started on the hosting activity, so the result with
        // REQUEST_CODE_CHECK_IN is delivered to that activity's onActivityResult rather than to
        // this fragment.
        getActivity().startActivityForResult(checkInIntent, BoardingPassActivity.REQUEST_CODE_CHECK_IN);
    }

    /**
     * Looks up the booking for the given number through the base fragment and logs a trip screen
     * view under the view model's zoom screen name.
     */
    private void logBarcodeZoomAnalytics(String screenName, String bookingNumber) {
        getAnalytics().logTripScreenView(screenName, getBooking(bookingNumber));
    }
}
