package se.ixtalin.capp.graphics;

/**
 * An abstract implementation of {@link DrawableClickListener}.
 * All methods are empty implementations of the respective click events.
 *
 */
public abstract class AbstractDrawableClickListener implements DrawableClickListener {

    /**
     * Subclasses override only the drawables they handle; clicks on the others are ignored.
     */
    @Override
    public void onLeftDrawableClick() {
    }

    @Override
    public void onTopDrawableClick() {
    }

    @Override
    public void onRightDrawableClick() {
    }

    @Override
    public void onBottomDrawableClick() {
    }

}
