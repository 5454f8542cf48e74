/*
 * Edit-profile screen: it loads profile fields through a view model and sends edited values to
 * ProfileUpdateService, which reports completion or failure back through its Callback interface.
 * The service is bound between onStart and onStop, and it is also bound right after an update
 * starts. While connected, the view model shows progress, and unbinding hides it again. The
 * toolbar's right action saves and its left action goes back. Fragment animations tell the view
 * model whether a transition is still running.
 */
package se.ixtalin.capp.fragments.profile;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;
import java.util.List;

import se.ixtalin.capp.R;
import se.ixtalin.capp.animation.AnimUtil;
import se.ixtalin.capp.databinding.TcEditProfileFragmentBinding;
import se.ixtalin.capp.dialogs.TcAlertDialogFactory;
import se.ixtalin.capp.fragments.BaseDataBindingFragment;
import se.ixtalin.capp.fragments.BaseFragment;
import se.ixtalin.capp.models.ui.dialog.DatePickerUiModel;
import se.ixtalin.capp.models.ui.mapper.BirthdayInputFieldMapper;
import se.ixtalin.capp.models.ui.mapper.CountryUiMapper;
import se.ixtalin.capp.models.ui.mapper.DropDownFieldMapper;
import se.ixtalin.capp.models.ui.mapper.EditProfileUiMapper;
import se.ixtalin.capp.models.ui.mapper.GendersUiMapper;
import se.ixtalin.capp.models.ui.mapper.TextInputFieldMapper;
import se.ixtalin.capp.models.ui.profile.ProfileFieldValue;
import se.ixtalin.capp.models.ui.toolbar.ToolbarConfig;
import se.ixtalin.capp.services.ProfileUpdateService;
import se.ixtalin.capp.viewmodels.base.BaseDataBindingViewModel;
import se.ixtalin.capp.viewmodels.base.toolbar.ToolbarActionListener;
import se.ixtalin.capp.viewmodels.profile.edit.EditProfileViewModelImpl;
import se.ixtalin.capp.viewmodels.profile.edit.OnDatePickListener;

