/*
 * Email and password login screen whose form is data-bound to LoginEmailViewModel, which reports
 * back through the delegate methods. After authentication the user is logged in on the application
 * object, the account page is stored, bookings are loaded, notifications are scheduled and app
 * state is persisted, and only then is the activity told the login finished. A missing login model
 * in the arguments finishes the activity during onCreate. The isDestroyed flag stops the
 * asynchronous callbacks from touching the activity or view model after onDestroy. Registration
 * and password reset are pushed as fragments, and a create-user URL opens in a web view.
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
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import org.parceler.Parcels;

import se.ixtalin.capi.models.AuthenticationResponseModel;
import se.ixtalin.capi.models.MyAccountPageModel;
import se.ixtalin.capi.models.TcApiError;
import se.ixtalin.capi.volley.TcErrorInterface;
import se.ixtalin.capp.R;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.activities.WebViewActivity;
import se.ixtalin.capp.databinding.TcFragmentLoginEmailBinding;
import se.ixtalin.capp.fragments.LoginLoggableFragment;
import se.ixtalin.capp.helpers.NotificationScheduler;
import se.ixtalin.capp.helpers.booking.LoadAccountHelper;
import se.ixtalin.capp.helpers.smartlock.SmartLockController;
import se.ixtalin.capp.interfaces.LoginInterface;
import se.ixtalin.capp.models.ui.login.LoginUiModel;
import se.ixtalin.capp.persistence.ObjectPersister;
import se.ixtalin.capp.viewmodels.login.LoginEmailViewModel;

/**
 * Enter e-mail and password fragment
 */
public class EmailLoginFragment extends LoginLoggableFragment implements LoginEmailViewModel.EmailLoginDelegate {
  private static final String ARG_LOGIN_MODEL = "arg_login_model";

  /**
   * Set in onDestroy and checked by the booking-load and persistence callbacks, which can finish
   * after the fragment is gone.
   */
  private boolean isDestroyed;
  /**
   * Takes focus when the keyboard is dismissed so no input field keeps it.
   */
  private View focusGainingView;
  private LoginUiModel loginUiModel;
  private LoginEmailViewModel loginEmailViewModel;
  /**
   * Null before onCreate sets it, when onCreate exits early, and after onDestroy clears it.
   */
  @Nullable
  private SmartLockController smartLockController;

  public static EmailLoginFragment newInstance(LoginUiModel loginUiModel, @NonNull String from) {
    Bundle arg = new Bundle();
    // The model travels as a Parceler wrapper, and "from" is read back in resetPassword.
    arg.putParcelable(ARG_LOGIN_MODEL, Parcels.wrap(loginUiModel));
    arg.putString("from", from);
    EmailLoginFragment fragment = new EmailLoginFragment();
    fragment.setArguments(arg);
    return fragment;
  }


  @Override
  public void onResume() {
    super.onResume();
    getAnalytics().logScreenView(getAnalyticsScreenId(), getAnalyticsScreenData());
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle arg = getArguments();
    if (arg != null) {
      loginUiModel = Parcels.unwrap(arg.getParcelable(ARG_LOGIN_MODEL));
    }
    if (loginUiModel == null) {
      // Without a login model the screen cannot work, so the activity is finished and the smart
      // lock setup below is skipped.
      onFail();
      return;
    }
    smartLockController = new SmartLockController(getApp().getInteractorFactory(), getActivity());
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    TcFragmentLoginEmailBinding fragmentBinding = DataBindingUtil.inflate(inflater, R.layout.tc_fragment_login_email, container, false);
    View view = fragmentBinding.getRoot();
    focusGainingView = view.findViewById(R.id.dummy_focus_gainer);

    // A new view model is built on each view creation and bound to the layout's variable.
    loginEmailViewModel = new LoginEmailViewModel(loginUiModel, smartLockController, getAnalyticsScreenData(),
            getResources(), getAnalytics(), getApp().getInteractorFactory(), this);
    fragmentBinding.setViewModel(loginEmailViewModel);
    return view;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Set first so callbacks that arrive during or after the cleanup below are ignored.
    isDestroyed = true;
    if (smartLockController != null) {
      smartLockController.clear();
      smartLockController = null;
    }

    if (loginEmailViewModel != null) {
      loginEmailViewModel.onCleared();
    }
  }

  /**
   * Show login title in action bar
   *
   * @param title title to show
   */
  @Override
  public void setTitle(String title) {
    Activity activity = getActivity();
    if (activity != null) {
      activity.setTitle(title);
    }
  }

  /**
   * Check if back button is blocked during login
   *
   * @return true while user interaction is blocked
   */
  @Override
  public boolean isBlockBackButton() {
    return loginEmailViewModel.isUserInteractionBlocked();
  }

  /**
   * Enable or disable buttons when internet connection changes
   */
  @Override
  protected void applyOnlineState() {
    super.applyOnlineState();
    if (loginEmailViewModel != null) {
      loginEmailViewModel.applyOnlineState();
    }
  }

  /**
   * User logged in with email and password.
   */
  @Override
  public void onUserAuthenticate(@NonNull AuthenticationResponseModel model) {
    getApp().userLogin(model);
    // App state is saved with no listener, so login does not wait on this write.
    getApp().getAppStatePersister().savePersistedObject(null);
  }


