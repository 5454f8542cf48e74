/*
 * Profile screen: it shows the user's profile through ProfileViewModelImpl and carries out its
 * delegate requests. Privacy policy, logout and editing (in the app or on the web) run only while
 * online and otherwise show the offline message, while feedback opens without a connectivity
 * check. Changes to a single field go through ProfileUpdateService: the service is bound between
 * onStart and onStop and bound again after an update starts, and progress shows while it is
 * connected. Offline state is pushed to the view model on resume and on every network change.
 */
package se.ixtalin.capp.fragments.profile;

import android.animation.Animator;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capp.R;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.activities.FeedbackActivity;
import se.ixtalin.capp.activities.WebViewActivity;
import se.ixtalin.capp.animation.AnimUtil;
import se.ixtalin.capp.databinding.TcFragmentProfileBinding;
import se.ixtalin.capp.fragments.BaseDataBindingFragment;
import se.ixtalin.capp.helpers.LoginHelper;
import se.ixtalin.capp.models.business.feedback.FeedbackTopicModel;
import se.ixtalin.capp.models.ui.mapper.ProfileUiMapper;
import se.ixtalin.capp.models.ui.profile.ProfileFieldValue;
import se.ixtalin.capp.models.ui.toolbar.ToolbarConfig;
import se.ixtalin.capp.services.ProfileUpdateService;
import se.ixtalin.capp.viewmodels.base.BaseDataBindingViewModel;
import se.ixtalin.capp.viewmodels.base.toolbar.ToolbarActionListener;
import se.ixtalin.capp.viewmodels.profile.ProfileViewModel;
import se.ixtalin.capp.viewmodels.profile.ProfileViewModelImpl;

import timber.log.Timber;

