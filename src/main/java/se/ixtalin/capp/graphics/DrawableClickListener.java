package se.ixtalin.capp.graphics;

/**
 * Listener for handling clicks on one of the leading, top, trailing, or bottom compound drawables.
 *
 */
public interface DrawableClickListener {

    /**
     * Handles a click event on the left drawable of a TextView.
     */
    void onLeftDrawableClick();

    /**
     * Handles a click event on the top drawable of a TextView.
     */
    void onTopDrawableClick();

    /**
     * Handles a click event on the right drawable of a TextView.
     */
    void onRightDrawableClick();

    /**
     * Handles a click event on the bottom drawable of a TextView.
     */
    void onBottomDrawableClick();

}
