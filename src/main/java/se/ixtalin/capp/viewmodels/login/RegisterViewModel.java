/*
 * Drives a member-registration form for data binding: it loads localizations, features and login
 * data through a login interactor, then fills in field hints, buttons and a terms text with
 * clickable links. The constructor disables input and starts the load. onLocalizationLoadCompleted
 * sets the title, hints and buttons, and onAllDataLoadCompleted maps the models, builds the
 * features manager and terms text and re-enables input. createMember runs from the send button or
 * the Done key; it validates the form, then a create-member interactor sends the request and its
 * callback re-enables input and shows success or a mapped error. All screen actions go out through
 * Delegate.
 */
package se.ixtalin.capp.viewmodels.login;

import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import java.io.IOException;
import java.util.regex.Pattern;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capi.models.features.FeaturesModel;
import se.ixtalin.capi.volley.TcErrorInterface;
import se.ixtalin.capp.BR;
import se.ixtalin.capp.R;
import se.ixtalin.capp.features.FeaturesManager;
import se.ixtalin.capp.interactor.CreateNewMemberInteractor;
import se.ixtalin.capp.interactor.InteractorFactory;
import se.ixtalin.capp.interactor.LoginModelInteractor;
import se.ixtalin.capp.models.business.login.CreateMemberJoinedModel;
import se.ixtalin.capp.models.business.login.CreateNewMemberModel;
import se.ixtalin.capp.models.business.login.LoginModel;
import se.ixtalin.capp.models.business.mapper.IoExceptionMapper;
import se.ixtalin.capp.models.business.mapper.TcApiErrorMapper;
import se.ixtalin.capp.models.ui.common.LinkUiModel;
import se.ixtalin.capp.models.ui.login.CreateMemberUiModel;
import se.ixtalin.capp.models.ui.login.LoginUiModel;
import se.ixtalin.capp.models.ui.mapper.UiMapper;
import se.ixtalin.capp.models.ui.profile.SingleInputFieldData;
import se.ixtalin.capp.models.ui.profile.TextInputFieldData;
import se.ixtalin.capp.util.SpannableUtil;
import se.ixtalin.capp.viewmodels.LocalizationViewModel;
import se.ixtalin.capp.viewmodels.ProgressButtonViewModel;
import se.ixtalin.capp.viewmodels.profile.edit.PasswordInputViewModelImpl;
import se.ixtalin.capp.viewmodels.profile.edit.TextInputViewModel;
import se.ixtalin.capp.viewmodels.profile.edit.TextInputViewModelImpl;

import timber.log.Timber;

