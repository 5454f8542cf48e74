/*
 * Runs the first login screen. It binds a LoginStartViewModel to the layout and serves as that
 * model's delegate for navigation, dialogs and Facebook login. Facebook results come through a
 * CallbackManager that is registered in onCreate and fed from onActivityResult, and they are
 * passed on to the view model. Once an account page arrives, the fragment loads bookings,
 * schedules notifications and saves app state, and only then tells the hosting activity that login
 * is done. The isDestroyed flag stops async callbacks from using the view model or activity after
 * onDestroy, and network changes are passed to the view model as the online flag.
 */
package se.ixtalin.capp.fragments.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

import java.util.List;

import se.ixtalin.capi.models.AuthenticationResponseModel;
import se.ixtalin.capi.models.MyAccountPageModel;
import se.ixtalin.capi.models.TcApiError;
import se.ixtalin.capp.R;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.activities.WebViewActivity;
import se.ixtalin.capp.databinding.TcFragmentLoginStartBinding;
import se.ixtalin.capp.fragments.LoginLoggableFragment;
import se.ixtalin.capp.helpers.NotificationScheduler;
import se.ixtalin.capp.helpers.booking.LoadAccountHelper;
import se.ixtalin.capp.helpers.booking.LoadBookingHelper;
import se.ixtalin.capp.interfaces.LoginInterface;
import se.ixtalin.capp.models.ui.common.LinkUiModel;
import se.ixtalin.capp.models.ui.login.LoginUiModel;
import se.ixtalin.capp.persistence.ObjectPersister;
import se.ixtalin.capp.util.FacebookController;
import se.ixtalin.capp.viewmodels.login.LoginStartViewModel;

/**
 * Start of the login flow: Facebook login, email login (EmailLoginFragment)
 * or account creation (RegisterFragment or web page).
 */
public class LoginStartFragment extends LoginLoggableFragment implements FacebookCallback<LoginResult>, LoginStartViewModel.Delegate {

    /**
     * Set last in onDestroy. The booking-load and persist callbacks check it, because they can
     * finish after the fragment is gone.
     */
    private boolean isDestroyed = false;
    private LoginStartViewModel viewModel;
    /**
     * Created and registered in onCreate, fed by onActivityResult, and unregistered in onDestroy.
     * Without it, Facebook login results never reach onSuccess.
     */
    private CallbackManager callbackManager;
    private static final String TYPE_TEXT_HTML = "text/html";

