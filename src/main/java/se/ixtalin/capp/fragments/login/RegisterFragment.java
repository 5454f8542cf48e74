/*
 * Runs the account-creation screen. It reads an analytics source name and an optional initial
 * email from its arguments, then builds a RegisterViewModel with mappers and the current online
 * state. It binds that model and acts as its delegate for links, errors, analytics and closing.
 * Online changes reach the view model through applyOnlineState. The view model exists only after
 * onCreateView, which is why onDestroy and applyOnlineState null-check it.
 */
package se.ixtalin.capp.fragments.login;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import se.ixtalin.capi.volley.TcErrorInterface;
import se.ixtalin.capp.R;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.activities.WebViewActivity;
import se.ixtalin.capp.analytics.ScreenIdMapper;
import se.ixtalin.capp.databinding.TcFragmentRegisterBinding;
import se.ixtalin.capp.fragments.BaseFragment;
import se.ixtalin.capp.helpers.LocalizationProviderImpl;
import se.ixtalin.capp.models.ui.mapper.common.LinkUiMapper;
import se.ixtalin.capp.models.ui.mapper.login.CreateMemberUiMapper;
import se.ixtalin.capp.models.ui.mapper.login.LoginModelUiMapper;
import se.ixtalin.capp.viewmodels.login.RegisterViewModel;

public class RegisterFragment extends BaseFragment implements RegisterViewModel.Delegate {
    private static final String ARGS_ANALYTICS_SOURCE_NAME = "args_analytics_source_name";
    private static final String ARGS_INITIAL_EMAIL = "args_initial_email";

    private RegisterViewModel viewModel;
    private View focusGainingView;
    private String analyticsSourceName;

    /**
     * initialEmail may be null.
     */
    public static RegisterFragment newInstance(String analyticsSourceName, String initialEmail) {
        RegisterFragment fragment = new RegisterFragment();
        fragment.setArguments(getBundle(analyticsSourceName, initialEmail));
        return fragment;
    }

    /**
     * A null or empty email is left out, so onCreateView reads null. For example, "" is not stored
     * and comes back as null.
     */
    public static Bundle getBundle(String analyticsSourceName, @Nullable String initialEmail) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGS_ANALYTICS_SOURCE_NAME, analyticsSourceName);
        if (!TextUtils.isEmpty(initialEmail)) {
            bundle.putString(ARGS_INITIAL_EMAIL, initialEmail);
        }
        return bundle;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Needs the arguments set by newInstance or getBundle, because getArguments() is used
        // without a null check.
        analyticsSourceName = getArguments().getString(ARGS_ANALYTICS_SOURCE_NAME);
        String initialEmail = getArguments().getString(ARGS_INITIAL_EMAIL);
        TcFragmentRegisterBinding binding = DataBindingUtil.inflate(
                inflater, R.layout.tc_fragment_register, container, false);
        View root = binding.getRoot();
        // A dummy view that takes focus in dismissKeyboard, so the input field loses focus before
        // the keyboard is hidden.
        focusGainingView = root.findViewById(R.id.dummy_focus_gainer);
        // Built on each view creation with the online state at that moment. setOnline keeps it
        // current afterwards.
        viewModel = new RegisterViewModel(
                getResources(),
                TcApplication.getApp().getInteractorFactory(),
                new LoginModelUiMapper(new LinkUiMapper()),
                new CreateMemberUiMapper(new LocalizationProviderImpl(getResources()), new LinkUiMapper()),
                isOnline(),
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
    public void onResume() {
        super.onResume();
        getAnalytics().logScreenView(getAnalyticsScreenId(), getAnalyticsScreenData());
    }

    @Override
    public String getAnalyticsScreenId() {
        // The screen id comes from the caller's source name, not from this class. For example,
        // LoginStartFragment passes "EmailLoginFragment".
        return ScreenIdMapper.getIdFromClassName(getContext(), analyticsSourceName);
    }

    @Override
    public void setTitle(String title) {
        getActivity().setTitle(title);
    }

    @Override
    public void onLinkClick(String link) {
        // Links open in a web view, so this checks for the network first.
        if (!isOnline()) {
            showOfflineMessage();
            return;
        }
        startActivity(new WebViewActivity.IntentBuilder(link).build(getActivity()));
    }

    @Override
    public void showError(int errorMessage) {
        showDialog(getAlertDialogFactory().createErrorDialog(getContext(), errorMessage));
    }

    @Override
    public void showError(TcErrorInterface tcError) {
        showDialog(getAlertDialogFactory().createErrorDialog(getContext(), tcError));
    }

    @Override
    public void logAnalyticsCreateMemberEvent() {
        // Concatenates the class name, the source and "email_sent". For example,
        // "RegisterFragment", "EmailLoginFragment" and "email_sent" give
        // "RegisterFragmentEmailLoginFragmentemail_sent", which is then mapped to an id.
        String createAccountEmailSentScreenId = ScreenIdMapper.getIdFromClassName(getActivity(), getClass().getSimpleName() + analyticsSourceName + "email_sent");
        getAnalytics().logScreenView(createAccountEmailSentScreenId);
    }

    @Override
    public void closeScreen() {
        getActivity().onBackPressed();
    }

    private void showDialog(Dialog dialog) {
        // The factory may return null, and then nothing is shown.
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    protected void applyOnlineState() {
        super.applyOnlineState();
        if (viewModel != null) {
            // Re-reads isOnline() so the view model matches the current state.
            viewModel.setOnline(isOnline());
        }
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
    public boolean isBlockBackButton() {
        // Back is blocked exactly when the view model reports that user interaction is disabled.
        return !viewModel.isEnabledUserInteraction();
    }
}
