/*
 * Shows the extras that can still be booked for one reservation through a data-bound layout and
 * view model. onCreate creates the view model, but only when the app state is valid and arguments
 * are present. Once the binding exists it loads the extras and registers two handlers with the
 * app-wide custom-scheme manager, and onDestroyView removes them again. Tapping an extra opens a
 * web page or the flight seating screen, with login coming first for unauthenticated users. When
 * an added-extra action completes, the activity finishes with RESULT_OK and a result naming which
 * booking card to scroll to.
 */
package se.ixtalin.capp.fragments.extra;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.Map;

import se.ixtalin.capi.models.TcApiError;
import se.ixtalin.capp.R;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.activities.FlightSeatingActivity;
import se.ixtalin.capp.activities.LoginActivity;
import se.ixtalin.capp.activities.WebViewActivity;
import se.ixtalin.capp.analytics.CardNameMapper;
import se.ixtalin.capp.databinding.TcFragmentBookableExtrasBinding;
import se.ixtalin.capp.fragments.BaseDataBindingFragment;
import se.ixtalin.capp.helpers.LocalizationProviderImpl;
import se.ixtalin.capp.models.ui.toolbar.ToolbarConfig;
import se.ixtalin.capp.viewmodels.base.BaseDataBindingViewModel;
import se.ixtalin.capp.viewmodels.base.toolbar.ToolbarActionListener;
import se.ixtalin.capp.viewmodels.booking.BookingCardType;
import se.ixtalin.capp.viewmodels.booking.extra.BookableExtraViewModel;
import se.ixtalin.capp.viewmodels.booking.extra.BookableExtraViewModelImpl;
import se.ixtalin.capp.web.scheme.AddedExtraActionHandler;
import se.ixtalin.capp.web.scheme.CustomSchemeManager;
import se.ixtalin.capp.web.scheme.UpdateBookingActionHandler;
import se.ixtalin.capp.widget.booking.extra.BookableExtraItemView;

