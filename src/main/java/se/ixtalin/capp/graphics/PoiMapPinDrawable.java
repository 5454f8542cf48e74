/*
 * Wraps a pin drawable in a ScaleDrawable anchored at the bottom center, where the level sets both
 * its drawn size and the anchor point it reports for placement. With a scale of 1, LEVEL_NORMAL
 * (5000) draws it at half size and LEVEL_FOCUSED (10000) at full size.
 */
package se.ixtalin.capp.graphics;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ScaleDrawable;
import android.view.Gravity;

import se.ixtalin.capp.util.Util;

public class PoiMapPinDrawable extends ScaleDrawable {

    public static final int LEVEL_NORMAL = 5000;
    public static final int LEVEL_BLURRED = 5000;
    public static final int LEVEL_FOCUSED = 10000;

    public static final int ALPHA_NORMAL = 255;
    public static final int ALPHA_FOCUSED = 255;
    public static final int ALPHA_BLURRED = 178;

    public static final float ANCHOR_X_BLURRED = 0.43f;
    public static final float ANCHOR_X_FOCUSED = 0.36f;

    public static final float ANCHOR_Y_BLURRED = 0.95500004f;
    public static final float ANCHOR_Y_FOCUSED = 273f/300f;

    public static final float LEVEL_RATIO = 2.0f;

    public PoiMapPinDrawable(Drawable drawable) {
        this(drawable, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 1.0f, 1);

        setLevel(LEVEL_NORMAL);
        setAlpha(ALPHA_NORMAL);
    }

    private PoiMapPinDrawable(Drawable drawable, int gravity, float scaleWidth, float scaleHeight) {
        super(drawable, gravity, scaleWidth, scaleHeight);
    }

    public PointF getAnchorPoint() {

        PointF anchorPoint = new PointF();
        // Hands the current level and the normal-to-focused level range to Util.map, together with
        // the blurred and focused anchor fractions, in one call per axis.
        anchorPoint.x = Util.map(getLevel(), LEVEL_NORMAL, LEVEL_FOCUSED, ANCHOR_X_BLURRED, ANCHOR_X_FOCUSED);
        anchorPoint.y = Util.map(getLevel(), LEVEL_NORMAL, LEVEL_FOCUSED, ANCHOR_Y_BLURRED, ANCHOR_Y_FOCUSED);

        return anchorPoint;

    }


}
