/*
 * Holds the texts, icons and analytics screen ids for the three steps of the digital key opt-in
 * flow, and hands out the set that matches one chosen step. getFrom looks up every string for all
 * three steps, plus the general error strings, in one pass through the LocalizationManager.
 * Nothing in this class changes the step afterwards, so showing another step means building a new
 * model. Each step-dependent getter switches on the stored OptInState. PermissionNeeded and
 * Finished return their own values, and every other case returns the opt-in values.
 */
package se.ixtalin.capp.viewmodels.hotelkey;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import se.ixtalin.capp.R;
import se.ixtalin.capp.localization.LocalizationManager;

public class DigitalKeyOptInViewModel {

    /**
     * The getters match these constants by name in their switches; the declaration order has no
     * effect on the code.
     */
    public enum OptInState {
        OptIn, PermissionNeeded, Finished
    }

    @ColorRes
    private int mIconTint;

    @DrawableRes
    private int mOptInIcon;
    private String mOptInTitle;
    private String mOptInText;
    private String mOptInButtonText;
    private String mOptInAnalyticsScreenId;

    @DrawableRes
    private int mPermissionNeededIcon;
    private String mPermissionNeededTitle;
    private String mPermissionNeededText;
    private String mPermissionNeededButtonText;
    private String mPermissionNeededAnalyticsScreenId;

    @DrawableRes
    private int mFinishedIcon;
    private String mFinishedTitle;
    private String mFinishedText;
    private String mFinishedButtonText;
    private String mFinishedAnalyticsScreenId;

    private String mGeneralErrorTitle;
    private String mGeneralErrorText;
    private String mGeneralErrorKey;

    /**
     * Set only in getFrom. A null value is accepted there, but every switch-based getter would
     * then throw NullPointerException, because a Java switch on a null enum throws.
     */
    private OptInState mOptInState;

    /**
     * Builds a fully populated model. The strings for every state are looked up, even though only
     * one set is ever read, so the manager must be able to resolve every key listed here.
     */
    public static DigitalKeyOptInViewModel getFrom(final LocalizationManager manager, final OptInState optInState) {
        final DigitalKeyOptInViewModel model = new DigitalKeyOptInViewModel();

        model.mOptInState = optInState;

        //Common
        model.mIconTint = R.color.tc_color_splash_optinkey;

        //Opt in
        model.mOptInIcon = R.drawable.ic_building_door;
        model.mOptInTitle = manager.getStringForKey(R.string.tc_localized_digital_keys_opt_in_title);
        model.mOptInText = manager.getStringForKey(R.string.tc_localized_digital_keys_opt_in_text);
        model.mOptInButtonText = manager.getStringForKey(R.string.tc_localized_digital_keys_opt_in_button_text);

        //Permission needed
        model.mPermissionNeededIcon = R.drawable.ic_location_pin;
        model.mPermissionNeededTitle = manager.getStringForKey(R.string.tc_localized_digital_keys_access_request_location_title);
        model.mPermissionNeededText = manager.getStringForKey(R.string.tc_localized_digital_keys_access_request_location_text);
        model.mPermissionNeededButtonText = manager.getStringForKey(R.string.tc_localized_digital_keys_access_request_location_allow_button_text);

        //Finished
        model.mFinishedIcon = R.drawable.ic_building_door;
        model.mFinishedTitle = manager.getStringForKey(R.string.tc_localized_digital_keys_access_request_completion_title);
        model.mFinishedText = manager.getStringForKey(R.string.tc_localized_digital_keys_access_request_completion_text);
        model.mFinishedButtonText = manager.getStringForKey(R.string.tc_localized_digital_keys_access_request_completion_button_text);

        //General error
        model.mGeneralErrorTitle = manager.getStringForKey(R.string.tc_localized_digital_keys_opt_in_general_error_title);
        model.mGeneralErrorText = manager.getStringForKey(R.string.tc_localized_digital_keys_opt_in_general_error_text);
        // The analytics key reuses the error title resource, but reads it through
        // getAnalyticsStringForKey instead of the localized lookup used for the title.
        model.mGeneralErrorKey = manager.getAnalyticsStringForKey(R.string.tc_localized_digital_keys_opt_in_general_error_title);

        // Analytics screen ids
        model.mOptInAnalyticsScreenId = manager.getAnalyticsStringForKey(R.string.tc_screen_hotel_key_opt_in);
        model.mPermissionNeededAnalyticsScreenId = manager.getAnalyticsStringForKey(R.string.tc_screen_hotel_key_opt_in_request_access);
        model.mFinishedAnalyticsScreenId = manager.getAnalyticsStringForKey(R.string.tc_screen_hotel_key_opt_in_request_access_granted);

        return model;
    }

    /**
     * Each switch lists only PermissionNeeded and Finished. OptIn, and any other constant, falls
     * through to the opt-in value after the switch.
     */
    @DrawableRes
    public int getIcon() {
        switch (mOptInState) {
            case PermissionNeeded:
                return mPermissionNeededIcon;
            case Finished:
                return mFinishedIcon;
        }

        return mOptInIcon;
    }

    @ColorRes
    public int getIconTint() {
        return mIconTint;
    }

    /**
     * Returns true only in the Finished step; OptIn and PermissionNeeded both give false.
     */
    public boolean showCheckbox() {
        return mOptInState == OptInState.Finished;
    }

    public String getTitle() {
        switch (mOptInState) {
            case PermissionNeeded:
                return mPermissionNeededTitle;
            case Finished:
                return mFinishedTitle;
        }

        return mOptInTitle;
    }

    public String getText() {
        switch (mOptInState) {
            case PermissionNeeded:
                return mPermissionNeededText;
            case Finished:
                return mFinishedText;
        }

        return mOptInText;
    }

    public String getButtonText() {
        switch (mOptInState) {
            case PermissionNeeded:
                return mPermissionNeededButtonText;
            case Finished:
                return mFinishedButtonText;
        }

        return mOptInButtonText;
    }

    public String getAnalyticsScreenId() {
        switch (mOptInState) {
            case PermissionNeeded:
                return mPermissionNeededAnalyticsScreenId;
            case Finished:
                return mFinishedAnalyticsScreenId;
        }

        return mOptInAnalyticsScreenId;
    }

    public OptInState getOptInState() {
        return mOptInState;
    }

    public String getGeneralErrorTitle() {
        return mGeneralErrorTitle;
    }

    public String getGeneralErrorText() {
        return mGeneralErrorText;
    }

    public String getGeneralErrorKey() {
        return mGeneralErrorKey;
    }
}
