/*
 * Drives the profile screen. It first loads localizations and feature flags, then the profile,
 * maps that profile to a UI model, and fires data-binding change events so the bound getters
 * re-read it. Profile getters return null or false until the first profile arrives, because
 * profileUiModel starts out null. User actions either change local state and ask the delegate to
 * send it, as the newsletter switch does, or hand the relevant link straight to the delegate. The
 * offline flag sets edit colours and button style and shows or hides an alert bar.
 */
package se.ixtalin.capp.viewmodels.profile;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.FontRes;
import androidx.annotation.NonNull;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capi.models.features.FeaturesModel;
import se.ixtalin.capp.BR;
import se.ixtalin.capp.R;
import se.ixtalin.capp.helpers.DateFormatManager;
import se.ixtalin.capp.helpers.ShowProgressHandler;
import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.interactor.FeaturesAndLocalizationsInteractor;
import se.ixtalin.capp.interactor.InteractorFactory;
import se.ixtalin.capp.interactor.ProfileInteractor;
import se.ixtalin.capp.interfaces.AlertBarDelegate;
import se.ixtalin.capp.messages.AlertBarMessage;
import se.ixtalin.capp.models.business.profile.ProfileModel;
import se.ixtalin.capp.models.ui.mapper.UiMapper;
import se.ixtalin.capp.models.ui.profile.ProfileFieldValue;
import se.ixtalin.capp.models.ui.profile.ProfileUiModel;
import se.ixtalin.capp.models.ui.profile.SingleInputFieldData;
import se.ixtalin.capp.models.ui.toolbar.ToolbarConfig;
import se.ixtalin.capp.viewmodels.LocalizationViewModel;

import timber.log.Timber;

/**
 * @see ProfileViewModel
 */
