/*
 * Guides the user through opting in to a digital hotel room key for one booking, as a small state
 * machine of OptIn, PermissionNeeded and Finished. Each state change builds a fresh view model
 * from the localization manager, logs it as a trip screen view and rebinds every view. Pressing
 * the main button in OptIn requests an invitation from the mobile keys controller; success moves
 * to PermissionNeeded or Finished depending on location permission, and PermissionNeeded asks the
 * host for permission and moves to Finished once granted. The host activity must implement
 * HotelRoomKeyDelegate for the permission steps, and the fragment ends by setting the activity
 * result and finishing it.
 */
package se.ixtalin.capp.fragments.roomkey;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.fragments.BaseFragment;
import se.ixtalin.capp.helpers.PermissionsHelper;
import se.ixtalin.capp.helpers.persistence.LoadPersistedDataHelper;
import se.ixtalin.capp.viewmodels.hotelkey.DigitalKeyOptInViewModel;
import se.ixtalin.capp.widget.TcButton;
import se.ixtalin.capp.widget.TcTextView;

public class HotelRoomKeyFragment extends BaseFragment {

    /**
     * The booking number travels in the arguments so onCreate can read it back, including after
     * the fragment is recreated.
     */
    public static HotelRoomKeyFragment newInstance(String bookingNumber) {
        HotelRoomKeyFragment fragment = new HotelRoomKeyFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGS_BOOKING_NUMBER, bookingNumber);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate; the arguments must be present, so the fragment should be
        // made through newInstance.
        mBookingNumber = getArguments().getString(ARGS_BOOKING_NUMBER);
        super.onCreate(savedInstanceState);
    }

    @Override
    public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        // Only references are kept here; all text, icons and listeners are set later by
        // applyViewModel, which tolerates any reference being null.
        View view = inflater.inflate(R.layout.tc_fragment_hotel_room_key, container, false);
        mClose = view.findViewById(R.id.close_button);
        mIcon = view.findViewById(R.id.hotel_room_key_content_image);
        mCheckbox = view.findViewById(R.id.hotel_room_key_content_checkbox);
        mOptInTitle = view.findViewById(R.id.hotel_room_key_content_title);
        mOptInText = view.findViewById(R.id.hotel_room_key_content_text);
        mOptInButton = view.findViewById(R.id.hotel_room_key_content_button);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The booking and the first view model only exist after persisted data has loaded, so
        // until onCompleted runs mViewModel is null and no listeners are attached.
        TcApplication.getApp().loadAllPersistedData(null, new LoadPersistedDataHelper.OnLoadPersistedDataListener() {
            @Override
            public void onCompleted() {
                mBookingModel = getBooking(mBookingNumber);
                updateAndApplyViewModel(DigitalKeyOptInViewModel.OptInState.OptIn);
            }
        });
    }

    /**
     * Called for every state change, so the view model, the analytics screen and the views always
     * describe the same state.
     */
    private void updateAndApplyViewModel(DigitalKeyOptInViewModel.OptInState optInState) {
        mViewModel = DigitalKeyOptInViewModel.getFrom(getLocalizationManager(), optInState);
        logScreenView();
        applyViewModel();
    }

    private void logScreenView() {
        getAnalytics().logTripScreenView(mViewModel.getAnalyticsScreenId(), mBookingModel);
    }

    private void applyViewModel() {
        if (mViewModel == null) {
            return;
        }

        // The result is OK once the flow has got past OptIn: closing in PermissionNeeded or
        // Finished gives RESULT_OK, closing in OptIn gives RESULT_CANCELED.
        if (mClose != null) {
            mClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeActivity(mViewModel != null && mViewModel.getOptInState()
                            != DigitalKeyOptInViewModel.OptInState.OptIn);
                }
            });
        }

        if (mIcon != null) {
            mIcon.setImageResource(mViewModel.getIcon());
            mIcon.setColorFilter(ContextCompat.getColor(getContext(), mViewModel.getIconTint()));
        }

        if (mCheckbox != null) {
            // INVISIBLE rather than GONE keeps the checkbox's space, so the layout does not shift
            // between states.
            mCheckbox.setVisibility(mViewModel.showCheckbox() ? View.VISIBLE : View.INVISIBLE);
        }

        if (mOptInButton != null) {
            mOptInButton.setText(mViewModel.getButtonText());
            mOptInButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button's look is saved before it shows loading; the invitation and
                    // permission callbacks restore it, while Finished closes the activity instead.
                    mOptInButton.saveState();
                    mOptInButton.setLoading(true);
                    switch (mViewModel.getOptInState()) {
                        case OptIn:
                            requestInvite();
                            break;
                        case PermissionNeeded:
                            askForPermission();
                            break;
                        case Finished:
                            closeActivity(true);
                            break;
                    }
                }
            });
        }

        if (mOptInTitle != null) {
            mOptInTitle.setText(mViewModel.getTitle());
        }

        if (mOptInText != null) {
            mOptInText.setText(mViewModel.getText());
        }
    }

    /**
     * The activity is null once the fragment is detached, and then nothing happens.
     */
    private void closeActivity(boolean resultOk) {
        if (getActivity() != null) {
            getActivity().setResult(resultOk ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
            getActivity().finish();
        }
    }

    private void askForPermission() {
        // The delegate is the host activity when it implements the interface; otherwise no
        // permission request is made.
        HotelRoomKeyDelegate delegate = (
            getActivity() instanceof HotelRoomKeyDelegate ? (HotelRoomKeyDelegate) getActivity() : null);

        if (delegate != null) {
            delegate.checkLocationPermission(new PermissionsHelper.OnPermissionGrantedCallback() {
                @Override
                public void onPermissionGranted() {
                    mOptInButton.restoreState();
                    updateAndApplyViewModel(DigitalKeyOptInViewModel.OptInState.Finished);
                }
            }, new PermissionsHelper.OnPermissionDeniedCallback() {
                @Override
                public void onPermissionDenied() {
                    mOptInButton.restoreState();
                }
            });
        }
    }

    public void requestInvite() {
        // Sends the app's unique user id and the booking loaded in onViewCreated; the callback
        // first ends the button's loading look, then continues with setupCompleted or an error
        // dialog.
        getMobileKeysController().requestInvitation(
                TcApplication.getApp().getAppUniqueUserID(),
                mBookingModel,
                (result, success, error) -> {
                    mOptInButton.restoreState();

                    if (success) {
                        setupCompleted();
                    } else {
                        showGeneralOptInError();
                    }
                });
    }

    /**
     * Needs both a view model for the error texts and a context for the dialog; missing either
     * shows nothing.
     */
    private void showGeneralOptInError() {
        if (mViewModel != null && getContext() != null) {
            getAlertDialogFactory().createErrorDialog(
                    getContext(),
                    mViewModel.getGeneralErrorTitle(),
                    mViewModel.getGeneralErrorText(),
                    mViewModel.getGeneralErrorKey()
            ).show();
        }
    }

    /**
     * Runs after a successful invitation and skips the permission step when location permission is
     * already held.
     */
    private void setupCompleted() {
        HotelRoomKeyDelegate delegate = (
            getActivity() instanceof HotelRoomKeyDelegate ? (HotelRoomKeyDelegate)  getActivity() : null);

        if (delegate != null) {
            if (!delegate.hasLocationPermissions()) {
                updateAndApplyViewModel(DigitalKeyOptInViewModel.OptInState.PermissionNeeded);
            } else {
                updateAndApplyViewModel(DigitalKeyOptInViewModel.OptInState.Finished);
            }
        }
    }

    private static final String ARGS_BOOKING_NUMBER = "bookingNumber";

    private String mBookingNumber;
    private BookingModel mBookingModel;

    private DigitalKeyOptInViewModel mViewModel;

    private ImageView mClose;
    private ImageView mIcon;
    private ImageView mCheckbox;
    private TcTextView mOptInTitle;
    private TcTextView mOptInText;
    private TcButton mOptInButton;

    /**
     * Contract the host activity fulfils so this fragment can check and request location
     * permission without handling permission results itself.
     */
    public interface HotelRoomKeyDelegate {
        void checkLocationPermission(PermissionsHelper.OnPermissionGrantedCallback onGrant,
            PermissionsHelper.OnPermissionDeniedCallback onDenied);
        boolean hasLocationPermissions();
    }
}
