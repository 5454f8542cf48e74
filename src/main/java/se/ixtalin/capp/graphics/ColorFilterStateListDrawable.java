/*
 * Tints one drawable with a color chosen from the current view state. Every state entry holds the
 * same drawable, so only the color filter set in refreshState changes what is seen. State changes
 * reach onStateChange, which recomputes the filter before the superclass picks its entry, and
 * subclasses override refreshState to add other inputs.
 */
package se.ixtalin.capp.graphics;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;

/**
 * Base class for StateListDrawables that apply color filters defined by their state. Implementers
 * can override {@link #refreshState(int[])} to change the behaviour of the internal state calculation.
 *
 */

public class ColorFilterStateListDrawable extends StateListDrawable {

    protected int mDefaultColor;
    private int mPressedColor;
    private int mDisabledColor;

    /**
     * Mutates the drawable first so the tint set here does not spread to other drawables sharing
     * its constant state; a null drawable throws.
     */
    public ColorFilterStateListDrawable(Drawable drawable, int defaultColor, int pressedColor, int disabledColor) {
        //noinspection ConstantConditions
        drawable.mutate();
        mDefaultColor = defaultColor;
        mPressedColor = pressedColor;
        mDisabledColor = disabledColor;

        final int[] enabledPressed = new int[] { android.R.attr.state_pressed };
        final int[] enabledFocused = new int[] { android.R.attr.state_focused };
        final int[] enabledSelected = new int[] { android.R.attr.state_selected };
        final int[] disabled = new int[] { -android.R.attr.state_enabled };

        // Entries are matched in the order they are added, so the wildcard added last catches any
        // state the four specific sets miss.
        addState(enabledPressed, drawable);
        addState(enabledFocused, drawable);
        addState(enabledSelected, drawable);
        addState(disabled, drawable);

        // All other states use the same drawable
        addState(StateSet.WILD_CARD, drawable);
    }

    @Override
    protected boolean onStateChange(int[] stateSet) {
        refreshState(stateSet);
        return super.onStateChange(stateSet);
    }

    protected void refreshState(int[] stateSet) {
        boolean pressed = false;
        // Automatically treat missing states as not enabled
        boolean enabled = true;
        // Pressed, focused and selected all count as pressed; the flag named enabled stays true
        // only when state_enabled is absent, so it marks a disabled view.
        for (int state : stateSet) {
            if (state == android.R.attr.state_pressed ||
                    state == android.R.attr.state_focused ||
                    state == android.R.attr.state_selected) {
                pressed = true;
            } else if (state == android.R.attr.state_enabled) {
                enabled = false;
            }
        }

        // Pressed wins even on a disabled view. Example: {state_enabled, state_pressed} gives
        // mPressedColor, {state_enabled} gives mDefaultColor, and an empty set gives
        // mDisabledColor.
        if (pressed) {
            super.setColorFilter(mPressedColor, PorterDuff.Mode.SRC_IN);
        } else if (enabled) {
            super.setColorFilter(mDisabledColor, PorterDuff.Mode.SRC_IN);
        } else {
            super.setColorFilter(mDefaultColor, PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public boolean isStateful() {
        return true;
    }

}
