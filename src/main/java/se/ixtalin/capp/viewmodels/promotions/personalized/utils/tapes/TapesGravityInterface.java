/*
 * Tape layout settings: gravity, parent alignment flags and whether to pad the top.
 */
package se.ixtalin.capp.viewmodels.promotions.personalized.utils.tapes;

public interface TapesGravityInterface {
    int getGravity();

    boolean getCenterInParent();

    boolean getAlignParentLeft();

    boolean getAlignParentRight();

    boolean isPaddingTop();
}
