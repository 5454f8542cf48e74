/*
 * Drives the email-and-password login screen from first load to a fetched account page.
 * Construction blocks input and starts a localization fetch. When that fetch returns, the field,
 * button and header models are built, SmartLock data may prefill the fields, and input is
 * unblocked. Submitting checks connectivity and non-empty fields, then authenticates against the
 * link from LoginUiModel. Success logs analytics, hands the response to the delegate, may save
 * credentials, and fetches the account page. The flag set by enableUserInteraction makes the
 * keyboard Done action and both link clicks do nothing while a request or the first load is
 * pending.
 */
package se.ixtalin.capp.viewmodels.login;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.Bindable;

import java.io.IOException;
import java.util.Map;

import se.ixtalin.capi.models.AuthenticationResponseModel;
import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capi.models.MyAccountPageModel;
import se.ixtalin.capi.models.TcApiError;
import se.ixtalin.capi.volley.TcErrorInterface;
import se.ixtalin.capp.BR;
import se.ixtalin.capp.R;
import se.ixtalin.capp.analytics.AnalyticsWrapper;
import se.ixtalin.capp.helpers.smartlock.SmartLockController;
import se.ixtalin.capp.interactor.AuthenticateWithEmailInteractor;
import se.ixtalin.capp.interactor.InteractorFactory;
import se.ixtalin.capp.interactor.LocalizationsInteractor;
import se.ixtalin.capp.interactor.MyAccountInteractor;
import se.ixtalin.capp.interfaces.OfflineStateDelegate;
import se.ixtalin.capp.models.business.login.EmailAuthModel;
import se.ixtalin.capp.models.business.mapper.IoExceptionMapper;
import se.ixtalin.capp.models.business.mapper.TcApiErrorMapper;
import se.ixtalin.capp.models.ui.common.LinkUiModel;
import se.ixtalin.capp.models.ui.login.LoginUiModel;
import se.ixtalin.capp.models.ui.profile.SingleInputFieldData;
import se.ixtalin.capp.models.ui.profile.TextInputFieldData;
import se.ixtalin.capp.viewmodels.LocalizationViewModel;
import se.ixtalin.capp.viewmodels.ProgressButtonViewModel;
import se.ixtalin.capp.viewmodels.profile.edit.PasswordInputViewModelImpl;
import se.ixtalin.capp.viewmodels.profile.edit.TextInputViewModel;
import se.ixtalin.capp.viewmodels.profile.edit.TextInputViewModelImpl;

import timber.log.Timber;

