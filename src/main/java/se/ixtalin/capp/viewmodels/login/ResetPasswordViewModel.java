/*
 * Drives the reset-password screen: the constructor locks input and starts a localizations
 * request, and when the strings arrive it builds the UI text model, the hint, the title and both
 * buttons, then unlocks input. A submit from the reset button or from the keyboard's done action
 * first checks the delegate's online state, then a non-empty email, and only then starts a reset
 * request through the interactor factory. The reset callback either logs analytics and raises the
 * bound success flag, or maps the IOException to a message. Both paths unlock input again, and
 * enableUserInteraction keeps the field's enabled state and the reset button's progress opposite.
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

import se.ixtalin.capi.Api;
import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capi.volley.TcErrorInterface;
import se.ixtalin.capp.BR;
import se.ixtalin.capp.R;
import se.ixtalin.capp.interactor.InteractorFactory;
import se.ixtalin.capp.interactor.LocalizationsInteractor;
import se.ixtalin.capp.interactor.ResetPasswordInteractor;
import se.ixtalin.capp.interfaces.OfflineStateDelegate;
import se.ixtalin.capp.models.business.login.ResetPasswordModel;
import se.ixtalin.capp.models.business.mapper.IoExceptionMapper;
import se.ixtalin.capp.models.business.mapper.TcApiErrorMapper;
import se.ixtalin.capp.models.ui.login.ResetPasswordUiModel;
import se.ixtalin.capp.models.ui.profile.SingleInputFieldData;
import se.ixtalin.capp.models.ui.profile.TextInputFieldData;
import se.ixtalin.capp.viewmodels.LocalizationViewModel;
import se.ixtalin.capp.viewmodels.ProgressButtonViewModel;
import se.ixtalin.capp.viewmodels.profile.edit.TextInputViewModel;
import se.ixtalin.capp.viewmodels.profile.edit.TextInputViewModelImpl;

import timber.log.Timber;

/**
 * Reset password screen's view model class.
 */
public class ResetPasswordViewModel extends LocalizationViewModel implements LocalizationsInteractor.Callback {

    /**
     * Implemented by the hosting screen. isOnline, called below, is not declared here, so it comes
     * from OfflineStateDelegate.
     */
    public interface ResetPasswordDelegate extends OfflineStateDelegate {

        void logAnalyticsResetPasswordEvent();

        void closeScreen();

        void setTitle(String title);

        void showMessage(@Nullable TcErrorInterface pError);

        void showMessage(@StringRes int pMessageId);

        void onFail();

        void showOfflineMessage();

        void dismissKeyboard();
    }

    @NonNull
    private final InteractorFactory interactorFactory;

    /**
     * Set only by a successful reset and never cleared here; it drives the bound success view.
     */
    private boolean isSuccessViewShown;

    /**
     * Mirrors the email field's enabled state. The done-key listener checks it, so the keyboard
     * cannot start a second request while one is running.
     */
    private boolean isEnabledUserInteraction;

    @NonNull
    private String resetUrl;

    @NonNull
    private final ResetPasswordDelegate delegate;

    @NonNull
    private final TextInputViewModel emailViewModel;

    /**
     * Null until localizations arrive, which is why enableUserInteraction checks it before use.
     */
    private ProgressButtonViewModel resetButtonViewModel;

    private ProgressButtonViewModel okButtonViewModel;

    @NonNull
    private final LocalizationsInteractor localizationsInteractor;

    /**
     * A new interactor replaces this one on each submit, and onCleared cancels only the latest.
     */
    @Nullable
    private ResetPasswordInteractor resetPasswordInteractor;

    /**
     * Null until localizations arrive; until then the text getters return null and showSuccessView
     * does nothing.
     */
    @Nullable
    private ResetPasswordUiModel resetPasswordUiModel;