public class EditProfileFragment extends BaseDataBindingFragment<TcEditProfileFragmentBinding>
    implements
    EditProfileViewModelImpl.EditProfileDelegate,
    ProfileUpdateService.Callback,
    ToolbarActionListener {

  /**
   * Argument key for the profile endpoint URL given to newInstance. onBindingWasCreated reads it
   * back and passes it to the view model.
   */
  private static final String REQUEST_URL_ARG = "request_url_arg";

  private EditProfileViewModelImpl viewModel;

  /**
   * Non-null only while the service connection is live, and isServiceBound uses it as the only
   * bound flag.
   */
  private ProfileUpdateService profileUpdateService;

  private ServiceConnection profileUpdateServiceConnection =
      new ServiceConnection() {
        // The binder is cast to the service's local binder, which works only within the same
        // process. Registering this fragment as the callback routes update results into
        // onProfileUpdateCompleted and onProfileUpdateFailed.
        @Override public void onServiceConnected(final ComponentName name, final IBinder binder) {
          profileUpdateService = ((ProfileUpdateService.LocalBinder) binder).getService();
          profileUpdateService.setCallback(EditProfileFragment.this);
          viewModel.showProgress();
        }

        // Android calls this only when a connection is lost unexpectedly, not after unbindService.
        // The shared cleanup drops the callback and hides progress.
        @Override public void onServiceDisconnected(final ComponentName name) {
          onServiceUnbind();
        }
      };

  public static BaseFragment newInstance(@NonNull final String requestUrl) {
    final EditProfileFragment fragment = new EditProfileFragment();
    final Bundle bundle = new Bundle();
    bundle.putString(REQUEST_URL_ARG, requestUrl);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override protected ToolbarConfig provideToolBarConfig() {
    return ToolbarConfig
        .getDefaultToolbarConfigBuilder()
        .build();
  }

  @Override public void onRightActionClick() {
    updateProfile();
  }

  @Override public void onTitleClick() {
  }

  @Override public void onLeftActionClick() {
    requireBaseActivity().onBackPressed();
  }

  @Override
  protected void onBindingWasCreated(
      final TcEditProfileFragmentBinding binding,
      final BaseDataBindingViewModel viewModelArg
  ) {
    // Stays null when the fragment has no arguments, and the view model receives it as is.
    String requestUrl = null;

    if (getArguments() != null) {
      requestUrl = getArguments().getString(REQUEST_URL_ARG);
    }

    final EditProfileUiMapper modelMapper = new EditProfileUiMapper(
        new TextInputFieldMapper(),
        new GendersUiMapper(),
        new DropDownFieldMapper(),
        new CountryUiMapper(),
        new BirthdayInputFieldMapper()
    );

    viewModel = new EditProfileViewModelImpl(requireContext(),
                                             getInteractorFactory(),
                                             modelMapper,
                                             requestUrl,
                                             getAnalytics(),
                                             this);
    binding.setViewModel(viewModel);
    addLifeCycleAwareViewModel(viewModel);
    viewModel.fetchData();
  }

  @Override public void onPause() {
    super.onPause();

    dismissKeyboard();
  }

  @Override public void onResume() {
    super.onResume();
    getAnalytics().logScreenView(getAnalyticsScreenId(), getAnalyticsScreenData());
  }

  private void updateProfile() {
    // The view model decides whether a save may start, and a false result stops here. Only after
    // that are the keyboard dismissed and focus cleared, so no text field keeps focus while the
    // values are saved.
    if (!viewModel.onUpdateStarted()) {
      return;
    }

    dismissKeyboard();
    clearFocus();
    viewModel.onSaveClick();
  }

  @Override public void networkAvailable() {
    viewModel.goOnline();
  }

  @Override public void networkUnavailable() {
    viewModel.goOffline();
  }

  @Override public void showDatePickerDialog(
      final DatePickerUiModel datePickerUiModel,
      final Date minDate,
      final Date maxDate,
      @NonNull final OnDatePickListener listener) {

    TcAlertDialogFactory.createDatePickerDialog(
        requireContext(),
        datePickerUiModel,
        minDate,
        maxDate,
        (datePicker, year, month, day) -> {
          listener.onDatePick(year, month, day);
          clearFocus();
        }).show();
  }

  @Override public void clearFocus() {
    final Activity activity = requireActivity();
    // getCurrentFocus is null when no view has focus, so the check avoids calling clearFocus on
    // null.
    if (activity.getCurrentFocus() != null) {
      activity.getCurrentFocus().clearFocus();
    }
  }

  @Override public void navigateBack() {
    requireBaseActivity().onBackPressed();
  }

  @Override public void onStart() {
    super.onStart();
    // The service is bound on each start so that, once connected, the results of a running update
    // reach this fragment again.
    ProfileUpdateService.bindService(requireContext(), profileUpdateServiceConnection);
  }

  @Override public void onStop() {
    super.onStop();
    // unbindService does not trigger onServiceDisconnected, so the cleanup runs here by hand if
    // the service had connected.
    ProfileUpdateService.unbindService(requireContext(), profileUpdateServiceConnection);
    if (isServiceBound()) {
      onServiceUnbind();
    }
  }

  @Override public void sendProfileUpdateToServer(
      final String requestUrl,
      final List<ProfileFieldValue> fieldValues) {
    // The update runs as a started service, so it can outlive this screen. Binding afterwards,
    // when not already bound, attaches the callback and the progress indicator to it.
    ProfileUpdateService.startService(requireContext(), requestUrl, fieldValues);

    if (!isServiceBound()) {
      ProfileUpdateService.bindService(requireContext(), profileUpdateServiceConnection);
    }
  }

  private boolean isServiceBound() {
    return profileUpdateService != null;
  }

  private void onServiceUnbind() {
    // The callback is cleared first so that a finishing update no longer calls into this fragment.
    profileUpdateService.setCallback(null);
    profileUpdateService = null;
    viewModel.hideProgress();
  }

  @Override public void onProfileUpdateCompleted() {
    viewModel.onProfileUpdateCompleted();
  }

  @Override public void onProfileUpdateFailed() {
    viewModel.onProfileUpdateFailed();
  }

  @Override public Animator onCreateAnimator(final int transit, final boolean enter, final int nextAnim) {
    if (transit == 0) {
      // no transition
      return null;
    } else {
      // The view model is marked as in transition before the animator runs, and both
      // onAnimationEnd and onAnimationCancel mark it finished, so neither path leaves the flag
      // set.
      viewModel.fragmentTransitionFinished(false);
      final ObjectAnimator animator;
      if (enter) {
        // The edit screen slides in from the right on enter and out to the right on exit, the
        // mirror of ProfileFragment, which uses the left.
        animator = AnimUtil.enterFromRight(null, getResources());
      } else {
        animator = AnimUtil.exitToRight(null, getResources());
      }

      animator.addListener(new AnimatorListenerAdapter() {
        @Override public void onAnimationEnd(final Animator animation) {
          viewModel.fragmentTransitionFinished(true);
        }

        @Override public void onAnimationCancel(final Animator animation) {
          viewModel.fragmentTransitionFinished(true);
        }
      });

      return animator;
    }
  }

  @Override protected int getScreenLayoutId() {
    return R.layout.tc_edit_profile_fragment;
  }

  @Nullable @Override protected ToolbarActionListener provideToolbarListener() {
    return this;
  }
}
