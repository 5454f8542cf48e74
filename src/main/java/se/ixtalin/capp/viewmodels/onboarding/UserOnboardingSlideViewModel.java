/*
 * Adapts one onboarding slide model for binding. It builds a styled title, passes the body text
 * and image URL through, and supplies the image loader plus fixed fallback and loading placeholder
 * drawables.
 */
package se.ixtalin.capp.viewmodels.onboarding;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;

import se.ixtalin.capp.R;
import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.models.ui.onboarding.UserOnboardingSlideUi;
import se.ixtalin.capp.util.SpannableUtil;

public class UserOnboardingSlideViewModel extends BaseObservable {

    /**
     * Token passed to the styling helper together with the title placeholder and the title line.
     */
    private static final String TITLE_TEMPLATE = "{{title-template}}";

    private final UserOnboardingSlideUi model;
    private final TcImageLoader imageLoader;

    public UserOnboardingSlideViewModel(@NonNull UserOnboardingSlideUi model, @NonNull TcImageLoader imageLoader) {
        this.model = model;
        this.imageLoader = imageLoader;
    }

    public TcImageLoader getImageLoader() {
        return imageLoader;
    }

    /**
     * The title placeholder and the title line each fall back to an empty string when null. They
     * then go to SpannableUtil with TITLE_TEMPLATE and the white bold heading style.
     */
    public CharSequence getTitle(Context context) {
        return SpannableUtil.applyStyleToString(context, R.style.tc_Text_Heading_White_Bold,
                model.getTitlePlaceholder() == null ? "" : model.getTitlePlaceholder(), TITLE_TEMPLATE,
                model.getTitleLine() != null ? model.getTitleLine() : "", null);
    }

    public String getBody() {
        return model.getBody();
    }

    public String getImageUrl() {
        return model.getImageUrl();
    }

    @DrawableRes
    public int getFallbackImage() {
        return R.drawable.tc_onboarding_fallback;
    }

    @DrawableRes
    public int getPlaceholderImage() {
        return R.drawable.tc_onboarding_shimmer;
    }
}
