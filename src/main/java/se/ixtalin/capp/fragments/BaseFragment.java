/*
 * Base fragment that gives subclasses access to the application-wide managers held by
 * TcApplication, queues work until resume, tracks connectivity to toggle an offline view, routes
 * login and web-view activity results, and shows snackbars and error dialogs. onCreate creates the
 * network receiver and the resume queue; onResume drains the queue and registers the receiver,
 * onPause unregisters it, and onDestroy cancels API requests tagged with the fragment.
 * Connectivity callbacks and onViewCreated both lead to applyOfflineView, which shows the
 * subclass's offline view only while isOnline is false. Most UI helpers check isFragmentActive
 * first, so work that arrives after the activity is finishing or destroyed is dropped.
 */
package se.ixtalin.capp.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.AnimRes;
import androidx.annotation.CallSuper;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import se.ixtalin.capi.Api;
import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.activities.BaseActivity;
import se.ixtalin.capp.analytics.AnalyticsWrapper;
import se.ixtalin.capp.analytics.ScreenIdMapper;
import se.ixtalin.capp.bookings.BookingManager;
import se.ixtalin.capp.bookings.BookingPreferencesManager;
import se.ixtalin.capp.dialogs.AbstractDialogInterface;
import se.ixtalin.capp.dialogs.TcAlertDialogFactory;
import se.ixtalin.capp.features.FeaturesManager;
import se.ixtalin.capp.helpers.DateFormatManager;
import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.helpers.persistence.ChecklistManager;
import se.ixtalin.capp.interactor.InteractorFactory;
import se.ixtalin.capp.interfaces.FragmentBackButtonInterface;
import se.ixtalin.capp.interfaces.OfflineStateDelegate;
import se.ixtalin.capp.interfaces.SnackbarDelegate;
import se.ixtalin.capp.keys.MobileKeysController;
import se.ixtalin.capp.localization.LocalizationManager;
import se.ixtalin.capp.models.appstate.AppState;
import se.ixtalin.capp.models.notificationstate.NotificationStates;
import se.ixtalin.capp.navigation.MainTabManager;
import se.ixtalin.capp.offline.OfflineBookingsManager;
import se.ixtalin.capp.offline.OfflineFilesManager;
import se.ixtalin.capp.receivers.NetworkStateReceiver;
import se.ixtalin.capp.urbanairship.TcAirshipController;
import se.ixtalin.capp.web.scheme.CustomSchemeManager;
import se.ixtalin.data.repository.RepositoryFactory;

