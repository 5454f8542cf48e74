/*
 * Contract every booking panel row view model fulfils for data binding: texts, backgrounds,
 * visibilities, icon and color resource ids, sort order, selected codes, click handling and
 * shimmer state. SELECTED_ARG is the key string the rows pass to the delegate along with their
 * selection. The default isSameItemAs matches rows by getType alone, though
 * AbstractBookingPanelItemViewModel and the dummy row replace it with a class-based check.
 */
package se.ixtalin.capp.viewmodels.bookingpanel.item;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import java.util.List;

import se.ixtalin.capp.animation.AnimationState;
import se.ixtalin.capp.interfaces.ItemViewHolderInterface;

public interface BaseBookingPanelItemViewModel extends ItemViewHolderInterface {

    String SELECTED_ARG = "selected_values";
    @Override
    int getType();

    String getTitle();

    String getValue();

    String getInfoMessage();

    Drawable getTitleItemBackground();

    Drawable getTextItemBackground();

    int getValueVisibility();

    int getInfoMessageVisibility();

    int getOrder();

    /**
     * Wildcard type because each row kind keeps codes of its own type, such as strings or Guests,
     * and the dummy returns null.
     */
    List<?> getSelectedCodes();

    @DrawableRes
    int getIcon();

    @ColorRes
    int getIconTint();

    @ColorRes
    int getInfoMessageTextColor();

    void onClick(View view);

    ObservableField<AnimationState> getShimmerAnimationState();
    void startShimmerAnimation();
    void stopShimmerAnimation();

    String getAnalyticsScreenId();

    @Override
    default boolean isSameItemAs(@Nullable ItemViewHolderInterface other) {
        return other != null && getType() == other.getType();
    }
}
