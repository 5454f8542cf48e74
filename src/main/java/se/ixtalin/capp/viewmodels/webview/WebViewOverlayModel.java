/*
 * Holds the content and visibility of an overlay placed over a web view. Instances come only from
 * the three static factories: a waiting state with a progress bar, a failure state with a warning
 * image and a button, and a hidden state. The private constructor presets empty texts and the
 * delivery image, and each factory then overrides what its state needs. The getters turn the
 * stored flags into view visibilities and dimension resources.
 */
package se.ixtalin.capp.viewmodels.webview;

import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;

import se.ixtalin.capp.R;
import se.ixtalin.capp.localization.LocalizationManager;

/**
 * A view model for the WebView Overlay View.
 */
public class WebViewOverlayModel {
    /**
     * Compared against the button text in getButtonVisibility to tell whether a caption was set.
     */
    private static final String EMPTY_STRING = "";

    private String mTitle;
    private String mDescription;
    @DrawableRes
    private int mImageResId;
    @ColorRes
    private int mImageTintColor;
    private String mButtonText;
    private View.OnClickListener mButtonClickListener;
    private int mProgressBarVisibility;
    /**
     * Defaults to hidden; only the shown and fail factories make the overlay visible.
     */
    private int mVisibility = View.GONE;
    /**
     * Selects which padding dimension resources the image padding getters return.
     */
    private boolean mAddImagePadding;

    /**
     * Private so that models are created only through the factories, which all start from these
     * defaults.
     */
    private WebViewOverlayModel() {
        // Preset fields with default values
        mTitle = EMPTY_STRING;
        mDescription = EMPTY_STRING;
        mImageResId = R.drawable.tc_ic_boardingpass_delivery;
        mImageTintColor = R.color.tc_djuret_color_pesca;
        mAddImagePadding = false;
        mButtonText = EMPTY_STRING;
        mProgressBarVisibility = View.GONE;
    }

    public static WebViewOverlayModel getOverlayShownModel(final LocalizationManager localizationManager) {
        final WebViewOverlayModel model = new WebViewOverlayModel();
        model.mVisibility = View.VISIBLE;

        model.mAddImagePadding = false;
        model.mImageResId = R.drawable.tc_ic_boardingpass_delivery;
        model.mImageTintColor = R.color.tc_djuret_color_pesca;
        model.mTitle = localizationManager.getStringForKey(R.string.tc_localized_boarding_pass_waiting_view_title_positive);
        model.mDescription = localizationManager.getStringForKey(R.string.tc_localized_boarding_pass_waiting_view_sub_title_positive);
        // No listener or button text is set here, so getButtonVisibility reports the button as
        // gone while the progress bar runs.
        model.mProgressBarVisibility = View.VISIBLE;

        return model;
    }

    public static WebViewOverlayModel getOverlayFailModel(final LocalizationManager localizationManager, final View.OnClickListener clickListener) {
        final WebViewOverlayModel model = new WebViewOverlayModel();
        model.mVisibility = View.VISIBLE;

        // Extra image padding applies only to the warning image of this failure state.
        model.mAddImagePadding = true;
        model.mImageResId = R.drawable.tc_ic_user_interface_warning_alert_custom;
        model.mImageTintColor = R.color.tc_djuret_color_anguria;
        model.mTitle = localizationManager.getStringForKey(R.string.tc_localized_boarding_pass_waiting_view_title_negative);
        model.mDescription = localizationManager.getStringForKey(R.string.tc_localized_boarding_pass_waiting_view_sub_title_negative);
        model.mButtonText = localizationManager.getStringForKey(R.string.tc_localized_boarding_pass_waiting_view_button_return_to_checkin);
        // The button appears only if this listener is non-null and the localized caption is not
        // empty.
        model.mButtonClickListener = clickListener;
        model.mProgressBarVisibility = View.GONE;

        return model;
    }

    public static WebViewOverlayModel getHiddenModel() {
        final WebViewOverlayModel model = new WebViewOverlayModel();
        // Keeps the default empty texts and the delivery image; only the visibilities matter for
        // the hidden state.
        model.mProgressBarVisibility = View.GONE;
        model.mVisibility = View.GONE;

        return model;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDescription() {
        return mDescription;
    }

    public int getImageResId() {
        return mImageResId;
    }

    public int getImageTintColor() {
        return mImageTintColor;
    }

    /**
     * Returns a dimension resource id, which still has to be resolved to pixels, not a pixel size.
     */
    public @DimenRes int getImageTopPadding() {
        return mAddImagePadding ? R.dimen.tc_margin_xxsmall : R.dimen.tc_margin_zero;
    }

    public @DimenRes int getImageBottomPadding() {
        return mAddImagePadding ? R.dimen.tc_margin_small : R.dimen.tc_margin_zero;
    }

    public int getButtonVisibility() {
        // Both conditions are needed: a model without a listener, or one with an empty caption,
        // hides the button. A null caption is not equal to the empty string, so it counts as set.
        return mButtonClickListener != null && !EMPTY_STRING.equals(mButtonText) ? View.VISIBLE : View.GONE;
    }

    public View.OnClickListener getButtonClickListener() {
        return mButtonClickListener;
    }

    public String getButtonText() {
        return mButtonText;
    }

    public int getProgressBarVisibility() {
        return mProgressBarVisibility;
    }

    public int getVisibility() {
        return mVisibility;
    }
}