  @Override
  public void onMyAccountRetrieved(MyAccountPageModel myAccountPageModel) {
    getAppState().setAccountPageModel(myAccountPageModel);

    // The exception map from loading is ignored; completion continues only while the fragment is
    // not destroyed.
    new LoadAccountHelper(getApi(), getApp().getLoadBookingHelperInstance(), getBookingManager())
            .loadBookings(myAccountPageModel, true, getAppState(), exceptionMap -> {

              if (!isDestroyed) {
                onLoadBookingsFinish();
              }
            });
  }

  /**
   * Schedule notifications and save app state
   */
  private void onLoadBookingsFinish() {
    // Notifications are generated from all booking models loaded for the new user.
    NotificationScheduler.generateAndScheduleNotifications(getLocalizationManager(),
            getBookingManager().getAllBookingModels(), getNotificationStates(), getApp(), getFeaturesManager(),
            getBookingPreferencesManager(), getOfflineFilesManager());

    getApp().getAppStatePersister().savePersistedObject(new ObjectPersister.OnUpdateListener() {

      @Override
      public void onUpdateSuccess() {
        if (!isDestroyed) {
          // Interaction is re-enabled before handing off; a LoginInterface host decides how to
          // finish, any other activity gets RESULT_OK and finishes.
          loginEmailViewModel.enableUserInteraction(true);
          if (getActivity() instanceof LoginInterface) {
            ((LoginInterface) getActivity()).loginFinished(Activity.RESULT_OK);
          } else {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
          }
        }
      }

      @Override
      public void onUpdateFailed(Exception exception) {
        if (!isDestroyed) {
          loginEmailViewModel.enableUserInteraction(true);
          // Persisting failed, so a dialog built from a null error is shown and the user stays on
          // the screen.
          showMessage(null);
        }
      }
    });
  }

  @Override
  public void onFailInitialMyAccountRetrieval(TcApiError error) {
    // Logs the user out again, undoing the login from onUserAuthenticate, because the first
    // account fetch failed.
    getApp().logoutUser();
    showMessage(error);
  }

  @Override
  public void onFail() {
    Activity activity = getActivity();
    // Skips finishing when there is no activity or it is already finishing.
    if (activity != null && !activity.isFinishing()) {
      activity.finish();
    }
  }

  @Override
  public void showMessage(@StringRes int title, @StringRes int message) {
    AlertDialog dialog = getAlertDialogFactory().createErrorDialog(getContext(), title, message);
    if (isFragmentActive() && dialog != null) {
      dialog.show();
    }
  }

  @Override
  public void showMessage(@Nullable TcErrorInterface errorInterface) {
    AlertDialog dialog = getAlertDialogFactory().createErrorDialog(getContext(), errorInterface);
    if (isFragmentActive() && dialog != null) {
      dialog.show();
    }
  }

  /**
   * Start web view to create new user
   */
  @Override
  public void createUser(@NonNull String createUserUrl, @NonNull String analyticsScreenId) {
    // Returns when detached from an activity; when offline the offline message replaces the web
    // view.
    if (getActivity() == null) {
      return;
    }
    if (!isOnline()) {
      showOfflineMessage();
      return;
    }
    getActivity().startActivity(new WebViewActivity.IntentBuilder(createUserUrl)
            .analyticsScreenId(analyticsScreenId).build(getActivity()));
  }

  @Override
  public void createUser(@NonNull String email) {
    // The typed email is passed to RegisterFragment together with a name built from both class
    // names.
    pushFragment(RegisterFragment.newInstance(RegisterFragment.class.getSimpleName() + EmailLoginFragment.class.getSimpleName(),
            email), true, R.anim.tc_slide_in_from_right, R.anim.tc_slide_out_to_left,
            R.anim.tc_slide_in_from_left, R.anim.tc_slide_out_to_right);
  }

  /**
   * Show reset password screen
   *
   * @param resetUrl link of the password reset
   * @param email    typed email, prefilled on the reset screen
   */
  @Override
  public void resetPassword(@NonNull String resetUrl, @NonNull String email) {
    // The "from" value is forwarded, falling back to "login" only when there are no arguments; it
    // is null if the key was never set.
    pushFragment(ResetPasswordFragment.newInstance(resetUrl, email,
            getArguments() != null ? getArguments().getString("from") : "login"),
            true, R.anim.tc_slide_in_from_right, R.anim.tc_slide_out_to_left,
            R.anim.tc_slide_in_from_left, R.anim.tc_slide_out_to_right);
  }

  /**
   * Focus on view when dismissing keyboard
   */
  @Override
  public void dismissKeyboard() {
    // Moving focus to the placeholder view first keeps the form fields from holding focus once the
    // keyboard is hidden.
    if (focusGainingView != null) {
      focusGainingView.requestFocus();
    }
    super.dismissKeyboard();
  }


  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results are forwarded to smart lock only until onDestroy clears the controller.
    if (smartLockController != null) {
      smartLockController.onActivityResult(requestCode, resultCode, data);
    }
  }

  private TcApplication getApp() {
    return TcApplication.getApp();
  }
}