    /**
     * openLoginScreen reads back the "from" value as the source it passes to EmailLoginFragment.
     */
    public static LoginStartFragment newInstance(@NonNull String from) {
        LoginStartFragment fragment = new LoginStartFragment();
        Bundle args = new Bundle();
        args.putString("from", from);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must exist before facebookLogin can run, because the login result only comes back
        // through this manager.
        callbackManager = FacebookController.getInstance().createCallbackManager();
        FacebookController.getInstance().registerCallback(callbackManager, this);

        // Built here rather than in onCreateView, so the same view model instance is bound every
        // time the view is inflated again.
        viewModel = new LoginStartViewModel(getApp().getInteractorFactory(), getResources(), getAnalytics(),
                getString(R.string.tc_screen_create_account), getAnalyticsScreenData(), this);
        // Seeds the online state. After this, only networkAvailable and networkUnavailable change
        // it.
        viewModel.setOnline(isOnline());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and not attached. The fragment manager attaches the returned
        // root.
        TcFragmentLoginStartBinding binding = DataBindingUtil.inflate(
                inflater, R.layout.tc_fragment_login_start, null, false);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding is required, or the Facebook SDK never calls onSuccess, onCancel or onError.
        FacebookController.getInstance().onActivityResult(callbackManager, requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters Facebook first and releases the view model, then sets the flag so pending
        // callbacks become no-ops.
        FacebookController.getInstance().unregisterCallback(callbackManager);
        viewModel.onDestroy();
        isDestroyed = true;
    }

    private TcApplication getApp() {
        return TcApplication.getApp();
    }

    @Override
    public void networkAvailable() {
        super.networkAvailable();
        viewModel.setOnline(true);
    }

    @Override
    public void networkUnavailable() {
        super.networkUnavailable();
        viewModel.setOnline(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        getAnalytics().logScreenView(getAnalyticsScreenId(), getAnalyticsScreenData());
    }

    /** Changes title of an activity. */
    @Override
    public void setTitle(String title) {
        // Assumes the fragment is attached, since getActivity() is used without a null check.
        getActivity().setTitle(title);
    }

    @Override
    public void openLoginScreen(LoginUiModel loginUiModel) {
        String logFrom;
        // Falls back to "login" both when there are no arguments and when the "from" key is
        // absent.
        if (getArguments() != null) {
            logFrom = getArguments().getString("from", "login");
        } else {
            logFrom = "login";
        }

        pushFragment(EmailLoginFragment.newInstance(loginUiModel, logFrom),
                true,
                R.anim.tc_slide_in_from_right,
                R.anim.tc_slide_out_to_left,
                R.anim.tc_slide_in_from_left,
                R.anim.tc_slide_out_to_right);
    }

    @Override
    public void openCreateMemberScreen(LinkUiModel linkUiModel) {

        // An HTML-type link opens the page in WebViewActivity, which needs the network, so when
        // offline it shows a message and returns. A null link or a non-HTML link opens the native
        // RegisterFragment with no initial email.
        if (linkUiModel != null && linkUiModel.isHtmlType()) {
            if (!isOnline()) {
                showOfflineMessage();
                return;
            }
            getActivity().startActivity(
                    new WebViewActivity.IntentBuilder(linkUiModel.getHref())
                            .analyticsScreenId(getAnalyticsScreenId())
                            .build(getActivity()));
        } else {
            // EmailLoginFragment's simple name becomes RegisterFragment's analytics source, and
            // RegisterFragment maps it to a screen id.
            pushFragment(RegisterFragment.newInstance(EmailLoginFragment.class.getSimpleName(), null),
                    true,
                    R.anim.tc_slide_in_from_right,
                    R.anim.tc_slide_out_to_left,
                    R.anim.tc_slide_in_from_left,
                    R.anim.tc_slide_out_to_right);
        }
    }

    /***********************************************************************************************/
    /* VIEW MODEL METHODS                                                                          */
    /***********************************************************************************************/

    @Override
    public void showErrorDialog(TcApiError error) {
        // The dialog is shown only if the fragment is still active and the factory returned one.
        // onLoadBookingsFinish passes a null error here when persisting fails.
        AlertDialog dialog = getAlertDialogFactory().createErrorDialog(getContext(), error);
        if (isFragmentActive() && dialog != null) {
            dialog.show();
        }
    }

    /**
     * Initiates the Facebook login process
     *
     * @param permissions List of Strings which describes which permissions to get access on the
     *                    user's facebook profile
     */
    @Override
    public void facebookLogin(List<String> permissions) {
        // Checks for the network before handing control to the Facebook SDK.
        if (!isOnline()) {
            showOfflineMessage();
            return;
        }


        // The result returns through onActivityResult, then callbackManager, then the
        // FacebookCallback methods below.
        FacebookController.getInstance().logInWithReadPermissions(this, permissions);
    }

    /**
     * Cancelling does nothing, and neither does a Facebook error in onError, so the user stays on
     * this screen.
     */
    @Override
    public void onCancel() {

    }

    @Override
    public void onError(FacebookException error) {

    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        // Hands the Facebook result to the view model. Later steps arrive through the delegate
        // methods below.
        viewModel.onFacebookLoginSuccess(loginResult);
    }

    @Override
    public void onUserAuthenticate(AuthenticationResponseModel authenticationResponseModel) {
        // Records the login in the application, then saves app state with a null listener, so any
        // save failure is not reported here.
        getApp().userLogin(authenticationResponseModel);

        /* Persist app state after login, without a listener */
        getApp().getAppStatePersister().savePersistedObject(null);
    }

    @Override
    public void onMyAccountRetrieved(MyAccountPageModel myAccountPageModel) {
        // Stored before loadBookings runs, because the same app state object is passed into it.
        getAppState().setAccountPageModel(myAccountPageModel);

        final LoadBookingHelper loadBookingHelper = new LoadBookingHelper(
                getContext(),
                getApp().getIxtaLinApi(),
                getApp().getApi(),
                getApp().getBookingManager(),
                getApp().getBookingsPersister(),
                getApp().getOfflineFilesManager(),
                this);
        LoadAccountHelper loadAccountHelper = new LoadAccountHelper(
                getApp().getApi(), loadBookingHelper, getApp().getBookingManager());
        // The callback hides the overlay and moves on to onLoadBookingsFinish, but only while the
        // fragment is alive.
        loadAccountHelper.loadBookings(myAccountPageModel, true, getAppState(), response -> {
            if (!isDestroyed) {
                viewModel.hideProgressOverlay();
                onLoadBookingsFinish();
            }
        });
        // Shown after the load starts. The completion callback above hides it again.
        viewModel.showProgressOverlay();
    }

    @Override
    public void onFailedInitialMyAccount(TcApiError e) {
        // Logs the user out before showing the error, so a login without an account page is not
        // kept.
        getApp().logoutUser();
        showErrorDialog(e);
    }

    /**
     * Second stage after bookings load. It schedules notifications from all booking models, then
     * persists app state. Login completes only if that save succeeds.
     */
    private void onLoadBookingsFinish() {
        // Generate and schedule trip notifications
        NotificationScheduler.generateAndScheduleNotifications(getApp().getLocalizationManager(),
                getApp().getBookingManager().getAllBookingModels(), getApp().getNotificationStates(), getContext(),
                getApp().getFeaturesManager(),
                getApp().getBookingPreferencesManager(),
                getApp().getOfflineFilesManager());

        /***********************************************************************************/
        /* From here on, all user info must be complete and persisted on disk              */
        /***********************************************************************************/
        getApp().getAppStatePersister().savePersistedObject(new ObjectPersister.OnUpdateListener() {
            // Hides the overlay shown below and completes login, unless the fragment was destroyed
            // first.
            @Override
            public void onUpdateSuccess() {
                if (!isDestroyed) {
                    viewModel.hideProgressOverlay();
                    if (getActivity() instanceof LoginInterface) {
                        ((LoginInterface) getActivity()).loginFinished(Activity.RESULT_OK);
                    } else {
                        // A hosting activity that does not implement LoginInterface gets RESULT_OK
                        // and is finished.
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                }
            }

            @Override
            public void onUpdateFailed(Exception exception) {
                if (!isDestroyed) {
                    viewModel.hideProgressOverlay();
                    // Passes a null error, so the factory decides what to show.
                    showErrorDialog(null);
                }
            }
        });
        // Shows the overlay again for the save. One of the two listener methods above hides it.
        viewModel.showProgressOverlay();
    }

    @Override
    public int getUpIndicator() {
        // Login start is shown with a close icon instead of a back arrow.
        return R.drawable.ic_close;
    }
}
