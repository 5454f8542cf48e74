/*
 * An image view that scales its drawable to cover a height 1.5 times its own and shifts it
 * vertically as the view moves on screen, giving a parallax effect. onMeasure computes the scale
 * and a translate coefficient once per size change, caching the last size. onScrolling, called
 * through ScrollingViewListener, reads the view's screen position and applies scale plus offset as
 * the image matrix. unscheduleDrawable resets the cached size, so the next measure recomputes.
 */
package se.ixtalin.capp.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import se.ixtalin.capp.interfaces.ScrollingViewListener;

public class TcParallaxScrollingImageView extends AppCompatImageView implements ScrollingViewListener {
    /**
     * Extra fraction of the view's height the image is scaled to cover, and the factor in
     * translateCoefficient.
     */
    private final static float ITEM_PARALLAX_VALUE = 0.5f;

    private float translateCoefficient;
    private float currentImageScale = 1.0f;
    private float currentYPosition;
    private int previousMeasuredHeight;
    private int previousMeasuredWidth;
    final private int screenHeight;
    /**
     * Moves smaller than this many pixels are ignored, to avoid redrawing on tiny scroll steps.
     */
    private static final int SCROLL_DIFF_IGNORE = 5;


    public TcParallaxScrollingImageView(Context context) {
        this(context, null);
    }

    public TcParallaxScrollingImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TcParallaxScrollingImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setScaleType(ImageView.ScaleType.MATRIX);
        // Taken from the system display metrics once, at construction.
        screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    @Override
    public void unscheduleDrawable(Drawable who) {
        super.unscheduleDrawable(who);
        previousMeasuredHeight = 0;
        previousMeasuredWidth = 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final Drawable drawable = getDrawable();

        if (drawable == null) {
            previousMeasuredHeight = 0;
            previousMeasuredWidth = 0;
            return;
        }

        int measuredHeight = this.getMeasuredHeight();
        int measuredWidth = this.getMeasuredWidth();
        // The requestLayout below triggers another measure, and this cache check stops that from
        // repeating.
        if (measuredHeight == previousMeasuredHeight && measuredWidth == previousMeasuredWidth) {
            return;
        }

        previousMeasuredHeight = measuredHeight;
        previousMeasuredWidth = measuredWidth;

        // E.g. view 600 px tall on a 2000 px screen: 600 / 2000 * 0.5 = 0.15, so at screen y 1000
        // the offset is -150.
        translateCoefficient = measuredHeight / (float) screenHeight * ITEM_PARALLAX_VALUE;

        final int drawableWidth = drawable.getIntrinsicWidth();
        final int drawableHeight = drawable.getIntrinsicHeight();
        final float scaleWidth = measuredWidth / (float) drawableWidth;
        // E.g. view 400x300 with an 800x600 drawable: scaleWidth 0.5, scaleHeight 450 / 600 =
        // 0.75. The larger value, 0.75, gives a 600x450 image that covers the width and 1.5 times
        // the height.
        final float scaleHeight = (int) (measuredHeight * (1.f + ITEM_PARALLAX_VALUE)) / (float) drawableHeight;

        currentImageScale = Math.max(scaleWidth, scaleHeight);

        final Matrix matrix = new Matrix();
        matrix.postScale(currentImageScale, currentImageScale);
        setImageMatrix(matrix);

        requestLayout();
    }

    @Override
    public void onScrolling() {
        final int[] location = {0, 0};
        getLocationOnScreen(location);

        int currentYPosition = location[1];
        // Only positions from the top of the screen to its bottom move the image; elsewhere the
        // last offset stays.
        if (currentYPosition > screenHeight || currentYPosition < 0) {
            return;
        }
        if (Math.abs(this.currentYPosition - currentYPosition) < SCROLL_DIFF_IGNORE) {
            return;
        }
        this.currentYPosition = currentYPosition;
        // The image shifts up in proportion to the view's distance from the screen top, staying
        // within the extra height added in onMeasure.
        translateY(-currentYPosition * translateCoefficient);
    }

    private void translateY(float offset) {
        // The matrix is rebuilt from scale and offset each time, so offsets never accumulate.
        Matrix matrix = new Matrix();
        matrix.postScale(currentImageScale, currentImageScale);
        matrix.postTranslate(0, offset);
        setImageMatrix(matrix);
    }
}