public class LoginEmailViewModel extends LocalizationViewModel implements
        AuthenticateWithEmailInteractor.Callback, LocalizationsInteractor.Callback,
        MyAccountInteractor.Callback {

    /**
     * Handlers are held in fields so the view binds the same instances through the getters; each
     * target method returns early while interaction is blocked.
     */
    private View.OnClickListener createUserClickListener = v -> createUser();
    private View.OnClickListener resetPasswordClickListener = v -> resetPassword();
    /**
     * Only the Done action is consumed. Returning true even while blocked swallows the keypress,
     * so no second submit starts during a request. Any other action returns false and is left to
     * the system.
     */
    private TextView.OnEditorActionListener onEditorActionListener = (v, actionId, event) -> {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (this.isUserInteractionBlocked) {
                return true;
            }
            onSubmitButtonClicked();
            return true;
        }
        return false;
    };
    @NonNull
    private final InteractorFactory interactorFactory;
    @NonNull
    private final AnalyticsWrapper analytics;
    @NonNull
    private final EmailLoginDelegate delegate;
    /**
     * Created in the constructor, so unlike the other interactors it is never null when onCleared
     * cancels it.
     */
    private final LocalizationsInteractor localizationsInteractor;
    @NonNull
    private LoginUiModel loginUiModel;
    @NonNull
    private Map<String, Object> loginData;
    @Nullable
    private TextInputViewModel emailViewModel;
    @Nullable
    private TextInputViewModel passwordViewModel;
    @Nullable
    private AuthenticateWithEmailInteractor authenticateWithEmailInteractor;
    @Nullable
    private SmartLockController smartLockController;
    @Nullable
    private LoginEmailUiModel uiModel;
    @Nullable
    private ProgressButtonViewModel buttonViewModel;
    @Nullable
    private MyAccountInteractor myAccountInteractor;
    /**
     * True while a request or the initial load is pending; written only by enableUserInteraction.
     */
    private boolean isUserInteractionBlocked;

    public LoginEmailViewModel(@NonNull LoginUiModel loginUiModel,
                               @Nullable SmartLockController smartLockController,
                               @NonNull Map<String, Object> loginData, @NonNull Resources resources,
                               @NonNull AnalyticsWrapper analytics, @NonNull InteractorFactory interactorFactory,
                               @NonNull EmailLoginDelegate delegate) {
        super(resources);
        this.loginUiModel = loginUiModel;
        this.smartLockController = smartLockController;
        this.loginData = loginData;
        this.analytics = analytics;
        this.delegate = delegate;
        this.interactorFactory = interactorFactory;

        // The field models don't exist yet, so this only sets the flag. The flag stays set until
        // prefillFields or a failure path clears it.
        enableUserInteraction(false);
        // The result comes back through onLocalizationsRetrieved or
        // onLocalizationsRetrievalFailed.
        localizationsInteractor = interactorFactory.getLocalizationsInteractor(this);
        localizationsInteractor.execute();
    }

    @Override
    public void onLocalizationsRetrieved(@NonNull LocalizationsModel model) {
        // Localizations are stored first, then every label and help text below is read from them
        // with getString.
        super.setLocalizations(model.getLocalizations());

        TextInputFieldData emailFieldData = new TextInputFieldData(null, null, true, false,
                null, getString(R.string.tc_localized_login_email_help_texts_email));
        emailFieldData.setContentDescription(R.string.tc_accessibility_login_email_email_field);
        emailFieldData.setFieldType(SingleInputFieldData.EMAIL_FIELD_TYPE);

        emailViewModel = new TextInputViewModelImpl(emailFieldData, false);
        // The email field offers Next, while only the password field gets the Done listener that
        // submits.
        emailViewModel.setImeOptions(EditorInfo.IME_ACTION_NEXT);

        TextInputFieldData passwordFieldData = new TextInputFieldData(null, null,
                true, false, null, getString(R.string.tc_localized_login_email_help_texts_password));
        passwordFieldData.setContentDescription(R.string.tc_accessibility_login_email_password_field);
        passwordViewModel = new PasswordInputViewModelImpl(passwordFieldData);
        passwordViewModel.setImeOptions(EditorInfo.IME_ACTION_DONE);
        passwordViewModel.setOnEditorActionListener(onEditorActionListener);

        // Takes the normal text, the text shown during progress and the accessibility label. The
        // click goes straight to onSubmitButtonClicked without checking the flag; while blocked,
        // enableUserInteraction disables the button instead.
        buttonViewModel = new ProgressButtonViewModel(
                getString(R.string.tc_localized_login_email_button_text),
                getString(R.string.tc_localized_login_email_button_click_text),
                getResources().getString(R.string.tc_accessibility_login_email_login_button),
                view -> onSubmitButtonClicked()
        );

        // The third value is the create-account screen id, which createUser forwards when the
        // sign-up link is HTML.
        uiModel = new LoginEmailUiModel(getString(R.string.tc_localized_login_email_header),
                getString(R.string.tc_localized_general_texts_no_internet_connection),
                getString(R.string.tc_screen_create_account));
        delegate.setTitle(uiModel.getTitle());
        // All labels changed at once, so every binding is refreshed.
        notifyChange();

        // Runs last because the SmartLock callback writes into the field models and
        // enableUserInteraction needs them to update the controls.
        prefillFields();
    }

    private void prefillFields() {
        // Input is unblocked at once when offline or without a controller. Otherwise it is
        // unblocked only after the controller reports data or no data.
        if (smartLockController != null && isOnline()) {
            smartLockController.retrieveData(new SmartLockController.RetrieveDataCallback() {
                @Override
                public void onDataRetrieved(@Nullable String email, @Nullable String password) {
                    if (emailViewModel != null && passwordViewModel != null) {
                        // Either value may be null and is passed to setText as is.
                        emailViewModel.setText(email);
                        passwordViewModel.setText(password);
                    }
                    enableUserInteraction(true);
                }

                @Override
                public void onDataNotRetrieved() {
                    enableUserInteraction(true);
                }
            });
        } else {
            enableUserInteraction(true);
        }
    }

    @Override
    public void onLocalizationsRetrievalFailed(Exception e) {
        // The field models were never built, so enableUserInteraction only clears the flag before
        // the delegate is told through onFail.
        Timber.w(e);
        enableUserInteraction(true);
        delegate.onFail();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        localizationsInteractor.cancel();
        if (authenticateWithEmailInteractor != null) {
            authenticateWithEmailInteractor.cancel();
        }
        if (myAccountInteractor != null) {
            myAccountInteractor.cancel();
        }
        enableUserInteraction(true);
    }

    @Nullable
    private LinkUiModel getAuthenticateLink() {
        return loginUiModel.getAuthenticateLink();
    }

    @Nullable
    private String getAuthenticateReturnUrl() {
        return loginUiModel.getAuthenticateReturnUrl();
    }

    @Nullable
    public LinkUiModel getCreateUserLink() {
        return loginUiModel.getCreateMemberLink();
    }

    public boolean isCreateUserLinkVisible() {
        return getCreateUserLink() != null;
    }

    @Nullable
    public LinkUiModel getResetPasswordLink() {
        return loginUiModel.getResetPasswordLink();
    }

    public boolean isResetPasswordLinkVisible() {
        return getResetPasswordLink() != null;
    }

    public boolean isLinksDividerVisible() {
        // True only when both the create-user and reset-password links exist.
        return isCreateUserLinkVisible() && isResetPasswordLinkVisible();
    }

    public boolean isUserInteractionBlocked() {
        return isUserInteractionBlocked;
    }

    public String getNoConnectionBarText() {
        // Null before localizations arrive, while uiModel is unset.
        if (uiModel == null) {
            return null;
        }
        return uiModel.getOfflineText();
    }

    @Nullable
    public ProgressButtonViewModel getButtonViewModel() {
        return buttonViewModel;
    }

    public View.OnClickListener getCreateUserClickListener() {
        return createUserClickListener;
    }

    public View.OnClickListener getResetPasswordClickListener() {
        return resetPasswordClickListener;
    }

    @Override
    public void onAuthenticationWithEmailCompleted(@NonNull AuthenticationResponseModel authResponse) {
        analytics.logLoginWithEmail(loginData);
        delegate.onUserAuthenticate(authResponse);
        if (smartLockController != null && isOnline()) {
            smartLockController.saveData(getEmailText(), getPasswordText(),
                    () -> retrieveMyAccount(authResponse));
        } else {
            retrieveMyAccount(authResponse);
        }
    }

    @Override
    public void onAuthenticationWithEmailFailed(IOException exception) {
        enableUserInteraction(true);

        IoExceptionMapper exceptionMapper = new IoExceptionMapper(new TcApiErrorMapper(),
                getString(R.string.tc_localized_general_texts_no_internet_connection),
                getString(R.string.tc_localized_error_request_timeout));
        delegate.showMessage(exceptionMapper.map(exception));
    }

    @Override
    public void onMyAccountRetrieved(MyAccountPageModel myAccountPageModel) {
        delegate.onMyAccountRetrieved(myAccountPageModel);
    }

    @Override
    public void onMyAccountRetrievalFailed(TcApiError error) {
        enableUserInteraction(true);
        delegate.onFailInitialMyAccountRetrieval(error);
    }

    @Nullable
    public TextInputViewModel getEmailViewModel() {
        return emailViewModel;
    }

    @Nullable
    public TextInputViewModel getPasswordViewModel() {
        return passwordViewModel;
    }

    @Bindable
    public boolean isOnline() {
        return delegate.isOnline();
    }

    public void applyOnlineState() {
        notifyPropertyChanged(BR.online);
    }

    private void resetPassword() {
        // The email must be non-null, but an empty string still passes and is sent along with the
        // reset link's href.
        if (isUserInteractionBlocked) {
            return;
        }
        delegate.dismissKeyboard();
        String emailText = getEmailText();
        if (emailText == null) {
            return;
        }
        delegate.resetPassword(getResetPasswordLink().getHref(), emailText);
    }

    private void createUser() {
        if (isUserInteractionBlocked) {
            return;
        }
        delegate.dismissKeyboard();

        // An HTML-type create link opens its href with the analytics screen id, falling back to
        // the resource string when uiModel is missing. Otherwise the typed email is handed over,
        // and nothing happens when there is no email text.
        if (getCreateUserLink() != null && getCreateUserLink().isHtmlType()) {
            delegate.createUser(getCreateUserLink().getHref(), uiModel != null
                    ? uiModel.getAnalyticsScreenId()
                    : getResources().getString(R.string.tc_screen_create_account));
        } else {
            String emailText = getEmailText();
            if (emailText == null) {
                return;
            }
            delegate.createUser(emailText);
        }
    }

    private void authenticate(@NonNull String email, @NonNull String password) {
        // Without an authenticate link, or with an empty href, the form stays usable and
        // showMessage is called with null.
        if (getAuthenticateLink() == null || TextUtils.isEmpty(getAuthenticateLink().getHref())) {
            enableUserInteraction(true);
            delegate.showMessage(null);
            return;
        }
        // Blocks input before sending. The result arrives through
        // onAuthenticationWithEmailCompleted, which keeps input blocked, or
        // onAuthenticationWithEmailFailed, which unblocks it.
        enableUserInteraction(false);
        // A new interactor is made for each attempt and kept so onCleared can cancel it.
        authenticateWithEmailInteractor = interactorFactory
                .getAuthenticateWithEmailInteractor(getAuthenticateLink().getHref(), this);
        @NonNull
        EmailAuthModel model = new EmailAuthModel(email, password, getAuthenticateReturnUrl());
        authenticateWithEmailInteractor.executeAuthenticateWithEmail(model);
    }

    private void retrieveMyAccount(@NonNull AuthenticationResponseModel authResponse) {
        // Kept in a field so onCleared can cancel the fetch.
        myAccountInteractor = interactorFactory.getMyAccountInteractor(analytics, this);
        myAccountInteractor.execute();
    }

    public void enableUserInteraction(boolean shouldEnable) {
        // The flag always updates, but the controls change only when all three models exist.
        // Progress shows exactly when the controls are disabled, and the password visibility
        // toggle is hidden while blocked.
        isUserInteractionBlocked = !shouldEnable;
        if (emailViewModel == null || passwordViewModel == null || buttonViewModel == null) {
            return;
        }
        emailViewModel.setEnabled(shouldEnable);
        passwordViewModel.setEnabled(shouldEnable);
        passwordViewModel.setPasswordToggleVisible(shouldEnable);
        buttonViewModel.setEnabled(shouldEnable);
        buttonViewModel.setProgress(!shouldEnable);
    }

    private void onSubmitButtonClicked() {
        // Has three outcomes, and every outcome except authenticate unblocks input. Offline shows
        // the offline message. If both fields are non-empty, authenticate starts. Otherwise, for
        // example with email "a@b" and password "", the isEmpty check fails and the header title
        // is shown with the empty-field text.
        delegate.dismissKeyboard();
        if (!isOnline()) {
            enableUserInteraction(true);
            delegate.showOfflineMessage();
        } else if (!TextUtils.isEmpty(getEmailText()) && !TextUtils.isEmpty(getPasswordText())) {
            authenticate(getEmailText(), getPasswordText());
        } else {
            enableUserInteraction(true);
            delegate.showMessage(
                    R.string.tc_localized_login_email_header,
                    R.string.tc_localized_login_email_empty_text_field_error);
        }
    }

    @Nullable
    private String getEmailText() {
        // Null when the field model or its text is null; otherwise the text as a String, which may
        // be empty.
        return emailViewModel != null && emailViewModel.getText() != null ?
                emailViewModel.getText().toString() : null;
    }

    @Nullable
    private String getPasswordText() {
        return passwordViewModel != null && passwordViewModel.getText() != null ?
                passwordViewModel.getText().toString() : null;
    }

    /**
     * Implemented by the hosting screen, which receives navigation requests, messages and login
     * results. It also provides the isOnline state used for connectivity checks, inherited from
     * OfflineStateDelegate.
     */
    public interface EmailLoginDelegate extends OfflineStateDelegate {

        void showOfflineMessage();

        /**
         * Receives a mapped request error, or null when there is no usable authenticate link.
         */
        void showMessage(@Nullable TcErrorInterface error);

        void showMessage(@StringRes int messageTitle, @StringRes int messageBody);

        void resetPassword(@NonNull String url, @NonNull String email);

        void dismissKeyboard();

        void onFail();

        /**
         * Used when the create link is absent or not HTML; the other overload opens the HTML
         * link's href.
         */
        void createUser(@NonNull String email);

        void createUser(@NonNull String url, @NonNull String analyticsScreenId);

        void setTitle(String text);

        void onUserAuthenticate(@NonNull AuthenticationResponseModel authResponse);

        void onMyAccountRetrieved(MyAccountPageModel myAccountPageModel);

        void onFailInitialMyAccountRetrieval(TcApiError error);
    }
}