public class ProfileViewModelImpl extends LocalizationViewModel implements ProfileViewModel,
        FeaturesAndLocalizationsInteractor.Callback, ProfileInteractor.Callback {

    private final ProfileDelegate delegate;
    private final AlertBarDelegate alertBarDelegate;
    private final ShowProgressHandler showProgressHandler;
    private final UiMapper<ProfileModel, ProfileUiModel> mapper;
    private final TcImageLoader imageLoader;
    private final DateFormatManager dateFormatManager;
    private final String analyticsScreenId;

    /**
     * Stays null until the first successful profile load, which is why every profile getter and
     * action checks it first; each reload replaces it whole.
     */
    private ProfileUiModel profileUiModel;
    private FeaturesAndLocalizationsInteractor featuresAndLocalizationsInteractor;
    private ProfileInteractor profileInteractor;

    /**
     * Set from feature flags; combined with per-profile data in isEditEnabled and
     * isNewsletterEnabled rather than read on their own.
     */
    private boolean feedbackEnabled;
    private boolean newsletterEnabled;
    private boolean editEnabled;
    /**
     * Set from outside and read only in onResume, where it decides whether the profile is fetched
     * again.
     */
    private boolean shouldReload;
    private boolean isOffline;

    /**
     * Resource IDs fixed in the constructor; the colour getters choose between the enabled and
     * disabled pair based on isOffline alone.
     */
    @ColorRes
    private int editButtonIconColorEnabled;
    @ColorRes
    private int editButtonIconColorDisabled;
    @ColorRes
    private int editButtonAccessoryIconColorEnabled;
    @ColorRes
    private int editButtonAccessoryIconColorDisabled;

    public ProfileViewModelImpl(TcImageLoader imageLoader, Resources resources,
                                InteractorFactory interactorFactory, DateFormatManager dateFormatManager,
                                @NonNull UiMapper<ProfileModel, ProfileUiModel> mapper, ProfileDelegate delegate,
                                AlertBarDelegate alertBarDelegate, String analyticsScreenId) {
        super(resources);
        this.imageLoader = imageLoader;
        this.dateFormatManager = dateFormatManager;
        this.mapper = mapper;
        this.delegate = delegate;
        this.alertBarDelegate = alertBarDelegate;
        this.analyticsScreenId = analyticsScreenId;

        // The handler wraps the same delegate, so progress shown here reaches the delegate's
        // ShowProgressDelegate side.
        this.showProgressHandler = new ShowProgressHandler(delegate);
        // Passing this registers the view model as callback, so both onLocalizations... and
        // onProfileModel... methods below are driven by these interactors.
        this.featuresAndLocalizationsInteractor = interactorFactory.getFeaturesAndLocalizationsInteractor(this);
        this.profileInteractor = interactorFactory.getProfileInteractor(this);

        editButtonIconColorEnabled = R.color.tc_djuret_color_pesca;
        editButtonIconColorDisabled = R.color.tc_djuret_color_black_l4;
        editButtonAccessoryIconColorEnabled = R.color.tc_djuret_color_black_l1;
        editButtonAccessoryIconColorDisabled = R.color.tc_djuret_color_black_l4;
    }

    @Override
    public void fetchData() {
        featuresAndLocalizationsInteractor.execute();
    }

    @Override
    public void onLocalizationsAndFeaturesRetrieved(LocalizationsModel localizations,
                                                    FeaturesModel featuresModel) {
        // Localizations are stored before the title is looked up, so the getString call just below
        // already resolves against the new texts.
        setLocalizations(localizations.getLocalizations());
        updateTitle(getString(R.string.tc_localized_member_profile_title));
        // Feedback stays off when the feedback block is absent, so the inner model is read only
        // when it exists.
        feedbackEnabled = featuresModel.feedback != null
                && featuresModel.getFeedbackFeaturesModel().isProfileEnabled();
        // When the member profile block is missing, editEnabled and newsletterEnabled keep their
        // earlier values, which are false on a first load.
        if (featuresModel.memberProfileFeaturesModel != null) {
            editEnabled = featuresModel.memberProfileFeaturesModel.isEditEnabled();
            newsletterEnabled = featuresModel.memberProfileFeaturesModel.isNewsletterEnabled();
        }

        // Only properties that do not depend on the profile model are refreshed here; profile
        // fields are refreshed later by notifyChange.
        notifyPropertyChanged(BR.offline);
        notifyPropertyChanged(BR.editButtonIconColor);
        notifyPropertyChanged(BR.editButtonAccessoryIconColor);
        notifyPropertyChanged(BR.collapsingTitleTextFont);
        notifyPropertyChanged(BR.feedbackEnabled);
        notifyPropertyChanged(BR.buttonTextStyle);
        notifyPropertyChanged(BR.imageLoader);
        // The profile fetch is chained after localizations so that the placeholder and greeting
        // strings used when it arrives are localized; onResume passes true, this first load passes
        // false.
        profileInteractor.execute(false);
    }

    @Override
    public void onLocalizationsAndFeaturesRetrievalFailed(Exception e) {
        // A missing localization set is treated as fatal; the exception propagates from the
        // callback instead of leaving the screen half set up.
        throw new IllegalStateException("Can't retrieve localizations!", e);
    }

    @Override
    public void onProfileModelRetrieved(@NonNull ProfileModel profileModel) {
        // Each retrieval builds a fresh UI model, so a local change such as a toggled newsletter
        // switch is replaced by the retrieved value.
        profileUiModel = mapper.map(profileModel);

        profileUiModel.setToolbarTitle(getString(R.string.tc_localized_member_profile_welcome_message_title_placeholder),
                getString(R.string.tc_localized_member_profile_greeting_title));

        // The date of birth is formatted with a localized pattern resource and stored on the
        // model, so the getter returns ready-to-show text.
        String formatted =
                dateFormatManager.getFormattedDate(
                        R.string.tc_dateformat_date_of_birth, profileUiModel.getDateOfBirth());
        profileUiModel.setDateOfBirthString(formatted);

        // Every profile getter reads profileUiModel, so all bindings are refreshed at once instead
        // of each property being named.
        notifyChange();
    }

    @Override
    public void onProfileModelRetrievalFailed(Exception e) {
        // not fatal error we ignore for now
        Timber.d(e);
    }

    @Override
    public void onResume() {
        // No reload happens unless setShouldReload(true) was called earlier; the flag is not
        // cleared here, so later resumes reload again.
        if (shouldReload) {
            profileInteractor.execute(true);
        }
    }

    @Override
    public boolean isOffline() {
        return isOffline;
    }

    @Override
    public int getEditButtonIconColor() {
        return isOffline ? editButtonIconColorDisabled : editButtonIconColorEnabled;
    }

    @Override
    public int getEditButtonAccessoryIconColor() {
        return isOffline ? editButtonAccessoryIconColorDisabled : editButtonAccessoryIconColorEnabled;
    }

    @Override
    public String getToolbarTitle() {
        return profileUiModel == null ? null : profileUiModel.getToolbarTitle();
    }

    @Override
    public String getProfileImageUrl() {
        return profileUiModel == null ? null : profileUiModel.getProfileImageUrl();
    }

    @Override
    public String getFullName() {
        return profileUiModel == null ? null : profileUiModel.getFullName();
    }

    @Override
    public String getEmail() {
        return profileUiModel == null ? null : profileUiModel.getEmail();
    }

    @Override
    public String getDateOfBirthString() {
        return profileUiModel == null ? null : profileUiModel.getDateOfBirthString();
    }

    @Override
    public String getPhoneNumber() {
        return profileUiModel == null ? null : profileUiModel.getPhoneNumber();
    }

    @Override
    public int getPrivacyPolicyVisibility() {
        // For example, a loaded profile with a null privacy policy href gives View.GONE, and the
        // same result applies before any profile has loaded.
        return profileUiModel == null || profileUiModel.getPrivacyPolicyHref() == null
                ? View.GONE : View.VISIBLE;
    }

    @Override
    public boolean isEmailSwitchChecked() {
        return profileUiModel != null && profileUiModel.getEmailSwitchChecked();
    }

    @Override
    public void setOffline(boolean isOffline) {
        this.isOffline = isOffline;
        if (isOffline) {
            // If the localized message is empty, no alert bar is shown, but the offline state and
            // dependent bindings still update below.
            String internetConnectionMessage = getString(R.string.tc_localized_general_texts_no_internet_connection);
            if (!TextUtils.isEmpty(internetConnectionMessage)) {
                // Not cancelable, so the bar stays until setOffline(false) calls hideAlertBar.
                AlertBarMessage alertBarMessage = new AlertBarMessage.Builder(AlertBarMessage.Style.Error)
                        .setTitle(internetConnectionMessage)
                        .setCancelable(false)
                        .build();
                alertBarDelegate.showAlertBar(alertBarMessage);
            }
        } else {
            alertBarDelegate.hideAlertBar();
        }
        notifyPropertyChanged(BR.offline);
        notifyPropertyChanged(BR.buttonTextStyle);
        notifyPropertyChanged(BR.editButtonIconColor);
        notifyPropertyChanged(BR.editButtonAccessoryIconColor);
    }

    @Override
    public boolean isEditEnabled() {
        // Needs both the feature flag and the profile's own editable flag; before the profile
        // loads this is false even if the feature is on.
        return editEnabled && profileUiModel != null && profileUiModel.isEditable();
    }

    @Override
    public boolean isNewsletterEnabled() {
        // Newsletter control is offered only for profiles using native edit, on top of the feature
        // flag.
        return newsletterEnabled && profileUiModel != null && profileUiModel.isNativeEdit();
    }

    @Override
    public boolean isFeedbackEnabled() {
        return feedbackEnabled;
    }

    @Override
    public TcImageLoader getImageLoader() {
        return imageLoader;
    }

    @Override
    public int getButtonTextStyle() {
        return isOffline() ? R.style.tc_Text_ButtonInfo_Disabled : R.style.tc_Text_ButtonInfo;
    }

    @FontRes
    @Override
    public int getCollapsingTitleTextFont() {
        return R.font.tc_font_bold;
    }

    @Override
    public void setShouldReload(boolean shouldReload) {
        this.shouldReload = shouldReload;
    }

    @Override
    public void onNewsletterSwitched(boolean isChecked) {
        // Only a real change acts, so re-binding the same checked state sends no duplicate update.
        if (profileUiModel != null && profileUiModel.getEmailSwitchChecked() != isChecked) {
            // The local state changes first; with no edit href, the switch moves but nothing is
            // sent.
            profileUiModel.setEmailSwitchChecked(isChecked);
            if (profileUiModel.getEditAccountHref() != null) {
                delegate.sendProfileUpdateToServer(profileUiModel.getEditAccountHref(),
                        new ProfileFieldValue(SingleInputFieldData.NEWSLETTER_FIELD_TYPE, String.valueOf(isChecked)));
            }
        }
    }

    @Override
    public void onProfileUpdateFailed() {
        // Reloading replaces profileUiModel, which brings the switch back to the server's state
        // before the error dialog is shown.
        profileInteractor.execute(false);
        delegate.showUpdateErrorDialog();
    }

    @Override
    public void onFeedbackClick() {
        delegate.onFeedbackClick();
    }

    @Override
    public void onPrivacyPolicyClick() {
        // Passes null when no profile has loaded yet; the screen id goes along unchanged from
        // construction.
        delegate.onPrivacyPolicyClick(profileUiModel == null ? null : profileUiModel.getPrivacyPolicyHref(), analyticsScreenId);
    }

    @Override
    public void onLogoutClick() {
        delegate.onLogoutClick(profileUiModel == null ? null : profileUiModel.getLogoutHref());
    }

    @Override
    public void onEditClick() {
        // Native edit uses the account edit href, otherwise the web edit href; with no profile
        // loaded this gives false and null.
        boolean isNativeEdit = profileUiModel != null && profileUiModel.isNativeEdit();
        String href = isNativeEdit ? profileUiModel.getEditAccountHref() :
                profileUiModel == null ? null : profileUiModel.getWebEditAccountHref();
        delegate.onEditClick(isNativeEdit, href);
    }

    @Override
    public void showProgress() {
        // The show and hide calls move a shared counter in opposite directions, so each
        // showProgress should be paired with one hideProgress.
        showProgressHandler.incrementProgress();
    }

    @Override
    public void hideProgress() {
        showProgressHandler.decrementProgress();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Cancels both interactors once the view model is cleared, as their callbacks point back
        // at this instance.
        featuresAndLocalizationsInteractor.cancel();
        profileInteractor.cancel();
    }

    private void updateTitle(String title) {
        // Rebuilds the delegate's current toolbar config with only the title changed, so its other
        // settings carry over.
        ToolbarConfig toolbarConfig = delegate.getToolbarConfig().toBuilder()
                .title(title).build();
        delegate.updateToolBar(toolbarConfig);
    }
}