    private TextView.OnEditorActionListener onEditorActionListener =
            (v, actionId, event) -> {
                // Every done action is consumed by returning true, even while interaction is
                // locked, so the TextView skips its default handling. Other actions return false
                // and pass through.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (isEnabledUserInteraction) {
                        onSubmitButtonClicked();
                    }
                    return true;
                }
                return false;
            };


    private ResetPasswordInteractor.Callback resetPasswordCallback
            = new ResetPasswordInteractor.Callback() {

        @Override
        public void onResetPasswordCompleted() {
            // Analytics are logged before the success view. showSuccessView raises the flag only
            // if the UI model already exists.
            delegate.logAnalyticsResetPasswordEvent();
            showSuccessView();
            enableUserInteraction(true);
        }

        @Override
        public void onResetPasswordFailed(IOException e) {
            // Built on each failure with the localized no-connection and timeout texts, which are
            // handed to the mapper together with an API error mapper.
            final IoExceptionMapper errorMapper = new IoExceptionMapper(new TcApiErrorMapper(),
                    getString(R.string.tc_localized_general_texts_no_internet_connection),
                    getString(R.string.tc_localized_error_request_timeout));

            delegate.showMessage(errorMapper.map(e));
            // Unlocking on failure lets the user correct the email and retry.
            enableUserInteraction(true);
        }

    };

    /**
     * Public constructor.
     *
     * @param pResources           Resources
     * @param pInteractorFactory   {@link InteractorFactory}
     * @param pConfigurationModel  {@link Api}
     * @param pResetUrl            ResetUrl
     * @param pEmail               Prefilled email
     * @param pDelegate            {@link ResetPasswordDelegate}
     */
    public ResetPasswordViewModel(@NonNull final Resources pResources,
                                  @NonNull final InteractorFactory pInteractorFactory,
                                  @NonNull final Api pConfigurationModel,
                                  @NonNull final String pResetUrl,
                                  @Nullable final String pEmail,
                                  @NonNull final ResetPasswordDelegate pDelegate
    ) {
        super(pResources);
        interactorFactory = pInteractorFactory;
        resetUrl = pResetUrl;
        delegate = pDelegate;
        emailViewModel = createEmailInputFieldViewModel(pEmail);

        // Input stays locked until localizations arrive. At this point no reset button exists yet,
        // so only the field and the flag change.
        enableUserInteraction(false);

        // This view model is the callback, so one of the two LocalizationsInteractor.Callback
        // methods below follows execute.
        localizationsInteractor = interactorFactory.getLocalizationsInteractor(this);
        localizationsInteractor.execute();
    }

    private TextInputViewModel createEmailInputFieldViewModel(final String pEmail) {
        // Prefilled with the given email, which may be null. The hint is set later, once localized
        // strings are loaded.
        TextInputFieldData inputFieldData = new TextInputFieldData(
                null,
                null,
                true,
                false,
                pEmail,
                null);
        inputFieldData.setContentDescription(R.string.tc_accessibility_forgot_password_email_field);
        inputFieldData.setFieldType(SingleInputFieldData.EMAIL_FIELD_TYPE);
        final TextInputViewModel viewModel = new TextInputViewModelImpl(inputFieldData, false);
        // The keyboard's done key leads to the same submit path as the reset button.
        viewModel.setOnEditorActionListener(onEditorActionListener);
        viewModel.setImeOptions(EditorInfo.IME_ACTION_DONE);
        return viewModel;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Unlocks the bound state, then cancels the localization request and any reset request
        // that is still running.
        enableUserInteraction(true);
        localizationsInteractor.cancel();
        if (resetPasswordInteractor != null) {
            resetPasswordInteractor.cancel();
        }
    }

    /*
     * LocalizationsInteractor.Callback
     */

    @Override
    public void onLocalizationsRetrieved(@NonNull LocalizationsModel model) {
        // The retrieved localizations are stored before any of the strings below are read.
        setLocalizations(model.getLocalizations());

        resetPasswordUiModel = new ResetPasswordUiModel.Builder()
                .noInternetText(getString(R.string.tc_localized_general_texts_no_internet_connection))
                .resetInfoText(getString(R.string.tc_localized_reset_password_info_text))
                .sentHeaderText(getString(R.string.tc_localized_reset_password_sent_text_header))
                .sentInfoText(getString(R.string.tc_localized_reset_password_sent_text))
                .build();

        emailViewModel.setHint(getString(R.string.tc_localized_reset_password_email));
        delegate.setTitle(getString(R.string.tc_localized_reset_password_header));
        // The buttons are built before enableUserInteraction(true), so that call can clear the new
        // reset button's progress state.
        createResetButtonViewModel();
        createOkButtonViewModel();
        enableUserInteraction(true);
        // notifyChange refreshes every bound property, including the text getters that have no
        // @Bindable id.
        notifyChange();
    }

    @Override
    public void onLocalizationsRetrievalFailed(Exception pError) {
        // On failure, input is unlocked but no buttons or UI model are created. The delegate
        // decides what happens next.
        Timber.w(pError);
        enableUserInteraction(true);
        delegate.onFail();
    }

    private void onSubmitButtonClicked() {
        // The keyboard is dismissed in every case. Being offline takes precedence over an empty
        // field; for example, offline with an empty field shows only the offline message.
        delegate.dismissKeyboard();

        if (!isOnline()) {
            delegate.showOfflineMessage();
        } else if (!TextUtils.isEmpty(getEmailText())) {
            // TextUtils.isEmpty rejects only null and "", so an email made of spaces is still
            // submitted.
            resetPassword(resetUrl, getEmailText());
        } else {
            delegate.showMessage(R.string.tc_localized_reset_password_empty_text_field_error);
        }
    }

    private void createResetButtonViewModel() {
        resetButtonViewModel = new ProgressButtonViewModel(
                getString(R.string.tc_localized_reset_password_button_text),
                getString(R.string.tc_localized_reset_password_button_clicktext),
                getResources().getString(R.string.tc_accessibility_forgot_password_button),
                view -> onSubmitButtonClicked());
        notifyPropertyChanged(BR.resetButtonViewModel);
    }

    private void createOkButtonViewModel() {
        okButtonViewModel = new ProgressButtonViewModel(getString(R.string.tc_localized_create_member_sent_ok_button_text),
                view -> delegate.closeScreen());
        notifyPropertyChanged(BR.okButtonViewModel);
    }

    private void resetPassword(final String resetUrl, final String pEmail) {
        // Locks input and puts the reset button into progress until one of the callbacks unlocks
        // it.
        enableUserInteraction(false);
        // The interactor is stored in a field so that onCleared can cancel it.
        resetPasswordInteractor = interactorFactory.getResetPasswordInteractor(resetUrl, resetPasswordCallback);
        resetPasswordInteractor.executeResetPassword(new ResetPasswordModel(pEmail));
    }

    @Nullable
    private String getEmailText() {
        // Converts the field's CharSequence to a String, or returns null when the field has no
        // text.
        return emailViewModel.getText() != null
                ? emailViewModel.getText().toString()
                : null;
    }

    private void enableUserInteraction(final boolean pEnable) {
        emailViewModel.setEnabled(pEnable);

        if (resetButtonViewModel != null) {
            // Progress is the inverse of enabled: unlocking hides it and locking shows it.
            resetButtonViewModel.setProgress(!pEnable);
        }

        isEnabledUserInteraction = pEnable;

        notifyPropertyChanged(BR.enabledUserInteraction);
    }

    private boolean isOnline() {
        return delegate.isOnline();
    }

    @Bindable
    public boolean isSuccessViewShown() {
        return isSuccessViewShown;
    }

    @Bindable
    public boolean isEnabledUserInteraction() {
        return isEnabledUserInteraction;
    }

    @NonNull
    public TextInputViewModel getEmailViewModel() {
        return emailViewModel;
    }

    @Bindable
    public ProgressButtonViewModel getResetButtonViewModel() {
        return resetButtonViewModel;
    }

    @Bindable
    public ProgressButtonViewModel getOkButtonViewModel() {
        return okButtonViewModel;
    }

    public String getNoInternetMessageText() {
        return resetPasswordUiModel != null ? resetPasswordUiModel.getNoInternetText() : null;
    }

    @Bindable
    public int getNoInternetMessageVisibility() {
        // Re-read from the delegate on each binding read. INVISIBLE keeps the message's layout
        // space, so the layout does not shift.
        return isOnline() ? View.INVISIBLE : View.VISIBLE;
    }

    public void applyOnlineState() {
        // Hosts call this when connectivity changes, so that binding re-reads the visibility.
        notifyPropertyChanged(BR.noInternetMessageVisibility);
    }

    public String getResetInfoText() {
        return resetPasswordUiModel != null ? resetPasswordUiModel.getResetInfoText() : null;
    }

    public String getSentHeaderText() {
        return resetPasswordUiModel != null ? resetPasswordUiModel.getSentHeaderText() : null;
    }

    public String getSentInfoText() {
        return resetPasswordUiModel != null ? resetPasswordUiModel.getSentInfoText() : null;
    }

    private void showSuccessView() {
        // A reset that completes before localizations arrive does not show the success view.
        if (resetPasswordUiModel == null) {
            return;
        }
        isSuccessViewShown = true;
        notifyPropertyChanged(BR.successViewShown);
    }

}