public class BookableExtrasFragment extends BaseDataBindingFragment<TcFragmentBookableExtrasBinding> implements
        BookableExtraItemView.BookableExtraItemListener, ToolbarActionListener {

    public static final int REQUEST_CODE_OPEN = 235;

    public static final String ARGS_RESERVATION_CODE = "args_reservation_code";

    private static final String ADDED_EXTRA_SCHEME = "addedExtra";
    private static final String UPDATE_BOOKING_SCHEME = "updateBooking";
    private static final String ARGS_SCROLL_TO_CARD_TYPE = "ARGS_SCROLL_TO_CARD_TYPE";
    private static final String ARGS_SNACKBAR_MESSAGE = "args_snackbar_button_text";
    private static final String ARGS_SNACKBAR_BUTTON_TEXT = "args_snackbar_message";
    private static final String ANALYTICS_SCREEN_ID_BOOKABLE_EXTRAS = "bookableExtras";
    /**
     * Request codes that tell the login-first launch apart from opening the extra directly.
     */
    private static final int LOGIN_REQUEST_CODE = 6669;
    private static final int OPEN_EXTRA_REQUEST_CODE = 4217;

    /**
     * Stays null when onCreate's checks fail; onDestroy checks for that, while the other callbacks
     * use it directly.
     */
    private BookableExtraViewModel viewModel;

    public static BookableExtrasFragment newInstance(String reservationCode) {
        BookableExtrasFragment fragment = new BookableExtrasFragment();

        Bundle args = getBundle();
        args.putString(ARGS_RESERVATION_CODE, reservationCode);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (isAppStateValid() && getArguments() != null) {
            String reservationCode = getArguments().getString(ARGS_RESERVATION_CODE);
            // The fragment itself is passed twice, filling the two listener roles the constructor
            // takes, along with the reservation code from the arguments.
            viewModel = new BookableExtraViewModelImpl(
                    getInteractorFactory(),
                    new LocalizationProviderImpl(requireContext().getResources()),
                    getImageLoader(),
                    this,
                    this,
                    reservationCode
            );
        }
    }

    @Override
    protected void onBindingWasCreated(TcFragmentBookableExtrasBinding binding, BaseDataBindingViewModel viewModel) {
        // The parameter shadows the field, so this.viewModel selects the instance built in
        // onCreate.
        binding.setViewModel(this.viewModel);

        // Starts loading as soon as the binding exists. Scheme handlers are then registered for
        // each view and undone in onDestroyView.
        this.viewModel.fetchExtras();

        registerCustomSchemes();
    }

    @Nullable
    @Override
    protected ToolbarActionListener provideToolbarListener() {
        return this;
    }

    @Override
    protected int getScreenLayoutId() {
        return R.layout.tc_fragment_bookable_extras;
    }

    @Override
    protected ToolbarConfig provideToolBarConfig() {
        return ToolbarConfig.getDefaultToolbarConfigBuilder()
                .leftActionButtonDrawable(R.drawable.ic_arrow_back)
                .build();
    }

    @Override
    public void onLeftActionClick() {
        requireActivity().onBackPressed();
    }

    private void registerCustomSchemes() {
        CustomSchemeManager customSchemeManager = TcApplication.getApp().getCustomSchemeManager();
        // The handler gets the reservation code when it is registered, so it always acts for this
        // screen's booking.
        customSchemeManager.registerCustomSchemeAction(ADDED_EXTRA_SCHEME, new AddedExtraActionHandler(viewModel.getReservationCode(), getLocalizationManager(), getAnalytics()) {
            @Override
            public void onActionCompleted(String message, String buttonText, boolean openPaymentCard) {
                // For example, openPaymentCard true selects the payment card and false selects
                // yourBooking.
                BookingCardType scrollToCardType = openPaymentCard ? BookingCardType.payment : BookingCardType.yourBooking;
                // With no extras left there is nothing to show here, so the snackbar text goes
                // into the result for the caller to use. Otherwise the snackbar is shown on this
                // screen first.
                if (viewModel.getExtras().isEmpty()) {
                    finishWithSnackbarResultArgs(message, buttonText, scrollToCardType);
                } else {
                    showSnackbarAndFinish(message, buttonText, scrollToCardType);
                }
            }
        });

        // Shows progress when a booking update starts and fetches the extras again when it ends.
        // The error argument is not examined, so the fetch happens on failure too.
        customSchemeManager.registerCustomSchemeAction(UPDATE_BOOKING_SCHEME,
                new UpdateBookingActionHandler(TcApplication.getApp().getLoadBookingHelperInstance()) {
                    @Override
                    public void onActionStarted() {
                        viewModel.showProgress();
                    }

                    @Override
                    public void onActionCompleted(TcApiError tcApiError) {
                        viewModel.fetchExtras();
                    }
                });
    }

    /**
     * Removes both scheme actions by name so that the app-wide manager stops calling into this
     * fragment once its view is gone.
     */
    private void unregisterCustomSchemes() {
        TcApplication.getApp().getCustomSchemeManager().unregisterCustomSchemeAction(ADDED_EXTRA_SCHEME);
        TcApplication.getApp().getCustomSchemeManager().unregisterCustomSchemeAction(UPDATE_BOOKING_SCHEME);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unregisterCustomSchemes();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (viewModel != null) {
            viewModel.onCleared();
        }
    }

    /**
     * Each extra is added only when it is non-null, so the caller must treat every key as
     * optional.
     */
    private void finishWithSnackbarResultArgs(String message, String buttonText, BookingCardType scrollToCardType) {
        Intent intent = new Intent();
        if (scrollToCardType != null) {
            intent.putExtra(ARGS_SCROLL_TO_CARD_TYPE, scrollToCardType);
        }

        if (message != null) {
            intent.putExtra(ARGS_SNACKBAR_MESSAGE, message);
        }

        if (buttonText != null) {
            intent.putExtra(ARGS_SNACKBAR_BUTTON_TEXT, buttonText);
        }

        requireActivity().setResult(Activity.RESULT_OK, intent);
        requireActivity().finish();
    }

    /**
     * Only the scroll target goes into the result, since the message and button text are shown
     * here. Setting the result and finishing wait until the snackbar callback runs.
     */
    private void showSnackbarAndFinish(String message, String buttonText, BookingCardType scrollToCardType) {
        Intent result = new Intent();
        if (scrollToCardType != null) {
            result.putExtra(ARGS_SCROLL_TO_CARD_TYPE, scrollToCardType);
        }

        showSnackbar(message, buttonText, () -> {
            requireActivity().setResult(Activity.RESULT_OK, result);
            requireActivity().finish();
        });
    }

    @Override
    public Map<String, Object> getAnalyticsScreenData() {
        Map<String, Object> analyticsData = getAnalytics()
                .getTripBaseData(getBookingManager().getBookingModel(viewModel.getReservationCode()));

        // Adds a tripCards entry, derived from the current extras, on top of the base trip data
        // for this booking.
        analyticsData.put("tripCards", CardNameMapper.getExtrasIdStringFromExtras(getContext(), viewModel.getExtras()));
        return analyticsData;
    }

    @Override
    public void onExtraClick(String url, String screenName) {
        // For example, a prefix string "Extra" and screenName "Parking" give the screen id "Extra
        // Parking".
        String analyticsScreenId = getString(R.string.tc_screen_my_trips_trip_view_extra_prefix) + " " + screenName;

        Intent intent = new WebViewActivity.IntentBuilder(url)
                .analyticsScreenId(analyticsScreenId).bookingNumber(viewModel.getReservationCode())
                .build(getActivity());

        // The intent is built before this check, but nothing is started when offline or when the
        // url is null; only the offline message appears.
        if (!isOnline() || url == null) {
            showOfflineMessage();
            return;
        }

        // Unauthenticated users get the login screen instead, with the web view intent handed to
        // it, under the login request code.
        if (!TcApplication.getApp().isUserAuthenticated()) {
            startActivityForResult(LoginActivity.getIntent(getActivity(), intent, ANALYTICS_SCREEN_ID_BOOKABLE_EXTRAS), LOGIN_REQUEST_CODE);
        } else {
            startActivityForResult(intent, OPEN_EXTRA_REQUEST_CODE);
        }
    }

    @Override
    public void onFlightSeatingClicked(String extraId) {
        // Unlike onExtraClick, this path has no online check before launching.
        Intent flightSeatIntent = FlightSeatingActivity.newIntent(getContext(), viewModel.getReservationCode(), extraId);

        if (!TcApplication.getApp().isUserAuthenticated()) {
            startActivityForResult(LoginActivity.getIntent(getActivity(), flightSeatIntent, ANALYTICS_SCREEN_ID_BOOKABLE_EXTRAS), LOGIN_REQUEST_CODE);
        } else {
            startActivityForResult(flightSeatIntent, OPEN_EXTRA_REQUEST_CODE);
        }
    }

    @Override
    protected void applyOnlineState() {
        // Forwards the current connectivity to the view model, which owns how the online and
        // offline states are shown.
        viewModel.applyOnlineState(isOnline());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a screen view with the extras analytics data on every resume.
        getAnalytics().logScreenView(getAnalyticsScreenId(), getAnalyticsScreenData());
    }
}