public class ProfileFragment extends BaseDataBindingFragment<TcFragmentProfileBinding>
    implements ProfileViewModel.ProfileDelegate,
    ProfileUpdateService.Callback,
    ToolbarActionListener {

  private ProfileViewModel viewModel;

  private ProfileUpdateService profileUpdateService;
  /**
   * Kept so that onDestroyView can dismiss the logout prompt, because a dialog left showing after
   * its view is gone leaks its window.
   */
  private AlertDialog signOutAlertDialog;

  private ServiceConnection profileUpdateServiceConnection = new ServiceConnection() {
    @Override
    public void onServiceConnected(final ComponentName name, final IBinder binder) {
      // This is the same local-binder cast as on the edit screen, and it routes update results
      // into this fragment's callbacks.
      profileUpdateService = ((ProfileUpdateService.LocalBinder) binder).getService();
      profileUpdateService.setCallback(ProfileFragment.this);
      viewModel.showProgress();
    }

    // Called only when a connection is lost unexpectedly, not after unbindService.
    @Override public void onServiceDisconnected(final ComponentName name) {
      onServiceUnbind();
    }
  };

  public static ProfileFragment newInstance() {
    return new ProfileFragment();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (signOutAlertDialog != null) {
      signOutAlertDialog.dismiss();
      signOutAlertDialog = null;
    }
  }

  @Override protected ToolbarConfig provideToolBarConfig() {
    return ToolbarConfig
        .getDefaultToolbarConfigBuilder()
        .leftActionButtonDrawable(R.drawable.ic_close)
        .build();
  }

  @Override public void networkAvailable() {
    viewModel.setOffline(false);
  }

  @Override public void networkUnavailable() {
    viewModel.setOffline(true);
  }

  @Override protected void onBindingWasCreated(final TcFragmentProfileBinding binding,
                                               final BaseDataBindingViewModel viewModel) {
    // The privacy policy screen name is resolved here from resources and passed to the view model.
    this.viewModel =
        new ProfileViewModelImpl(getImageLoader(),
                                 getResources(),
                                 getInteractorFactory(),
                                 getDateFormatManager(),
                                 new ProfileUiMapper(),
                                 this,
                                 this,
                                 getString(R.string.tc_screen_my_account_privacy_policy));

    addLifeCycleAwareViewModel(this.viewModel);
    binding.setViewModel(this.viewModel);
    this.viewModel.fetchData();
  }

  @Override public void onFeedbackClick() {
    startActivity(FeedbackActivity.newIntent(
        requireContext(),
        new FeedbackTopicModel
            .Builder()
            .source(
                requireContext().getResources().getString(R.string.tc_feedback_source_profile))
            .showContactDetails(true)
            .screenPrefix(getAnalytics().getString(R.string.tc_screen_my_account))
            .build()));

    // Must follow startActivity so that it replaces the transition of the feedback activity.
    requireBaseActivity().overridePendingTransition(R.anim.tc_slide_in_from_right, R.anim.tc_fade_and_zoom_out);
  }

  @Override public void onPrivacyPolicyClick(final String url, final String analyticsScreenId) {
    if (isOnline()) {
      // TextUtils.isEmpty is true for both null and empty strings, so a missing URL is silently
      // ignored while online.
      if (!TextUtils.isEmpty(url)) {
        startActivity(new WebViewActivity.IntentBuilder(url)
                          .analyticsScreenId(analyticsScreenId)
                          .build(getActivity()));
      }
    } else {
      showOfflineMessage();
    }
  }

  @Override public void onLogoutClick(final String logoutUrl) {
    if (isOnline()) {
      // The reference is kept so that onDestroyView can dismiss the prompt.
      signOutAlertDialog = LoginHelper
          .promptLogout(
              TcApplication.getApp(),
              getActivity(),
              logoutUrl
          );
    } else {
      showOfflineMessage();
    }
  }

  @Override public void onEditClick(final boolean inAppEdit, final String url) {
    if (isOnline()) {
      if (inAppEdit) {
        // In-app editing pushes EditProfileFragment with the same URL as its request endpoint. Web
        // editing instead flags the view model to reload, since the data may change outside the
        // app.
        pushFragment(EditProfileFragment.newInstance(url), true, 4097);
      } else {
        if (!TextUtils.isEmpty(url)) {
          viewModel.setShouldReload(true);
          // edit profile data on web
          startActivity(new WebViewActivity.IntentBuilder(url).build(getActivity()));
        }
      }
    } else {
      showOfflineMessage();
    }
  }

  @Override public void onResume() {
    super.onResume();
    // Connectivity is read again on each resume and passed to the view model before its own
    // onResume runs.
    viewModel.setOffline(!isOnline());
    viewModel.onResume();
    getAnalytics().logScreenView(getAnalyticsScreenId(), getAnalyticsScreenData());
  }

  @Override public void onStart() {
    super.onStart();
    ProfileUpdateService.bindService(requireActivity(), profileUpdateServiceConnection);
  }

  @Override public void onStop() {
    super.onStop();
    ProfileUpdateService.unbindService(requireActivity(), profileUpdateServiceConnection);
    // unbindService does not trigger onServiceDisconnected, so the cleanup runs here by hand.
    if (isServiceBound()) {
      onServiceUnbind();
    }
  }

  @Override public void sendProfileUpdateToServer(
      final String endpointUrl,
      final ProfileFieldValue fieldValue
  ) {
    // The service takes a list, so the single changed field is wrapped in a one-element list.
    final List<ProfileFieldValue> profileFieldValues = new ArrayList<>();
    profileFieldValues.add(fieldValue);

    ProfileUpdateService.startService(requireActivity(), endpointUrl, profileFieldValues);

    if (!isServiceBound()) {
      ProfileUpdateService.bindService(requireActivity(), profileUpdateServiceConnection);
    }
  }

  @Override public void onLeftActionClick() {
    requireBaseActivity().onBackPressed();
  }

  @Override public void onRightActionClick() {
  }

  @Override public void onTitleClick() {
  }

  private boolean isServiceBound() {
    return profileUpdateService != null;
  }

  private void onServiceUnbind() {
    profileUpdateService.setCallback(null);
    profileUpdateService = null;
    viewModel.hideProgress();
  }

  @Override public void onProfileUpdateCompleted() {
    // Success is only logged, and unlike failure, the view model is not told.
    Timber.i("User profile updated.");
  }

  @Override public void onProfileUpdateFailed() {
    Timber.w("Failed to update user profile.");
    viewModel.onProfileUpdateFailed();
  }

  @Override public void showUpdateErrorDialog() {
    getAlertDialogFactory().createErrorDialog(getContext()).show();
  }

  @Override public Animator onCreateAnimator(final int transit, final boolean enter, final int nextAnim) {
    if (transit == 0) {
      return null;
    } else {
      // Transit 0 means no animation. Otherwise the profile enters from the left and leaves to the
      // left.
      return enter ? AnimUtil.enterFromLeft(null, getResources()) : AnimUtil.exitToLeft(null, getResources());
    }
  }

  @Override protected int getScreenLayoutId() {
    return R.layout.tc_fragment_profile;
  }

  @Nullable @Override protected ToolbarActionListener provideToolbarListener() {
    return this;
  }
}
