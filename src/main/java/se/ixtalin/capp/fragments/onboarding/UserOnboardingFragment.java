/*
 * Displays a single onboarding slide. newInstance wraps the slide model with Parceler and stores
 * it in the fragment arguments, so it survives fragment recreation. onCreateView unwraps it and
 * binds it through a view model that also gets the image loader.
 */
package se.ixtalin.capp.fragments.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import org.parceler.Parcels;

import se.ixtalin.capp.R;
import se.ixtalin.capp.databinding.TcFragmentUserOnboardingSlideBinding;
import se.ixtalin.capp.fragments.BaseFragment;
import se.ixtalin.capp.models.ui.onboarding.UserOnboardingSlideUi;
import se.ixtalin.capp.viewmodels.onboarding.UserOnboardingSlideViewModel;

public class UserOnboardingFragment extends BaseFragment {
    /**
     * Argument key for the wrapped slide; newInstance and onCreateView must use the same key.
     */
    private static final String KEY_SLIDE = "se.ixtalin.capp.user-onboarding-slide";

    private UserOnboardingSlideViewModel viewModel;

    public static UserOnboardingFragment newInstance(UserOnboardingSlideUi slide) {
        UserOnboardingFragment fragment = new UserOnboardingFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_SLIDE, Parcels.wrap(slide));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TcFragmentUserOnboardingSlideBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.tc_fragment_user_onboarding_slide, container, false);

        Bundle arguments = getArguments();
        // If there are no arguments or no slide, the binding gets no view model and the inflated
        // layout is returned as is.
        if (arguments != null) {
            UserOnboardingSlideUi slide = Parcels.unwrap(arguments.getParcelable(KEY_SLIDE));
            if (slide != null) {
                viewModel = new UserOnboardingSlideViewModel(slide, getImageLoader());
                binding.setViewModel(viewModel);
            }
        }

        return binding.getRoot();
    }
}