public class RegisterViewModel extends LocalizationViewModel implements LoginModelInteractor.Callback {
    /**
     * Placeholder tokens in the localized terms text; updateTermsAndConditionsText replaces each
     * with an HTML anchor from the matching link model, or with an empty string when that link is
     * null.
     */
    private static final String PLACEHOLDER_TERMS_AND_CONDITIONS = "{{terms-and-conditions}}";
    private static final String PLACEHOLDER_PRIVACY_POLICY = "{{privacy-policy}}";
    @NonNull
    private final Delegate delegate;
    @NonNull
    private final InteractorFactory interactorFactory;
    private LoginModelInteractor loginModelInteractor;
    private UiMapper<LoginModel, LoginUiModel> loginModelUiMapper;
    private UiMapper<CreateMemberJoinedModel, CreateMemberUiModel> createMemberUiMapper;
    /**
     * Null until onAllDataLoadCompleted maps the login model; createMember returns at once while
     * it is null.
     */
    private LoginUiModel loginUiModel;
    private CreateMemberUiModel createMemberUiModel;
    /**
     * Null until all data is loaded; the visibility getters treat null as GONE.
     */
    private FeaturesManager featuresManager;
    /**
     * Both button view models stay null until onLocalizationLoadCompleted creates them, so their
     * getters can return null before then.
     */
    private ProgressButtonViewModel sentButtonViewModel;
    private ProgressButtonViewModel okButtonViewModel;
    @NonNull
    private final TextInputViewModel emailViewModel;
    @NonNull
    private final TextInputViewModel passwordViewModel;
    @NonNull
    private final TextInputViewModel confirmPasswordViewModel;
    /**
     * Drives the no-internet message visibility, and createMember reads it at call time to block
     * sending while offline.
     */
    private boolean isOnline;
    private boolean acceptedTermsAndConditions;
    private CharSequence termsAndConditionsText;
    /**
     * Set to true by fadeInSuccessView after a successful creation and never reset here.
     */
    private boolean animateCreateMemberForm;
    @Nullable
    private CreateNewMemberInteractor createNewMemberInteractor;
    /**
     * False from construction until the load completes, and again while a create request is in
     * flight.
     */
    private boolean isEnabledUserInteraction;
    /**
     * Shared by all three fields. Returning true for Done consumes the key even when input is
     * disabled. Returning false for other actions, such as Next, leaves the framework's default
     * handling, which moves focus to the next field.
     */
    private TextView.OnEditorActionListener onEditorActionListener = (v, actionId, event) -> {
        // Check ime option for Enter press
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Start create member only when user interaction is enabled
            if (isEnabledUserInteraction) {
                createMember();
            }
            return true;
        }
        return false;
    };

    public RegisterViewModel(@NonNull Resources resources, @NonNull InteractorFactory interactorFactory, @NonNull UiMapper<LoginModel,
            LoginUiModel> loginModelUiMapper, @NonNull UiMapper<CreateMemberJoinedModel, CreateMemberUiModel> createMemberUiMapper, boolean isOnline,
                               @Nullable String email, @NonNull Delegate delegate) {
        super(resources);
        this.interactorFactory = interactorFactory;
        // Passes this view model as the callback, so load results arrive in the overridden on…
        // methods below.
        loginModelInteractor = interactorFactory.getLoginModelInteractor(this);
        this.loginModelUiMapper = loginModelUiMapper;
        this.createMemberUiMapper = createMemberUiMapper;
        this.isOnline = isOnline;
        this.delegate = delegate;
        // Initialise field view models with user interaction disabled
        // It will be enabled once data was loaded (loginModel, loginUIModel, createMemberUiModel)
        emailViewModel = createEmailInputFieldViewModel(email);
        passwordViewModel = createPasswordInputFieldViewModel();
        confirmPasswordViewModel = createConfirmPasswordInputFieldViewModel();
        // Called before the send button exists, so only the fields and password toggles are
        // disabled here.
        enableUserInteraction(false);
        // Starts the load; results come back through the callback methods below.
        loginModelInteractor.execute();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        loginModelInteractor.cancel();
        // Cancel also the create member interactor
        if (createNewMemberInteractor != null) {
            createNewMemberInteractor.cancel();
        }
    }

    @Override
    public void onLocalizationLoadCompleted(LocalizationsModel localizationsModel) {
        setLocalizations(localizationsModel.getLocalizations());
        delegate.setTitle(getString(R.string.tc_localized_create_member_header));
        // Buttons are created here rather than in the constructor because their labels come from
        // getString.
        createSentButtonViewModel();
        createOkButtonViewModel();
        emailViewModel.setHint(getString(R.string.tc_localized_create_member_email_help_text));
        passwordViewModel.setHint(getString(R.string.tc_localized_create_member_password_help_text));
        confirmPasswordViewModel.setHint(getString(R.string.tc_localized_create_member_confirm_password_help_text));
        // A full notifyChange also refreshes hints and texts that have no @Bindable property of
        // their own.
        notifyChange();
    }

    @Override
    public void onAllDataLoadCompleted(LocalizationsModel localizationsModel, FeaturesModel featuresModel, LoginModel loginModel) {
        // If the mapping yields null, or featuresModel is null, nothing below runs and input stays
        // disabled.
        loginUiModel = loginModelUiMapper.map(loginModel);
        if (loginUiModel != null && featuresModel != null) {
            // Pairs the create-member data with the localizations so the mapper can produce the
            // form texts and regexps.
            createMemberUiModel = createMemberUiMapper.map(new CreateMemberJoinedModel(loginModel.getCreateMemberModel(), localizationsModel));
            // Without a password regexp the email field is the last field of the form
            if (!registerWithPassword()) {
                emailViewModel.setImeOptions(EditorInfo.IME_ACTION_DONE);
            }
            featuresManager = new FeaturesManager(featuresModel);
            // Must follow the mapping above, because the terms text is built from
            // createMemberUiModel.
            updateTermsAndConditionsText();
            // Enable user interaction after all data are loaded correctly
            enableUserInteraction(true);
            notifyChange();
        }
    }

    @Override
    public void onFail(Exception exception) {
        // Load failures are only logged; nothing here re-enables input, so the form stays
        // disabled.
        Timber.e(exception);
    }

    private TextInputViewModel createEmailInputFieldViewModel(String email) {
        TextInputFieldData data = new TextInputFieldData(null, null,
                true, false, email, null);
        data.setContentDescription(R.string.tc_accessibility_registration_email_field);
        data.setFieldType(SingleInputFieldData.EMAIL_FIELD_TYPE);
                
        final TextInputViewModel viewModel = new TextInputViewModelImpl(data, false);
        viewModel.setOnEditorActionListener(onEditorActionListener);
        // Starts as Next; onAllDataLoadCompleted switches it to Done when there is no password
        // regexp, because the email field is then the last field.
        viewModel.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        return viewModel;
    }

    private TextInputViewModel createPasswordInputFieldViewModel() {
        TextInputFieldData data = new TextInputFieldData(null, null,
                true, false, null, null);
        data.setContentDescription(R.string.tc_accessibility_login_email_password_field);
        // Both password fields use PasswordInputViewModelImpl, which is why enableUserInteraction
        // can toggle their visibility icons.
        final TextInputViewModel viewModel = new PasswordInputViewModelImpl(data);
        viewModel.setOnEditorActionListener(onEditorActionListener);
        viewModel.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        return viewModel;
    }

    private TextInputViewModel createConfirmPasswordInputFieldViewModel() {
        TextInputFieldData data = new TextInputFieldData(null, null,
                true, false, null, null);
        data.setContentDescription(R.string.tc_accessibility_registration_confirm_password_field);
        final TextInputViewModel viewModel = new PasswordInputViewModelImpl(data);
        viewModel.setOnEditorActionListener(onEditorActionListener);
        // Done on the last field, so pressing Enter there reaches createMember through the shared
        // listener.
        viewModel.setImeOptions(EditorInfo.IME_ACTION_DONE);
        return viewModel;
    }

    private void createSentButtonViewModel() {
        // Takes the label and clicked text from getString and the accessibility text straight from
        // resources; a click runs the same createMember as the Done key.
        sentButtonViewModel = new ProgressButtonViewModel(getString(R.string.tc_localized_create_member_button_text),
                getString(R.string.tc_localized_create_member_button_click_text),
                getResources().getString(R.string.tc_accessibility_registration_button),
                new ProgressButtonViewModel.OnClickListener() {
                    @Override
                    public void onButtonClick(View view) {
                        createMember();
                    }
                });
        notifyPropertyChanged(BR.sentButtonViewModel);
    }

    private void createOkButtonViewModel() {
        // The OK button only asks the delegate to close the screen.
        okButtonViewModel = new ProgressButtonViewModel(getString(R.string.tc_localized_create_member_sent_ok_button_text),
                new ProgressButtonViewModel.OnClickListener() {
                    @Override
                    public void onButtonClick(View view) {
                        delegate.closeScreen();
                    }
                });
        notifyPropertyChanged(BR.okButtonViewModel);
    }

    /**
     * These text getters return null until createMemberUiModel has been mapped.
     */
    public String getCreateMemberInfoText() {
        return createMemberUiModel != null ? createMemberUiModel.getCreateMemberInfoText() : null;
    }

    public String getAcceptTermsConditionsText() {
        return createMemberUiModel != null ? createMemberUiModel.getAcceptTermsConditionsText() : null;
    }

    public String getSentHeaderText() {
        return createMemberUiModel != null ? createMemberUiModel.getSentHeaderText() : null;
    }

    public String getSentInfoText() {
        return createMemberUiModel != null ? createMemberUiModel.getSentInfoText() : null;
    }

    public String getNoInternetMessageText() {
        return createMemberUiModel != null ? createMemberUiModel.getNoInternetText() : null;
    }

    @Bindable
    public int getNoInternetMessageVisibility() {
        // INVISIBLE rather than GONE keeps the message's layout space reserved while online.
        return isOnline ? View.INVISIBLE : View.VISIBLE;
    }

    @Bindable
    public int getTermsAndConditionVisibility() {
        return featuresManager != null && featuresManager.showCreateMemberTermsAndConditions() ? View.VISIBLE : View.GONE;
    }

    public CharSequence getTermsAndConditionsText() {
        return termsAndConditionsText;
    }

    public MovementMethod getMovementMethod() {
        // LinkMovementMethod lets the ClickableSpans in the terms text receive taps inside a
        // TextView.
        return LinkMovementMethod.getInstance();
    }

    @Bindable
    public ProgressButtonViewModel getSentButtonViewModel() {
        return sentButtonViewModel;
    }

    @Bindable
    public ProgressButtonViewModel getOkButtonViewModel() {
        return okButtonViewModel;
    }

    @Bindable
    public int getTermsAndConditionsCheckBoxVisibility() {
        return featuresManager != null && featuresManager.showCreateMemberCheckbox() ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public boolean getAcceptedTermsAndConditions() {
        return acceptedTermsAndConditions;
    }

    /**
     * createMember reads this flag only when the features manager shows the terms checkbox.
     */
    public void setAcceptedTermsAndConditions(boolean acceptedTermsAndConditions) {
        this.acceptedTermsAndConditions = acceptedTermsAndConditions;
        notifyPropertyChanged(BR.acceptedTermsAndConditions);
    }

    @NonNull
    public TextInputViewModel getEmailViewModel() {
        return emailViewModel;
    }

    @NonNull
    public TextInputViewModel getPasswordViewModel() {
        return passwordViewModel;
    }

    @NonNull
    public TextInputViewModel getConfirmPasswordViewModel() {
        return confirmPasswordViewModel;
    }

    @Bindable
    public boolean getAnimateCreateMemberForm() {
        return animateCreateMemberForm;
    }

    @Bindable
    public boolean isEnabledUserInteraction() {
        return isEnabledUserInteraction;
    }

    /**
     * Input and the send button's progress are opposite: enabled=false disables every field, hides
     * the password toggles and sets setProgress(true) so the button shows its busy state.
     */
    private void enableUserInteraction(boolean enabled) {
        emailViewModel.setEnabled(enabled);
        passwordViewModel.setEnabled(enabled);
        passwordViewModel.setPasswordToggleVisible(enabled);
        confirmPasswordViewModel.setEnabled(enabled);
        confirmPasswordViewModel.setPasswordToggleVisible(enabled);
        // sentButtonViewModel is null when called from the constructor
        if (sentButtonViewModel != null) {
            sentButtonViewModel.setProgress(!enabled);
        }
        isEnabledUserInteraction = enabled;
        // The notification is sent even when the value has not changed.
        notifyPropertyChanged(BR.enabledUserInteraction);
    }

    @Nullable
    private String getEmailText() {
        // Returns null when the field has no text; TextUtils.isEmpty in createMember treats that
        // null as empty.
        return emailViewModel.getText() != null ? emailViewModel.getText().toString() : null;
    }

    @Nullable
    private String getPasswordText() {
        return passwordViewModel.getText() != null ? passwordViewModel.getText().toString() : null;
    }

    @Nullable
    private String getConfirmPasswordText() {
        return confirmPasswordViewModel.getText() != null ? confirmPasswordViewModel.getText().toString() : null;
    }

    /**
     * Only the message visibility is refreshed; createMember reads isOnline again on each attempt.
     */
    public void setOnline(boolean online) {
        isOnline = online;
        notifyPropertyChanged(BR.noInternetMessageVisibility);
    }

    /**
     * Password mode depends on the presence of a password regexp, not on a feature flag; before
     * mapping it returns false, so the password fields are GONE.
     */
    private boolean registerWithPassword() {
        return createMemberUiModel != null && createMemberUiModel.getPasswordRegExp() != null;
    }

    public int getPasswordFieldVisibility() {
        return registerWithPassword() ? View.VISIBLE : View.GONE;
    }

    @NonNull
    private String buildHref(LinkUiModel linkUiModel) {
        if (linkUiModel == null) {
            return "";
        }
        return "<a href=\"" + linkUiModel.getHref() + "\">" + linkUiModel.getTitle() + "</a>";
    }

    /**
     * Swaps the URLSpan for a ClickableSpan over the same range and flags, so a tap goes to
     * delegate.onLinkClick instead of the URLSpan's own handling. Start, end and flags must be
     * read before removeSpan, because a removed span no longer reports its position.
     */
    private void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(View view) {
                delegate.onLinkClick(span.getURL());
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }

    private void createMemberSuccess() {
        // Logs the analytics event first, then starts the success animation.
        delegate.logAnalyticsCreateMemberEvent();
        fadeInSuccessView();
    }

    private void fadeInSuccessView() {
        animateCreateMemberForm = true;
        notifyPropertyChanged(BR.animateCreateMemberForm);
    }

    private void sendCreateMemberRequest(@Nullable String createMemberHref, String email, @Nullable String password) {
        // Without a create-member link it returns silently: input stays enabled and no error is
        // shown.
        if (createMemberHref == null) {
            return;
        }
        // Disabling input first means Done presses are ignored by the listener while the request
        // is in flight.
        enableUserInteraction(false);
        // A fresh interactor is created for each request and kept so onCleared can cancel it.
        createNewMemberInteractor = interactorFactory.getCreateNewMemberInteractor(createMemberHref, createMemberCallback);
        final CreateNewMemberModel createNewMemberModel = new CreateNewMemberModel(email, password);
        createNewMemberInteractor.executeCreateMember(createNewMemberModel);
    }

    private CreateNewMemberInteractor.Callback createMemberCallback = new CreateNewMemberInteractor.Callback() {
        @Override
        public void onCreateMemberCompleted() {
            // Input is re-enabled before the success view fades in, which also clears the button's
            // progress state.
            enableUserInteraction(true);
            createMemberSuccess();
        }

        @Override
        public void onCreateMemberFailed(IOException exception) {
            enableUserInteraction(true);
            // The mapper is built with the localized no-internet and timeout texts and turns the
            // exception into a TcErrorInterface for the matching showError overload.
            final IoExceptionMapper ioExceptionMapper = new IoExceptionMapper(new TcApiErrorMapper(),
                    getString(R.string.tc_localized_general_texts_no_internet_connection),
                    getString(R.string.tc_localized_error_request_timeout));
            delegate.showError(ioExceptionMapper.map(exception));
        }
    };

    private void updateTermsAndConditionsText() {
        if (createMemberUiModel == null) {
            return;
        }

        // The localized text is fetched with an empty format argument, then each placeholder
        // becomes an anchor. For example, "Accept {{terms-and-conditions}} and {{privacy-policy}}"
        // with a terms link titled T at h and no privacy link becomes "Accept <a href="h">T</a>
        // and ".
        String textForButton = getString(R.string.tc_localized_create_member_terms_and_conditions_text, "")
                .replace(PLACEHOLDER_TERMS_AND_CONDITIONS, buildHref(createMemberUiModel.getTermsAndConditionsLink()))
                .replace(PLACEHOLDER_PRIVACY_POLICY, buildHref(createMemberUiModel.getPrivacyPolicyLink()));
        // fromHtml turns each anchor into a URLSpan, which the loop below replaces with
        // delegate-routed click spans.
        final SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(SpannableUtil.fromHtml(textForButton));
        URLSpan[] spans = spannableBuilder.getSpans(0, textForButton.length(), URLSpan.class);
        for (URLSpan urlSpan : spans) {
            makeLinkClickable(spannableBuilder, urlSpan);
        }
        termsAndConditionsText = spannableBuilder;
        // Refreshes the terms visibility; the text itself is refreshed by the caller's
        // notifyChange.
        notifyPropertyChanged(BR.termsAndConditionVisibility);
    }

    /**
     * Checks run in a fixed order: data loaded, online, terms accepted, email present, email
     * regexp, then password regexp and confirmation. The first failing check shows its error and
     * stops.
     */
    private void createMember() {
        if (loginUiModel == null) {
            return;
        }
        delegate.dismissKeyboard();
        if (!isOnline) {
            delegate.showOfflineMessage();
            return;
        }
        // Acceptance is required only when the features manager shows the checkbox.
        if (featuresManager.showCreateMemberCheckbox() && !acceptedTermsAndConditions) {
            delegate.showError(R.string.tc_localized_create_member_accept_terms_and_conditions_error_message);
            return;
        }
        if (TextUtils.isEmpty(getEmailText())) {
            delegate.showError(R.string.tc_localized_create_member_empty_field_error);
            return;
        }

        // Pattern.matches must match the whole string, so the regexp "[a-z]+@x" rejects "a@xy". A
        // null or empty regexp skips the check.
        if (createMemberUiModel != null && !TextUtils.isEmpty(createMemberUiModel.getEmailRegExp()) &&
                !Pattern.matches(createMemberUiModel.getEmailRegExp(), getEmailText())) {
            delegate.showError(R.string.tc_localized_create_member_email_error_message);
            return;
        }

        if (registerWithPassword()) {
            // A null password fails whenever a non-empty regexp is set.
            if (createMemberUiModel != null && !TextUtils.isEmpty(createMemberUiModel.getPasswordRegExp()) &&
                    (getPasswordText() == null || !Pattern.matches(createMemberUiModel.getPasswordRegExp(), getPasswordText()))) {
                delegate.showError(R.string.tc_localized_create_member_password_error_message);
                return;
            }
            // TextUtils.equals treats two nulls as equal, so two empty password fields pass this
            // check.
            if (!TextUtils.equals(getPasswordText(), getConfirmPasswordText())) {
                delegate.showError(R.string.tc_localized_create_member_confirm_password_error_message);
                return;
            }
            sendCreateMemberRequest(getCreateMemberHref(), getEmailText(), getPasswordText());
        } else {
            // Email-only registration sends a null password.
            sendCreateMemberRequest(getCreateMemberHref(), getEmailText(), null);
        }
    }

    @Nullable
    private String getCreateMemberHref() {
        // Returns null when the login model has no create-member link; sendCreateMemberRequest
        // then does nothing.
        return loginUiModel != null && loginUiModel.getCreateMemberLink() != null ? loginUiModel.getCreateMemberLink().getHref() : null;
    }

    /**
     * Screen-side actions that this view model requests. The two showError overloads take either a
     * mapped API error or a string resource id.
     */
    public interface Delegate {

        void closeScreen();

        void setTitle(String title);

        void logAnalyticsCreateMemberEvent();

        void dismissKeyboard();

        void showOfflineMessage();

        void showError(TcErrorInterface tcErrorInterface);

        void showError(int errorMessageId);

        void onLinkClick(String href);
    }
}
