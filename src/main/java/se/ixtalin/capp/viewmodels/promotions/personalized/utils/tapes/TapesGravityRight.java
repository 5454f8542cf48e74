/*
 * Tape layout for the right position: Gravity.RIGHT, aligned to the parent's right edge, not
 * centered, and with top padding, which the centered layout lacks.
 */
package se.ixtalin.capp.viewmodels.promotions.personalized.utils.tapes;

import android.view.Gravity;

public class TapesGravityRight implements TapesGravityInterface {
    @Override
    public boolean isPaddingTop() {
        return true;
    }

    @Override
    public int getGravity() {
        return Gravity.RIGHT;
    }

    @Override
    public boolean getCenterInParent() {
        return false;
    }

    @Override
    public boolean getAlignParentLeft() {
        return false;
    }

    @Override
    public boolean getAlignParentRight() {
        return true;
    }
}
