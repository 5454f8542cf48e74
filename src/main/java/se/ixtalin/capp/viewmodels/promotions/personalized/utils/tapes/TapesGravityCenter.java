/*
 * Tape layout for the centered position: Gravity.CENTER, centered in the parent, aligned to
 * neither parent edge and without top padding; the factory falls back to it.
 */
package se.ixtalin.capp.viewmodels.promotions.personalized.utils.tapes;

import android.view.Gravity;

public class TapesGravityCenter implements TapesGravityInterface {
    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public boolean getCenterInParent() {
        return true;
    }

    @Override
    public boolean getAlignParentLeft() {
        return false;
    }

    @Override
    public boolean getAlignParentRight() {
        return false;
    }

    @Override
    public boolean isPaddingTop() { return false; }
}
