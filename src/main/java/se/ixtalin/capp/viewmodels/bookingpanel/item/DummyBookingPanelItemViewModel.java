/*
 * Placeholder row that stands in for a real booking panel item, with no text, no icon and a hidden
 * info message. Its title and value areas are drawn by PlaceholderDrawable in the color given to
 * the constructor. Its shimmer state starts at STOP and is flipped like a real row's. It reports
 * the DUMMY type, but its isSameItemAs accepts any row built on AbstractBookingPanelItemViewModel,
 * so a loaded row can take over its slot.
 */
package se.ixtalin.capp.viewmodels.bookingpanel.item;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import java.util.List;

import se.ixtalin.capp.R;
import se.ixtalin.capp.animation.AnimationState;
import se.ixtalin.capp.graphics.PlaceholderDrawable;
import se.ixtalin.capp.interfaces.BookingPanelViewModelDelegate;
import se.ixtalin.capp.interfaces.ItemViewHolderInterface;

public class DummyBookingPanelItemViewModel implements BaseBookingPanelItemViewModel {

    /**
     * Passed to PlaceholderDrawable as its width fraction; the title placeholder gets the larger
     * value, 0.8 against 0.5 for the text.
     */
    private static final float TITLE_POSSIBLE_MIN_WIDTH_IN_PERCENT = 0.8f;
    private static final float TEXT_POSSIBLE_MIN_WIDTH_IN_PERCENT = 0.5f;

    private final @ColorInt int itemBackgroundColor;
    /**
     * Starts at STOP, so a bound view has a defined state before start is ever called.
     */
    private ObservableField<AnimationState> shimmerAnimationState = new ObservableField<>(AnimationState.STOP);

    public DummyBookingPanelItemViewModel(@ColorInt int itemBackgroundColor) {
        this.itemBackgroundColor = itemBackgroundColor;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getValue() {
        return null;
    }

    @Override
    public String getInfoMessage() {
        return null;
    }

    @Override
    public Drawable getTitleItemBackground() {
        // A new drawable is built on every call; nothing is cached between bindings.
        return new PlaceholderDrawable(itemBackgroundColor, TITLE_POSSIBLE_MIN_WIDTH_IN_PERCENT);
    }

    @Override
    public Drawable getTextItemBackground() {
        return new PlaceholderDrawable(itemBackgroundColor, TEXT_POSSIBLE_MIN_WIDTH_IN_PERCENT);
    }

    @Override
    public int getValueVisibility() {
        return View.VISIBLE;
    }

    @Override
    public int getInfoMessageVisibility() {
        return View.GONE;
    }

    @Override
    public int getOrder() {
        // Reports 0 for every dummy, so dummies do not sort apart from one another by order.
        return 0;
    }

    @Override
    public List<?> getSelectedCodes() {
        // Callers gathering codes from all rows have to allow for null here.
        return null;
    }

    @Override
    public ObservableField<AnimationState> getShimmerAnimationState() {
        return shimmerAnimationState;
    }

    @Override
    public void startShimmerAnimation() {
        shimmerAnimationState.set(AnimationState.START);
    }

    @Override
    public void stopShimmerAnimation() {
        shimmerAnimationState.set(AnimationState.STOP);
    }

    @Override
    public int getIcon() {
        // Zero is not a valid Android resource id, so both the icon and the tint resolve to no
        // resource.
        return 0;
    }

    @Override
    public int getIconTint() {
        return 0;
    }

    @Override
    public int getInfoMessageTextColor() {
        return R.color.tc_djuret_color_mirtillo;
    }

    @Override
    public void onClick(View view) {
        // Dummy view. Do nothing here.
    }

    @Override
    public int getType() {
        return BookingPanelViewModelDelegate.DUMMY;
    }

    @Override
    public boolean isSameItemAs(@Nullable ItemViewHolderInterface other) {
        // The same rule as in AbstractBookingPanelItemViewModel, so matching holds in both
        // directions between a dummy and a loaded row.
        return other instanceof AbstractBookingPanelItemViewModel ||
                other instanceof DummyBookingPanelItemViewModel;
    }

    @Override
    public String getAnalyticsScreenId() {
        return null;
    }
}
