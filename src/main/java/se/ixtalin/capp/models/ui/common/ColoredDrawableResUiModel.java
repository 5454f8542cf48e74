/*
 * Holds a drawable resource id together with a color resource id. Both are final and set once by
 * the constructor. The annotations let lint check that callers pass the right kind of resource.
 */
package se.ixtalin.capp.models.ui.common;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

public class ColoredDrawableResUiModel {
    private final int drawableRes;
    private final int colorRes;

    public ColoredDrawableResUiModel(@DrawableRes int drawableRes, @ColorRes int colorRes) {
        this.drawableRes = drawableRes;
        this.colorRes = colorRes;
    }

    @DrawableRes
    public int getDrawableRes() {
        return drawableRes;
    }

    @ColorRes
    public int getColorRes() {
        return colorRes;
    }
}
