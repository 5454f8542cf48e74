/*
 * Tape layout for the left position: Gravity.LEFT, aligned to the parent's left edge, not
 * centered, and with top padding, which the centered layout lacks.
 */
package se.ixtalin.capp.viewmodels.promotions.personalized.utils.tapes;

import android.view.Gravity;

public class TapesGravityLeft implements TapesGravityInterface {
    @Override
    public boolean isPaddingTop() {
        return true;
    }

    @Override
    public int getGravity() {
        return Gravity.LEFT;
    }

    @Override
    public boolean getCenterInParent() {
        return false;
    }

    @Override
    public boolean getAlignParentLeft() {
        return true;
    }

    @Override
    public boolean getAlignParentRight() {
        return false;
    }
}
