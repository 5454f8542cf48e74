/*
 * Defines the observable contract that a profile screen binds to. Its @Bindable getters expose
 * profile text, colours, styles and visibility, and its action methods take user input and
 * lifecycle events. Work that leaves the view model, such as navigation, dialogs and sending an
 * update, goes out through the nested ProfileDelegate, which also brings in progress and toolbar
 * handling. fetchData starts loading, and the getters show whatever has arrived so far.
 */
package se.ixtalin.capp.viewmodels.profile;

import androidx.annotation.ColorRes;
import androidx.annotation.FontRes;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.Observable;

import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.interfaces.ShowProgressDelegate;
import se.ixtalin.capp.interfaces.ToolbarDelegate;
import se.ixtalin.capp.models.ui.profile.ProfileFieldValue;
import se.ixtalin.capp.viewmodels.base.ArchViewModel;

public interface ProfileViewModel extends Observable, ArchViewModel {

    /**
     * Extend this delegate according to your needs.
     */
    interface ProfileDelegate extends ShowProgressDelegate, ToolbarDelegate {
        void onLogoutClick(String href);

        void showUpdateErrorDialog();

        /**
         * Carries one changed field and its new value at a time, paired with the URL the change is
         * sent to.
         */
        void sendProfileUpdateToServer(String switchSettingsUrl, ProfileFieldValue profileFieldValue);

        /**
         * nativeEdit chooses in-app editing over a web page, and href may be null when no link is
         * available.
         */
        void onEditClick(boolean nativeEdit, @Nullable String href);

        void onFeedbackClick();

        void onPrivacyPolicyClick(String href, String analyticsScreenId);
    }

    void fetchData();

    @ColorRes
    @Bindable
    int getEditButtonIconColor();

    @ColorRes
    @Bindable
    int getEditButtonAccessoryIconColor();

    @Bindable
    String getToolbarTitle();

    @Bindable
    String getProfileImageUrl();

    @Bindable
    String getFullName();

    @Bindable
    String getEmail();

    @Bindable
    String getDateOfBirthString();

    @Bindable
    String getPhoneNumber();

    @Bindable
    int getPrivacyPolicyVisibility();

    @Bindable
    boolean isEmailSwitchChecked();

    @Bindable
    boolean isEditEnabled();

    @Bindable
    boolean isNewsletterEnabled();

    @Bindable
    boolean isFeedbackEnabled();

    @Bindable
    TcImageLoader getImageLoader();

    @Bindable
    int getButtonTextStyle();

    void setOffline(boolean isOffline);

    /**
     * Records whether onResume should load the profile again; on its own it starts nothing.
     */
    void setShouldReload(boolean shouldReload);

    void onNewsletterSwitched(boolean isChecked);

    void onProfileUpdateFailed();

    void onFeedbackClick();

    void onPrivacyPolicyClick();

    void onLogoutClick();

    void onEditClick();

    @Bindable
    boolean isOffline();

    void showProgress();

    void hideProgress();

    void onResume();

    String getString(String key);

    @FontRes
    @Bindable
    int getCollapsingTitleTextFont();
}