public abstract class BaseFragment extends Fragment implements FragmentBackButtonInterface,
        NetworkStateReceiver.NetworkStateReceiverListener,
        OfflineStateDelegate, SnackbarDelegate {
    /**
     * Request codes for startActivityForResult; onActivityResult in this class reacts to
     * REQUEST_CODE_LOGIN, REQUEST_LOGIN_TO_WEBVIEW, REQUEST_CODE_WEB_VIEW and
     * REQUEST_CODE_WEB_VIEW_PAYMENT.
     */
    public static final int REQUEST_CODE_GALLERY = 5501;
    public static final int REQUEST_CODE_LOGIN = 6603;
    public static final int REQUEST_CODE_WEB_VIEW = 4217;
    public static final int REQUEST_CODE_WEB_VIEW_PAYMENT = 4218;
    public static final int REQUEST_DIGITAL_KEYS_OPT_IN = 9991;

    public static final int REQUEST_LOGIN_TO_WEBVIEW = 6669;

    public static final String ARG_EXTRA_SNACKBAR_MESSAGE = "args_snackbar_button_text";
    public static final String ARG_EXTRA_SNACKBAR_BUTTON_TEXT = "args_snackbar_message";

    /**
     * Created in onCreate with this fragment as its listener; registered in onResume and
     * unregistered in onPause, so connectivity callbacks arrive only while the fragment is
     * resumed.
     */
    private NetworkStateReceiver mNetworkStateReceiver;
    /**
     * Guards onPause so it never unregisters a receiver that is not registered, which
     * Context.unregisterReceiver rejects with an IllegalArgumentException.
     */
    private boolean mBroadcastReceiversRegistered;
    /**
     * Runnables queued while the activity is not in the foreground; created in onCreate, so
     * doOnResume and doNowOrOnResume must not be called before onCreate.
     */
    private List<Runnable> resumeActions;
    /**
     * At most one snackbar is kept; showing a new one dismisses the previous one first.
     */
    private Snackbar mSnackbar;

    /**
     * Both connectivity callbacks just recompute the offline view from isOnline, so which callback
     * fired does not matter.
     */
    @Override
    public void networkAvailable() {
        applyOnlineState();
    }

    @Override
    public void networkUnavailable() {
        applyOnlineState();
    }

    public boolean isBlockBackButton() {
        return false;
    }

    public String getTitle() {
        return null;
    }

    public @DrawableRes int getUpIndicator() {
        return R.drawable.ic_arrow_back;
    }

    public boolean shouldShowActionBar() { return true; }

    /**
     * Runs at once only when the host is a BaseActivity reporting itself in the foreground; in
     * every other case, including a host of another type, the runnable waits for the next
     * onResume.
     */
    protected void doNowOrOnResume(Runnable runnable) {
        if (getBaseActivity() != null && getBaseActivity().isInForeground()) {
            runnable.run();
        } else {
            doOnResume(runnable);
        }
    }

    protected void doOnResume(Runnable runnable) {
        resumeActions.add(runnable);
    }

    protected static Bundle getBundle() {
        return new Bundle();
    }

    /**
     * The app state counts as valid only once the localization manager exists and reports itself
     * initialized.
     */
    protected boolean isAppStateValid() {
        return TcApplication.getApp().getLocalizationManager() != null && TcApplication.getApp().getLocalizationManager().isInitialized();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mNetworkStateReceiver = new NetworkStateReceiver();
        mNetworkStateReceiver.addListener(this);

        // A synchronized list lets other threads queue actions while onResume copies and clears it
        // under the same lock.
        resumeActions = Collections.synchronizedList(new ArrayList<>());

        /*
        If set, this is a fragment that has a UI component and contributes
        items to the Options Menu.
         */
        setHasOptionsMenu(true);
    }

    @CallSuper
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the offline view's visibility as soon as the view exists, so it is correct before
        // any connectivity broadcast arrives.
        applyOfflineView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result goes to both handlers; each filters by its own request codes, and the two
        // sets of codes do not overlap.
        handleOnLoginToActivityResult(requestCode, resultCode, data);
        handleActivityResultCustomSchemes(requestCode, resultCode, data);
    }

    /**
     * On success the returned Intent is launched again: for REQUEST_CODE_LOGIN as a plain
     * activity, for REQUEST_LOGIN_TO_WEBVIEW as a web-view request whose result returns under
     * REQUEST_CODE_WEB_VIEW and so later reaches handleActivityResultCustomSchemes.
     */
    private void handleOnLoginToActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null && resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_LOGIN:
                    startActivity(data);
                    break;
                case REQUEST_LOGIN_TO_WEBVIEW:
                    startActivityForResult(data, REQUEST_CODE_WEB_VIEW);
                    break;
            }
        }
    }

    /**
     * Acts only on a successful web-view or payment result that carries args_scheme_action equal
     * to "close"; any other action value is ignored.
     */
    private void handleActivityResultCustomSchemes(int requestCode, int resultCode, Intent data) {
        if (data != null && (REQUEST_CODE_WEB_VIEW == requestCode || REQUEST_CODE_WEB_VIEW_PAYMENT == requestCode)
                && resultCode == Activity.RESULT_OK && data.hasExtra("args_scheme_action")) {
            String action = data.getExtras().getString("args_scheme_action");

            if ("close".equals(action)) {

                CustomSchemeManager schemeManager = TcApplication.getApp().getCustomSchemeManager();

                // If the activity is finishing or destroyed the pending action is left untouched.
                if (isFragmentActive()) {
                    // Completes any pending action
                    schemeManager.completePendingAction(true, action);
                }
            }
        }
    }

    /**
     * Like requireActivity, but a host that is not a BaseActivity also throws, because
     * getBaseActivity returns null for it.
     */
    protected BaseActivity requireBaseActivity() {
        BaseActivity activity = getBaseActivity();
        if (activity == null) {
            throw new IllegalStateException("BaseFragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    protected BaseActivity getBaseActivity() {
        FragmentActivity baseActivity = getActivity();
        // A host of any other activity type yields null, exactly as a detached fragment does.
        if (baseActivity != null && baseActivity instanceof BaseActivity) {
            return (BaseActivity) baseActivity;
        } else {
            return null;
        }
    }

    /**
     * This accessor and those below read TcApplication.getApp() on each call, so they always
     * return what the application currently holds and the fragment caches nothing.
     */
    protected Api getApi() {
        return TcApplication.getApp().getApi();
    }

    protected AppState getAppState() {
        return TcApplication.getApp().getAppState();
    }

    protected TcAirshipController getAirshipController() {
        return TcApplication.getApp().getAirshipController();
    }

    protected FeaturesManager getFeaturesManager() {
        return TcApplication.getApp().getFeaturesManager();
    }

    public LocalizationManager getLocalizationManager() {
        return TcApplication.getApp().getLocalizationManager();
    }

    public DateFormatManager getDateFormatManager() {
        return TcApplication.getApp().getDateFormatManager();
    }

    public MainTabManager getTabManager() {
        return TcApplication.getApp().getTabManager();
    }

    protected TcImageLoader getImageLoader() {
        return TcApplication.getApp().getImageLoader();
    }

    protected OfflineFilesManager getOfflineFilesManager() {
        return TcApplication.getApp().getOfflineFilesManager();
    }

    protected OfflineBookingsManager getOfflineBookingsManager() {
        return TcApplication.getApp().getOfflineBookingsManager();
    }

    protected BookingManager getBookingManager() {
        return TcApplication.getApp().getBookingManager();
    }

    protected BookingPreferencesManager getBookingPreferencesManager() {
        return TcApplication.getApp().getBookingPreferencesManager();
    }

    protected NotificationStates getNotificationStates() {
        return TcApplication.getApp().getNotificationStates();
    }

    protected MobileKeysController getMobileKeysController() {
        return TcApplication.getApp().getMobileKeysController();
    }

    /**
     * Looks up the Android string resource and uses its text as the localization key; the result
     * is null when the localization manager does not exist.
     */
    protected String getLocalizedString(int resourceId) {
        return getLocalizedString(TcApplication.getApp().getString(resourceId));
    }

    protected String getLocalizedString(String key) {
        LocalizationManager localizationManager = TcApplication.getApp().getLocalizationManager();
        if (localizationManager != null) {
            return localizationManager.getStringForKey(key);
        } else {
            return null;
        }
    }

    /**
     * Returns null when the booking manager has no model for the given id.
     */
    @Nullable
    protected BookingModel getBooking(String id) {
        return TcApplication.getApp().getBookingManager().getBookingModel(id);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Actions are copied and the queue cleared under the lock, then run outside it, so an
        // action that queues another action adds it to the emptied list for the next resume
        // instead of modifying the list being iterated.
        List<Runnable> actions;
        synchronized (resumeActions) {
            actions = new ArrayList<>(resumeActions);
            resumeActions.clear();
        }
        for (Runnable r : actions) {
            r.run();
        }

        // The receiver is registered after the queued actions run, so those actions execute before
        // any connectivity callback from this registration.
        getActivity().registerReceiver(mNetworkStateReceiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        mBroadcastReceiversRegistered = true;
    }

    @Override
    public void onPause() {
        // Unregistered before super.onPause so the receiver never outlives the resumed state.
        if (mBroadcastReceiversRegistered) {
            getActivity().unregisterReceiver(mNetworkStateReceiver);
            mBroadcastReceiversRegistered = false;
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Cancels outstanding API requests tagged with this fragment before the fragment is torn
        // down.
        getApi().cancelRequestsForTag(this);
        super.onDestroy();
    }

    @Override
    public boolean onBackPressed() {
        // By default you don't handle the back button press
        return false;
    }

    /**
     * The screen id comes from the runtime subclass's simple name, so renaming a fragment class
     * changes the id it reports.
     */
    public String getAnalyticsScreenId() {
        return ScreenIdMapper.getIdFromClassName(TcApplication.getApp(), this.getClass().getSimpleName());
    }

    /**
     * The default is an empty map; subclasses override this to add screen-specific analytics data.
     */
    public Map<String, Object> getAnalyticsScreenData() {
        return new HashMap<>();
    }

    protected AnalyticsWrapper getAnalytics() {
        return TcApplication.getApp().getAnalyticsWrapper();
    }

    protected InteractorFactory getInteractorFactory() {
        return TcApplication.getApp().getInteractorFactory();
    }

    protected ChecklistManager getChecklistManager() {
        return TcApplication.getApp().getChecklistPersister().getPersistedObject();
    }

    public TcAlertDialogFactory getAlertDialogFactory() {
        return TcApplication.getApp().getAlertDialogFactory();
    }

    /**
     * Uses the fragment's root view as the snackbar anchor and has no action button.
     */
    @Override
    public void showSnackbar(String message, final int duration) {
        showSnackbar(getView(), message, null, duration, null);
    }

    /**
     * A snackbar with a button stays until dismissed, because LENGTH_INDEFINITE is kept when
     * buttonText is non-null.
     */
    @Override
    public void showSnackbar(String message, String buttonText, final Runnable buttonRunnable) {
        showSnackbar(getView(), message, buttonText, Snackbar.LENGTH_INDEFINITE, buttonRunnable);
    }

    /**
     * Example durations: (message, null, LENGTH_SHORT) becomes LENGTH_LONG; (message, "Retry",
     * LENGTH_INDEFINITE) stays indefinite; (message, null, LENGTH_INDEFINITE) becomes LENGTH_LONG,
     * since an indefinite snackbar is only kept when it has a button.
     */
    public void showSnackbar(View view, String message, String buttonText, final int duration, final Runnable buttonRunnable) {
        // The current snackbar is dismissed even when the new message and button text are both
        // empty, so such a call simply hides it.
        if (mSnackbar != null) {
            mSnackbar.dismiss();
            mSnackbar = null;
        }
        if (TextUtils.isEmpty(message) && TextUtils.isEmpty(buttonText)) {
            return;
        }
        mSnackbar = Snackbar.make(view, message, duration == Snackbar.LENGTH_INDEFINITE && buttonText != null ? duration : Snackbar.LENGTH_LONG);

        if (buttonText != null) {
            // The button action runs only while the activity is usable and a runnable was
            // supplied; a tap after that does nothing beyond the snackbar's default handling.
            mSnackbar.setAction(buttonText, v -> {
                if (isFragmentActive() && buttonRunnable != null) {
                    buttonRunnable.run();
                }
            });
        }

        mSnackbar.show();
    }

    /**
     * Shows a cancelled trip dialog
     *
     * @param reasonKey localization key of the message that gives the reason
     * @param bookingNumber booking number that is cancelled
     * @param hotel booking hotel
     * @param checkin booking checkin
     * @param listener listener to call if dialog I/F is closed
     */
    public void showCancelBookingDialog(String reasonKey, String bookingNumber, String hotel, Date checkin, AbstractDialogInterface listener) {
        // Nothing is shown when the fragment is detached.
        if (getActivity() == null) {
            return;
        }

        String title = getLocalizedString(R.string.tc_localized_error_header);

        // Placeholders are filled only if the reason key resolved to text; for example "Booking
        // {{bookingNumber}} at {{title}}" with "123" and "Hotel A" becomes "Booking 123 at Hotel
        // A".
        String message = reasonKey != null ? getLocalizedString(reasonKey) : null;
        // The check-in date is formatted in UTC, not in the device time zone; {{departureDate}} is
        // replaced only when formatting returned a string.
        String checkinStr = getDateFormatManager().getFormattedDate(R.string.tc_dateformat_date_long, checkin, TimeZone.getTimeZone("UTC"));
        if (message != null) {
            message = message.replace("{{bookingNumber}}", bookingNumber).replace("{{title}}", hotel);
        }
        if (message != null && checkinStr != null) {
            message = message.replace("{{departureDate}}", checkinStr);
        }
        String buttonText = getLocalizedString(R.string.tc_localized_error_button);
        AlertDialog dialog = getAlertDialogFactory().createErrorDialog(getContext(), title, message,
                buttonText, null, true, listener, getString(R.string.tc_localized_error_booking_cancelled));

        // The dialog is shown only if the activity is still usable and the factory returned a
        // dialog.
        if (isFragmentActive() && dialog != null) {
            dialog.show();
        }
    }

    /**
     * Reports offline when the fragment is detached or the connectivity service is missing, and
     * reports online only when the active network is connected, not merely present.
     */
    @Override
    public boolean isOnline() {
        FragmentActivity activity = getActivity();

        if (activity != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                return networkInfo != null && networkInfo.isConnected();
            }
        }

        return false;
    }

    /**
     * Uses the same guard as the other dialogs: shown only while the activity is usable and the
     * factory returned a dialog.
     */
    public void showOfflineMessage() {
        AlertDialog dialog = getAlertDialogFactory().createErrorDialog(getContext(), R.string.tc_localized_error_header,
                R.string.tc_localized_general_texts_no_internet_connection);

        if (isFragmentActive() && dialog != null) {
            dialog.show();
        }
    }

    /**
     * Overrides that react to connectivity changes should call super so the offline view keeps
     * updating.
     */
    protected void applyOnlineState() {
        applyOfflineView();
    }

    /**
     * With no offline view this does nothing; otherwise the view is GONE while online and VISIBLE
     * while offline.
     */
    private void applyOfflineView() {
        if (getOfflineView() != null) {
            getOfflineView().setVisibility(isOnline() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Returning null, the default, disables offline view handling entirely.
     */
    protected View getOfflineView() {
        return null;
    }

    /**
     * Both keyboard helpers do nothing when the host is not a BaseActivity.
     */
    public void dismissKeyboard() {
        if (getBaseActivity() != null) {
            getBaseActivity().dismissKeyboard();
        }
    }

    public void showKeyboard() {
        if (getBaseActivity() != null) {
            getBaseActivity().showKeyboard();
        }
    }

    /**
     * Return whether the fragment's activity is present and neither finishing nor destroyed.
     *
     * @return true if the activity is usable, otherwise false.
     */
    protected boolean isFragmentActive() {
        FragmentActivity activity = getActivity();
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Fully qualified because the app's own FragmentActivity clashes with the imported androidx
     * FragmentActivity; returns null for any other host.
     */
    @Nullable
    protected se.ixtalin.capp.activities.FragmentActivity getFragmentActivity() {
        FragmentActivity baseActivity = getActivity();
        if (baseActivity != null && baseActivity instanceof se.ixtalin.capp.activities.FragmentActivity) {
            return (se.ixtalin.capp.activities.FragmentActivity) baseActivity;
        } else {
            return null;
        }
    }

    /**
     * The push is silently skipped when the host is not the app's FragmentActivity.
     */
    protected void pushFragment(Fragment fragment, boolean addBackStack, int transition) {
        se.ixtalin.capp.activities.FragmentActivity fragmentActivity = getFragmentActivity();

        if (fragmentActivity != null) {
            fragmentActivity.pushFragment(fragment, addBackStack, transition);
        }
    }

    /**
     * Same as the transition overload, but passes explicit enter, exit and pop animation
     * resources.
     */
    protected void pushFragment(Fragment fragment, boolean addBackStack, @AnimRes int inAnim, @AnimRes int outAnim,
                                @AnimRes int popInAnim, @AnimRes int popOutAnim) {
        se.ixtalin.capp.activities.FragmentActivity fragmentActivity = getFragmentActivity();

        if (fragmentActivity != null) {
            fragmentActivity.pushFragment(fragment, addBackStack, inAnim, outAnim, popInAnim, popOutAnim);
        }
    }

    protected RepositoryFactory getRepositoryFactory() {
        return TcApplication.getApp().getRepositoryFactory();
    }
}
