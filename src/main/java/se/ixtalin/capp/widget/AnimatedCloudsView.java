/*
 * Shows a row of identical cloud images that scroll sideways on their own in a loop. init reads
 * the loop period and image from attributes, measures one image, and fills an inner horizontal row
 * with enough copies to cover the screen width plus one. startAnimation records a start time and
 * posts a runnable that keeps scrolling to a position derived from the elapsed time, and
 * stopAnimation removes that runnable.
 */
package se.ixtalin.capp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import se.ixtalin.capp.R;

public class AnimatedCloudsView extends HorizontalScrollView {

    private static final String TAG = "AnimatedCloudsView";

    /**
     * Length in milliseconds of one scroll loop, used when no attribute sets the period.
     */
    public static final int DEFAULT_ANIM_DURATION_MS = 40000;

    private int mAnimationDelayMs;
    /**
     * Elapsed-realtime timestamp taken in startAnimation, from which the runnable measures its
     * position.
     */
    private long mAnimationStart;
    private LinearLayout mInnerLinearLayout;
    private int mImageResource;

    private Runnable mAnimationRunnable = new Runnable() {

        @Override
        public void run() {
            // Position within the current loop as a fraction from 0 up to but not including 1;
            // with a 40000 ms period and 10000 ms elapsed, the fraction is 0.25.
            float frameRatio = ((SystemClock.elapsedRealtime() - mAnimationStart) % mAnimationDelayMs) / (float) (mAnimationDelayMs);
            // Scrolls at most one image width, so when the fraction wraps to 0 the view jumps back
            // onto an identical copy; a 400 px image at 0.25 gives scrollX 100.
            int scrollX = (int) (mInnerLinearLayout.getChildAt(0).getWidth() * frameRatio);
            scrollTo(scrollX, 0);
            // Reposts itself about every 10 ms until stopAnimation removes the callback.
            postDelayed(this, 10);
        }

    };

    public AnimatedCloudsView(Context context) {
        super(context);
        init(null, 0);
    }

    public AnimatedCloudsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public AnimatedCloudsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        if (attrs == null) {
            mAnimationDelayMs = DEFAULT_ANIM_DURATION_MS;
            mImageResource = R.drawable.clouds_back;
        } else {
            final TypedArray a = getContext().obtainStyledAttributes(
                    attrs, R.styleable.AnimatedCloudsView, defStyle, 0);

            mAnimationDelayMs = a.getInt(R.styleable.AnimatedCloudsView_tc_cloudsAnimationDelay, DEFAULT_ANIM_DURATION_MS);
            mImageResource = a.getResourceId(R.styleable.AnimatedCloudsView_tc_cloudsImage, R.drawable.clouds_back);

            a.recycle();
        }

        // Enable internals
        setFocusable(false);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        requestDisallowInterceptTouchEvent(true);

        // Calculate the correct amount of cloud clusters we will need for infinite scrolling an available width
        // Add some extra to avoid running out of scroll space
        int cloudImageWidth = getCloudImageWidth();
        // Copies needed to span the screen plus one spare, so scrolling by up to one image width
        // never shows empty space; a 1080 px screen with 400 px images gives ceil(2.7) + 1 = 4.
        int numItems = (int) Math.ceil(getResources().getDisplayMetrics().widthPixels / (float) cloudImageWidth) + 1;

        // Create cloud image views
        mInnerLinearLayout = new LinearLayout(getContext());
        mInnerLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        for (int i = 0; i < numItems; i++) {
            View child = createNewCloudImageView();
            mInnerLinearLayout.addView(child);
        }
        addView(mInnerLinearLayout);
    }

    private View createNewCloudImageView() {
        ImageView mCloudImageView = new ImageView(getContext());
        mCloudImageView.setImageResource(mImageResource);
        mCloudImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mCloudImageView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mCloudImageView.setAdjustViewBounds(true);
        return mCloudImageView;
    }

    /**
     * Measures a throwaway image view with the screen size as an upper bound, so the width is
     * known before any layout pass has run.
     */
    private int getCloudImageWidth() {
        View child = createNewCloudImageView();
        int widthSpec = View.MeasureSpec.makeMeasureSpec(getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.AT_MOST);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(getResources().getDisplayMetrics().heightPixels, View.MeasureSpec.AT_MOST);
        measureChild(child, widthSpec, heightSpec);
        return child.getMeasuredWidth();
    }

    public void startAnimation() {
        mAnimationStart = SystemClock.elapsedRealtime();
        post(mAnimationRunnable);
    }

    public void stopAnimation() {
        removeCallbacks(mAnimationRunnable);
    }

    /**
     * Consumes every touch without passing it on, so the user cannot scroll the row; only the
     * runnable moves it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Disallow scrolling
        return true;
    }
}
