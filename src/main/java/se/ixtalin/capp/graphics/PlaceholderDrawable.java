/*
 * Paints a solid rectangle of one color. Its width is picked at random each time its bounds
 * change, somewhere between a minimum share of the bounds and their full width. It has no
 * intrinsic size, so it takes whatever bounds its host sets.
 */
package se.ixtalin.capp.graphics;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Random;

/**
 * Filled <tt>Drawable</tt> without any intrinsic dimensions.
 */
public class PlaceholderDrawable extends Drawable {

    private static final Random random = new Random();

    private final Paint paint = new Paint();

    private final float widthInPercent;

    /**
     * @param color fill color
     * @param widthInPercent width factor in range [0,1]
     */
    public PlaceholderDrawable(@ColorInt int color, float widthInPercent) {
        this.paint.setColor(color);
        // Both ends of the range are allowed. A value of 1 always keeps the full width, which is
        // what the single-argument constructor uses.
        if (widthInPercent < 0f || widthInPercent > 1f) {
            throw new IllegalArgumentException("widthInPercent must be in range [0,1]");
        }
        this.widthInPercent = widthInPercent;
    }

    public PlaceholderDrawable(@ColorInt int color) {
        this(color, 1f);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // Randomize the right edge between the minimum width and the full width
        int minRight = (int) (bounds.left + bounds.width() * widthInPercent);
        int right = bounds.right;
        float factor = random.nextFloat();
        // Narrows the passed Rect in place, and draw then fills that narrowed Rect. Example: left
        // 0, right 200 and widthInPercent 0.5 give minRight 100; a factor of 0.25 yields 50 + 75 =
        // 125.
        bounds.right = (int) (right * factor + minRight * (1f - factor));
        super.onBoundsChange(bounds);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        canvas.drawRect(getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }


}
