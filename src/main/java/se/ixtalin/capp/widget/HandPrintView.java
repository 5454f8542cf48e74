/*
 * Hand icon with three soft white rings that grow outward in a repeating pulse, plus fade-in and
 * fade-out helpers. onLayout fixes the center and the largest radius. onDraw derives each ring's
 * radius and opacity from the time elapsed since construction, then schedules its own next frame.
 */
package se.ixtalin.capp.widget;

import android.animation.Animator;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import se.ixtalin.capp.R;
import se.ixtalin.capp.animation.SimpleAnimatorListener;
import se.ixtalin.capp.util.Util;

public class HandPrintView extends AppCompatImageView {

    private static final String TAG = HandPrintView.class.getSimpleName();
    public static final int FADE_DURATION_MS = 500;
    /**
     * Phase shifts in milliseconds within one 3000 ms cycle; at the start the rings sit at 0, 20
     * and 60 percent of their growth.
     */
    private static final int[] mCircleTimeOffsets = new int[]{0, 600, 1800};
    private static final int INVALIDATE_DELAY = 1000 / 60; // around 60 FPS

    private static final int CIRCLE_ANIMATION_DURATION = 3000;
    private int mCircleStrokeWidth;
    Point mCenterPoint;

    Paint mPaint;
    int mMinCircleRadius;
    int mMaxCircleRadius;
    long mAnimationStartTime;

    public HandPrintView(Context context) {
        super(context);
        init();
    }

    public HandPrintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HandPrintView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mCenterPoint = new Point();
        setImageResource(R.drawable.ic_hand);
        // Software layer so that the blur mask filter on the ring paint is drawn.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        int padding = Util.dipToPixels(getContext(),30);
        setPadding(padding, padding, padding, padding);
        mPaint = new Paint();
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setMaskFilter(new BlurMaskFilter(2, BlurMaskFilter.Blur.NORMAL));
        mPaint.setAntiAlias(true);

        mCircleStrokeWidth = Util.dipToPixels(getContext(), 1);
        mPaint.setStrokeWidth(Util.dipToPixels(getContext(), 2));

        mAnimationStartTime = SystemClock.elapsedRealtime();
        // Rings start at a third of the icon's intrinsic height.
        mMinCircleRadius = getDrawable().getIntrinsicHeight() / 3;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mCenterPoint.set(getWidth() / 2, getHeight() / 2);
        // The largest ring reaches half the view width minus twice the one-dip value, just inside
        // the edge.
        mMaxCircleRadius = getWidth() / 2 - mCircleStrokeWidth * 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final long time = SystemClock.elapsedRealtime() - mAnimationStartTime;

        for (int curTimeOffset : mCircleTimeOffsets) {
            long curTime = (time + curTimeOffset) % CIRCLE_ANIMATION_DURATION;
            float progress = Util.map(curTime, 0, CIRCLE_ANIMATION_DURATION, 0, 1f);

            int radius = (int) Util.map(progress, 0, 1, mMinCircleRadius, mMaxCircleRadius);
            // The opacity curve is 0 at the start and end of a ring's growth and 1 halfway
            // through; progress 0.2 gives 1 - 0.36 = 0.64.
            float alphaProgress = (float) (1 - Math.pow(((progress - 0.5f) * 2), 2));
            // Scaled to 0..255 and capped at 96 so the rings stay faint; 0.64 gives 163, which is
            // capped to 96.
            int alpha = (int) Util.clamp(alphaProgress * 255, 0, 96);
            mPaint.setAlpha(alpha);

            canvas.drawCircle(mCenterPoint.x, mCenterPoint.y, radius, mPaint);
        }
        // Drawn after the rings, so the icon sits on top of them.
        super.onDraw(canvas);
        // Keeps the pulse running by asking for a redraw about every 16 ms.
        postInvalidateDelayed(INVALIDATE_DELAY);
    }

    public void show() {
        setVisibility(VISIBLE);
        clearAnimation();
        setAlpha(0f);
        // Clearing the listener keeps an earlier hide's listener from setting the view gone when
        // this fade ends.
        animate().alpha(1f).setDuration(FADE_DURATION_MS).setListener(null);
    }

    public void hide() {
        animate().alpha(0f)
                .setDuration(FADE_DURATION_MS)
                .setListener(new SimpleAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The listener is removed so that later animations started through
                        // animate() do not hide the view again.
                        animate().setListener(null);
                        setVisibility(GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        // A cancelled fade-out only drops the listener and leaves the view
                        // visible.
                        animate().setListener(null);
                    }
                });
    }

}
