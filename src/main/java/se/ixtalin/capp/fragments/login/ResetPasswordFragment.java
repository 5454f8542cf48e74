/*
 * Runs the password-reset screen. It takes a reset URL, an optional initial email and an analytics
 * "from" value as arguments, builds a ResetPasswordViewModel with the API, and serves as its
 * delegate for dialogs, analytics and leaving the screen. onCreateView throws when the URL is
 * missing. Calls that use the activity check it for null, and the close paths also skip an
 * activity that is already finishing.
 */
package se.ixtalin.capp.fragments.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import se.ixtalin.capi.volley.TcErrorInterface;
import se.ixtalin.capp.R;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.analytics.ScreenIdMapper;
import se.ixtalin.capp.databinding.TcFragmentResetPasswordBinding;
import se.ixtalin.capp.fragments.LoginLoggableFragment;
import se.ixtalin.capp.viewmodels.login.ResetPasswordViewModel;

/**
 * Fragment for resetting the user's password via the given reset URL.
 */

public class ResetPasswordFragment extends LoginLoggableFragment
        implements ResetPasswordViewModel.ResetPasswordDelegate {

    /**
     * Public, so other code can refer to the same argument key.
     */
    public static final String ARGS_RESET_URL = "reset_url";
    private static final String ARGS_INITIAL_EMAIL = "args_initial_email";

    private ResetPasswordViewModel viewModel;
    private View focusGainingView;

    /**
     * Starts from getBundle(). The URL is stored with putSerializable but read back with
     * getString, which works because a String is Serializable and both calls use the same key. A
     * null initialEmail is stored as null.
     */
    public static ResetPasswordFragment newInstance(@NonNull String resetUrl, @Nullable String initialEmail, @NonNull String from) {
        ResetPasswordFragment fragment = new ResetPasswordFragment();
        Bundle args = getBundle();
        args.putSerializable(ARGS_RESET_URL, resetUrl);
        args.putString("from", from);
        args.putString(ARGS_INITIAL_EMAIL, initialEmail);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TcFragmentResetPasswordBinding binding = DataBindingUtil.inflate(
                inflater, R.layout.tc_fragment_reset_password, container, false);
        View root = binding.getRoot();
        focusGainingView = root.findViewById(R.id.dummy_focus_gainer);
        // Null-safe reads. With no arguments both values are null, and a null URL then triggers
        // the exception below.
        String initialEmail = getArguments() != null ? getArguments().getString(ARGS_INITIAL_EMAIL) : null;
        String resetPasswordURL = getArguments() != null ? getArguments().getString(ARGS_RESET_URL) : null;

        // Fails fast, because the view model cannot work without a reset URL.
        if (resetPasswordURL == null) {
            throw new IllegalStateException("Reset Password URL should not be null, use newInstance to create fragment");
        }

        viewModel = new ResetPasswordViewModel(
                getResources(),
                TcApplication.getApp().getInteractorFactory(),
                getApi(),
                resetPasswordURL,
                initialEmail,
                this);
        binding.setViewModel(viewModel);
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.onCleared();
        }
    }

    @Override
    public void setTitle(String title) {
        Activity activity = getActivity();
        if (activity != null) {
            // Skips the title change when the fragment is detached.
            activity.setTitle(title);
        }
    }

    @Override
    public boolean isBlockBackButton() {
        // Disabled interaction in the view model blocks the back button.
        return !viewModel.isEnabledUserInteraction();
    }

    @Override
    protected void applyOnlineState() {
        super.applyOnlineState();
        if (viewModel != null) {
            // The view model applies the online state itself instead of being passed a boolean.
            viewModel.applyOnlineState();
        }
    }

    @Override
    public void showMessage(@Nullable TcErrorInterface tcError) {
        // The dialog is shown only if the fragment is still active and the factory returned a
        // dialog.
        AlertDialog dialog = getAlertDialogFactory().createErrorDialog(getContext(), tcError);
        if (isFragmentActive() && dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void showMessage(int message) {
        AlertDialog dialog = getAlertDialogFactory().createErrorDialog(getContext(), message);
        if (isFragmentActive() && dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void onFail() {
        Activity activity = getActivity();
        // On failure the whole activity is finished, whereas closeScreen goes back only one step.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    @Override
    public void closeScreen() {
        Activity activity = getActivity();

        if (activity != null && !activity.isFinishing()) {
            activity.onBackPressed();
        }
    }

    @Override
    public void logAnalyticsResetPasswordEvent() {
        FragmentActivity activity = getActivity();
        // The activity is needed to map the screen id, so nothing is logged when detached.
        if (activity == null) return;
        // Maps "ResetPasswordFragmentemail_sent", the class name followed by "email_sent", to a
        // screen id.
        getAnalytics().logScreenView(ScreenIdMapper.getIdFromClassName(activity, ResetPasswordFragment.class.getSimpleName() + "email_sent"));
    }

    @Override
    public void dismissKeyboard() {
        if (focusGainingView != null) {
            // Moves focus off the input field before the superclass hides the keyboard.
            focusGainingView.requestFocus();
        }
        super.dismissKeyboard();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a screen view each time the fragment resumes, so returning from another screen
        // counts again.
        getAnalytics().logScreenView(getAnalyticsScreenId(), getAnalyticsScreenData());
    }
}
