package se.ixtalin.capp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import se.ixtalin.capp.R;

/**
 * SlideUpView decorates its child view and acts as a "sliding drawer".
 * By default the slideable view is placed in its collapsed state. The user can either
 * uncollapse the view dragging a handle area at the top of the view upwards, or simple
 * click on it and it will slide upwards to the anchor point.
 *
 * SlideUpView is initially collapsed, if the drag handle area is dragged upwards it becomes
 * anchored. If it is dragged further upwards it becomes fully expanded. Clicking on the drag
 * handle area expands a collapsed panel to the anchor point and collapses an anchored or
 * expanded panel.
 *
 * Only one child view is allowed.
 */
public class SlideUpView extends FrameLayout {

    /**
     * Static tag; no statement in this class reads it.
     */
    private static final String TAG = "SlideUpView";

    private enum SlideState {
        /** The drag handle area of the slideable view is being dragged */
        DRAGGING,

        /** Slideable view is expanded (fully dragged upwards) */
        EXPANDED,

        /** Slideable view is collapsed (base/root view) */
        COLLAPSED,

        /** Slideable view is anchored */
        ANCHORED,

        /** Slideable view is hidden */
        HIDDEN
    };

    /** True until the next layout pass, which then derives the slide offset from the slide state. */
    private boolean mFirstLayout = true;

    /**
     * 0 is collapsed, 1 is fully expanded and below 0 is hidden. It is derived from the child's
     * top less the top padding as 1 - top / mSlideRange, so with a range of 1000 and no top
     * padding a top of 250 gives 0.75.
     */
    private float mSlideOffset;
    /**
     * Vertical distance the child can travel: measured height minus vertical padding minus the
     * handle height. For example, 1200 - (0 + 0 + 200) = 1000.
     */
    private int mSlideRange;
    private View mSlideableView;
    private View mDragView;
    private SlideState mSlideState = SlideState.COLLAPSED;

    private int mDragViewResId;
    private int mDragViewHeight;

    /** Drawable used to draw top border line for slideable view */
    private Drawable mBorderDrawable;

    private ViewDragHelper mDragHelper;

    private float mInitialMotionX;
    private float mInitialMotionY;

    /** Used to set the height of the anchor point. 1 is full height, 0 is collapsed. */
    private float mAnchorPoint;

    private PanelSlideListener mPanelSlideListener;

    /**
     * Drives dragging and settling of the single child. Final states are only assigned once the
     * helper reports idle.
     */
    private final ViewDragHelper.Callback mViewDragHelperCallback = new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the slideable child can be dragged.
            return child == mSlideableView;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // Fires on every move, including settle animations, so the state reads DRAGGING until
            // the helper goes idle.
            onPanelDragged(top);
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return mSlideRange;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // Keeps the top between the expanded top (offset 1) and the collapsed top (offset 0).
            // A drag therefore can never reach the hidden position; only hidePanel can.
            final int collapsedTop = computePanelTopPosition(0.f);
            return Math.min(Math.max(top, computePanelTopPosition(1.f)), collapsedTop);
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // Screen y grows downward, so the velocity is negated to make positive mean upward.
            float yv = -yvel;
            int top;
            boolean resize = false;
            if (yv > 0) {
                // Swipe up
                top = computePanelTopPosition(1.f);
                resize = true;
            } else if (yv < 0) {
                // Swipe down
                top = computePanelTopPosition(0.f);
            } else if (mAnchorPoint != 1 && mSlideOffset >= (mAnchorPoint + 1.f) / 2) {
                top = computePanelTopPosition(1.f);
                resize = true;
            } else if (mAnchorPoint == 1 && mSlideOffset >= 0.5f) {
                top = computePanelTopPosition(1.f);
                resize = true;
            } else if (mAnchorPoint != 1 && mSlideOffset >= mAnchorPoint) {
                top = computePanelTopPosition(mAnchorPoint);
                resize = true;
            } else if (mAnchorPoint != 1 && mSlideOffset >= mAnchorPoint / 2) {
                top = computePanelTopPosition(mAnchorPoint);
                resize = true;
            } else {
                top = computePanelTopPosition(0.f);
            }

