/*
 * Shows the onboarding slides through a view model bound to the layout. The view model gets the
 * fragment manager, localized strings, the interactor factory and analytics. It calls
 * closeOnboarding to end the activity. It extends BaseActivity directly and sets no toolbar.
 */
package se.ixtalin.capp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import se.ixtalin.capp.R;
import se.ixtalin.capp.databinding.TcActivityUserOnboardingBinding;
import se.ixtalin.capp.helpers.LocalizationProviderImpl;
import se.ixtalin.capp.viewmodels.onboarding.UserOnboardingViewModel;

/**
 * Onboarding slides shown over the main tab screen; closes itself once they are skipped, done or
 * could not be loaded.
 */
public class UserOnboardingActivity extends BaseActivity implements UserOnboardingViewModel.UserOnboardingDelegate {

    public static Intent newIntent(Context context) {
        return new Intent(context, UserOnboardingActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TcActivityUserOnboardingBinding binding = DataBindingUtil.setContentView(this, R.layout.tc_activity_user_onboarding);
        // The view model is held only by the binding and is rebuilt on every onCreate, including
        // after a recreation.
        binding.setViewModel(new UserOnboardingViewModel(getSupportFragmentManager(),
                new LocalizationProviderImpl(getResources()),
                getInteractorFactory(),
                getAnalytics(),
                this));
    }

    @Override
    public void closeOnboarding() {
        // Just finishes, which brings back whatever activity lies underneath.
        finish();
    }
}