            // The child is stretched to the target top before settling so no gap opens below it
            // while it rises.
            if (resize) {
                adjustSlideableViewHeight(top);
            }

            mDragHelper.settleCapturedViewAt(releasedChild.getLeft(), top);
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            // Reads the helper's state rather than the argument. Only an idle helper turns the
            // offset into a state.
            if (mDragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE) {
                mSlideOffset = computeSlideOffset(mSlideableView.getTop());

                // Only exact 1 and exact 0 count as expanded and collapsed; any positive value in
                // between becomes anchored.
                if (mSlideOffset == 1) {
                    if (mSlideState != SlideState.EXPANDED) {
                        mSlideState = SlideState.EXPANDED;
                        dispatchOnPanelExpanded(mSlideableView);
                    }
                } else if (mSlideOffset == 0) {
                    if (mSlideState != SlideState.COLLAPSED) {
                        mSlideState = SlideState.COLLAPSED;
                        dispatchOnPanelCollapsed(mSlideableView);
                    }
                } else if (mSlideOffset < 0) {
                    // Unlike the other branches, this is not guarded by the previous state, so the
                    // hidden callback repeats on each idle report.
                    mSlideState = SlideState.HIDDEN;
                    mSlideableView.setVisibility(View.GONE);
                    dispatchOnPanelHidden(mSlideableView);
                } else if (mSlideState != SlideState.ANCHORED) {
                    mSlideState = SlideState.ANCHORED;
                    dispatchOnPanelAnchored(mSlideableView);
                }
            }
            // Adjust visible area depending on slide state
            if (mSlideState == SlideState.ANCHORED || mSlideState == SlideState.EXPANDED) {
                adjustSlideableViewHeight();
            }
        }
    };

    public SlideUpView(Context context) {
        super(context);
        init(null, 0);
    }

    public SlideUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public SlideUpView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        if (attrs != null) {
            final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.tc_SlideUpView,
                    defStyle, 0);
            if (a != null) {
                mDragViewResId = a.getResourceId(R.styleable.tc_SlideUpView_tc_dragView, -1);
                mAnchorPoint = a.getFloat(R.styleable.tc_SlideUpView_tc_anchorPoint, 1.f);
                a.recycle();
            }
        }
        mBorderDrawable = ResourcesCompat.getDrawable(getResources(),
                R.drawable.tc_shape_border, null);
        // Needed so draw() runs and paints the border even without a background.
        setWillNotDraw(false);
        mDragHelper = ViewDragHelper.create(this, 1.f, mViewDragHelperCallback);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        final int childCount = getChildCount();
        // Exactly one child is required, and it becomes the slideable view.
        if (childCount != 1) {
            throw new IllegalStateException("SlideUpView is required to have one child view, and one child view only");
        }

        mSlideableView = getChildAt(0);

        if (mDragViewResId != -1) {
            mDragView = findViewById(mDragViewResId);
        } else {
            throw new IllegalStateException("A reference to the draggable part of the slide up view must be provided");
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // The drag helper sees every event first, so drags work alongside the tap detection below.
        mDragHelper.processTouchEvent(ev);

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                final float x = ev.getX();
                final float y = ev.getY();
                mInitialMotionX = x;
                mInitialMotionY = y;
                break;
            case MotionEvent.ACTION_UP:
                final float motionX = ev.getX();
                final float motionY = ev.getY();
                final float dx = motionX - mInitialMotionX;
                final float dy = motionY - mInitialMotionY;
                final int slop = mDragHelper.getTouchSlop();
                View target = mDragView != null ? mDragView : mSlideableView;
                // A tap is a release within touch slop, compared squared to avoid a square root,
                // and over the handle. Collapsed, hidden or dragging panels go to the anchor;
                // anchored or expanded panels collapse.
                if (dx * dx + dy * dy < slop * slop && isDragViewUnder((int) motionX, (int) motionY)) {
                    target.playSoundEffect(SoundEffectConstants.CLICK);
                    if (!isPanelExpanded() && !isPanelAnchored()) {
                        expandPanel(mAnchorPoint);
                    } else {
                        collapsePanel();
                    }
                    break;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // When the finger moved up since the last historical sample, the child is grown to
                // the bottom as it rises.
                if (ev.getHistorySize() > 0 && ev.getHistoricalY(ev.getHistorySize() - 1) - ev.getY() > 0) {
                    adjustSlideableViewHeight();
                }
        }

        // Returning false on ACTION_DOWN ends this gesture for this view, so drags and taps must
        // start on the handle.
        return isDragViewUnder((int) ev.getX(), (int) ev.getY());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Relies on the handle having been measured by super.onMeasure.
        mDragViewHeight = mDragView.getMeasuredHeight();
        mSlideRange = getMeasuredHeight() - (getPaddingBottom() + getPaddingTop() + mDragViewHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        int newTop = 0;
        final int paddingLeft = getPaddingLeft();

        // Only the first layout after attach or a height change turns the state into an offset.
        // Later layouts keep the offset set by dragging.
        if (mFirstLayout) {
            switch (mSlideState) {
                case EXPANDED:
                    mSlideOffset = 1.f;
                    break;
                case ANCHORED:
                    mSlideOffset = mAnchorPoint;
                    break;
                case HIDDEN:
                    mSlideOffset = computeSlideOffset(computePanelTopPosition(0.f) + mDragViewHeight);
                    break;
                default:
                    mSlideOffset = 0.f;
                    break;
            }
        }

        View mainView = getChildAt(0);
        final int childHeight = mainView.getMeasuredHeight();
        // The child's top comes from the offset, and its height is its measured height.
        newTop = computePanelTopPosition(mSlideOffset);

        mainView.layout(
                paddingLeft,
                newTop,
                paddingLeft + mainView.getMeasuredWidth(),
                newTop + childHeight);

        mFirstLayout = false;
    }

    @Override
    public void draw(Canvas canvas) {
        // The border is drawn after the children, from the child's top down to this view's bottom.
        super.draw(canvas);
        if (mBorderDrawable != null) {
            mBorderDrawable.setBounds(
                    mSlideableView.getLeft(),
                    mSlideableView.getTop(),
                    mSlideableView.getRight(),
                    getHeight()
            );
            mBorderDrawable.draw(canvas);
        }
    }

    /**
     * Updates the height of the slidable view to match the view's bottom.
     */
    private void adjustSlideableViewHeight() {
        // Skipped when collapsed. For example, a bottom of 1200, a top of 300 and no padding give
        // a height of 900.
        if (mSlideOffset > 0) {
            setSlideableViewHeight(getBottom() - mSlideableView.getTop() - mSlideableView.getPaddingBottom());
        }
    }

    /**
     * Updates the height of the slidable view to match the provided top position
     * @param top top position of the slidable view
     */
    private void adjustSlideableViewHeight(int top) {
        // Applies only when the target lies strictly above the collapsed top.
        if (mSlideOffset > 0 && top < computePanelTopPosition(0)) {
            setSlideableViewHeight(getBottom() - top - mSlideableView.getPaddingBottom());
        }
    }

    /**
     * Sets the height of the slidable view (the view beneath the dragable area of the panel)
     * @param height the new height of the slidable area
     */
    private void setSlideableViewHeight(int height) {
        final ViewGroup.LayoutParams lp = mSlideableView.getLayoutParams();
        // Setting layout params triggers a relayout, so it is done only on an actual change.
        if (height != lp.height) {
            lp.height = height;
            mSlideableView.setLayoutParams(lp);
            return;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A fresh attach re-derives the offset from the state on the next layout.
        mFirstLayout = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mFirstLayout = true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // A new height changes mSlideRange, so the offset is re-derived from the state.
        if (h != oldh) {
            mFirstLayout = true;
        }
    }

    @Override
    public void computeScroll() {
        // Advances the settle animation each frame until the helper reports it is done.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private void onPanelDragged(int newTop) {
        mSlideState = SlideState.DRAGGING;
        mSlideOffset = computeSlideOffset(newTop);
        dispatchOnPanelSlide(mSlideableView);
        invalidate();
    }

    /**
     * Computes the slide offset corresponding to a provided top position.
     * A value of 0 indicates that the panel is collapsed.
     * A value of 1 indicates that the panel is fully expanded.
     * A value less than 0 indicates that the panel is hidden.
     * @param topPosition The top position to calculate the offset for
     * @return The computed offset
     */
    private float computeSlideOffset(int topPosition) {
        // When mSlideRange is 0 this float division yields infinity or NaN instead of throwing.
        return 1.f - (float) (topPosition - getPaddingTop()) / mSlideRange;
    }

    /**
     * Computes the top position of the draggable part of the panel situated
     * at a provided slide offset.
     * @param slideOffset The offset to calculate the top position for
     * @return The computed top position
     */
    private int computePanelTopPosition(float slideOffset) {
        // Truncates toward zero. For example, a range of 1000, top padding of 20 and offset 0.6
        // give 400 + 20 = 420.
        return (int) ((1.f - slideOffset) * mSlideRange) + getPaddingTop();
    }

    /**
     * Checks if the provided x and y coordinates corresponds to the draggable part of
     * the slideable view
     * @param x x position
     * @param y y position
     * @return true if the provided position corresponds to the draggable part
     */
    private boolean isDragViewUnder(int x, int y) {
        View dragView = mDragView != null ? mDragView : mSlideableView;
        if (dragView == null) {
            return false;
        }

        // Compared in screen coordinates because the handle may be nested deeper than a direct
        // child.
        int[] dragViewLocation = new int[2];
        dragView.getLocationOnScreen(dragViewLocation);
        int[] parentViewLocation = new int[2];
        this.getLocationOnScreen(parentViewLocation);

        int screenX = parentViewLocation[0] + x;
        int screenY = parentViewLocation[1] + y;
        // Bounds are half-open: left and top edges are inside, right and bottom edges outside.
        return screenX >= dragViewLocation[0] && screenX < dragViewLocation[0] + dragView.getWidth() &&
                screenY >= dragViewLocation[1] && screenY < dragViewLocation[1] + dragView.getHeight();
    }

    /**
     * Collapses the sliding panel by sliding down the draggable view.
     * <p>
     * If the panel is already collapsed or hidden, nothing happens.
     * </p>
     * @return true if the panel slid, false otherwise.
     */
    public boolean collapsePanel() {
        // A panel which is hidden shouldn't be sliding
        if (mSlideState == SlideState.HIDDEN || mSlideState == SlideState.COLLAPSED) {
            return false;
        }
        return collapsePanel(0);
    }

    private boolean collapsePanel(int velocity) {
        // Before the first layout this returns true without sliding or changing the state.
        if (mFirstLayout) {
            return true;
        }

        // Re-measures the handle so the target top uses its current height.
        measureSlideRange();
        return smoothSlideTo(0.f);
    }

    /**
     * Makes the slideable view visible and slides the panel to the provided offset.
     * @param anchorPoint slide offset to slide to (1 is fully expanded)
     * @return true if the sliding was initiated, false otherwise.
     */
    public boolean expandPanel(float anchorPoint) {
        // Only an expanded panel is rejected, so an anchored panel can be moved to another offset.
        if (mSlideableView == null || mSlideState == SlideState.EXPANDED) {
            return false;
        }

        // The view becomes visible even when no slide follows.
        mSlideableView.setVisibility(VISIBLE);

        if (mFirstLayout) {
            return true;
        }

        return smoothSlideTo(anchorPoint);
    }

    /**
     * Returns true if this panel is currently expanded.
     */
    public boolean isPanelExpanded() {
        return mSlideState == SlideState.EXPANDED;
    }

    /**
     * Returns true if this panel is currently anchored.
     */
    public boolean isPanelAnchored() {
        return mSlideState == SlideState.ANCHORED;
    }

    /**
     * Returns true if this panel is currently in the "hidden" state (i.e not
     * visible to the user).
     */
    public boolean isPanelHidden() {
        return mSlideState == SlideState.HIDDEN;
    }

    /**
     * Returns true if this panel is currently in the "collapsed" state
     * (showed, but not expanded).
     */
    public boolean isPanelCollapsed() {
        return mSlideState == SlideState.COLLAPSED;
    }

    /**
     * Makes a hidden slideable view visible and slides it to the collapsed position.
     */
    public void showPanel() {
        if (mSlideableView == null || mSlideState != SlideState.HIDDEN) {
            return;
        }
        mSlideableView.setVisibility(View.VISIBLE);
        // measureSlideRange uses this view's current measured height, so the layout request does
        // not affect it here.
        requestLayout();
        measureSlideRange();
        smoothSlideTo(0.f);
    }

    /**
     * Updates the visibility of the the slideable view to HIDDEN state.
     */
    public void hidePanel() {
        // Ignored while a drag or settle is in progress.
        if (mSlideState == SlideState.DRAGGING || mSlideState == SlideState.HIDDEN) {
            return;
        }

        // Slide to the hidden state
        final int newTop = computePanelTopPosition(0.f) + mDragViewHeight;
        smoothSlideTo(computeSlideOffset(newTop));
    }

    private boolean smoothSlideTo(float slideOffset) {
        final int topBound = computePanelTopPosition(slideOffset);
        // False when there is nothing to animate; then no idle callback updates the state.
        if (mDragHelper.smoothSlideViewTo(mSlideableView, mSlideableView.getLeft(), topBound)) {
            ViewCompat.postInvalidateOnAnimation(SlideUpView.this);
            return true;
        }
        return false;
    }

    private void measureSlideRange() {
        // Passing the UNSPECIFIED mode constant as both specs lets the handle take its natural
        // height.
        mDragView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        mDragViewHeight = mDragView.getMeasuredHeight();

        mSlideRange = getMeasuredHeight() - (getPaddingBottom() + getPaddingTop() + mDragViewHeight);
    }

    /**
     * Set a listener for panel events.
     * @param listener a listener implementation to receive panel events.
     */
    public void setPanelSlideListener(PanelSlideListener listener) {
        mPanelSlideListener = listener;
    }

    void dispatchOnPanelSlide(View panel) {
        if (mPanelSlideListener != null) {
            mPanelSlideListener.onPanelSlide(panel, mSlideOffset);
        }
    }

    void dispatchOnPanelExpanded(View panel) {
        if (mPanelSlideListener != null) {
            mPanelSlideListener.onPanelExpanded(panel);
        }
        // An accessibility event is sent for every settled state change, with or without a
        // listener.
        sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
    }

    void dispatchOnPanelCollapsed(View panel) {
        if (mPanelSlideListener != null) {
            mPanelSlideListener.onPanelCollapsed(panel);
        }
        sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
    }

    void dispatchOnPanelAnchored(View panel) {
        if (mPanelSlideListener != null) {
            mPanelSlideListener.onPanelAnchored(panel);
        }
        sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
    }

    void dispatchOnPanelHidden(View panel) {
        if (mPanelSlideListener != null) {
            mPanelSlideListener.onPanelHidden(panel);
        }
        sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
    }

    /**
     * Returns the vertical position of the slideable view
     */
    public int getSlideableViewTop() {
        return mSlideableView.getTop();
    }

    /**
     * Listener for monitoring events about sliding panels.
     */
    public interface PanelSlideListener {
        /**
         * Called when a sliding panel moves.
         * @param panel the panel view
         * @param slideOffset slide offset; 0 is collapsed, 1 is fully expanded, below 0 is hidden
         */
        void onPanelSlide(View panel, float slideOffset);

        /**
         * Called when a panel becomes expanded (fully dragged upwards).
         * @param panel the panel view
         */
        void onPanelExpanded(View panel);

        /**
         * Called when a panel becomes collapsed (default state).
         * @param panel the panel view
         */
        void onPanelCollapsed(View panel);

        /**
         * Called when a panel becomes anchored (dragged to the anchor point).
         * @param panel the panel view
         */
        void onPanelAnchored(View panel);

        /**
         * Called when a panel becomes hidden (not viewable by the user).
         * @param panel the panel view
         */
        void onPanelHidden(View panel);
    }

}
