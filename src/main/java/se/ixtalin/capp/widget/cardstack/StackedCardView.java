/*
 * Hosts a scroll view whose content is a padding view, a header and cards, placed over a blurring
 * background. An expansion factor pushed in through onExpansionChange sets the background blur,
 * the background offset and the content translation, and is forwarded to every content child that
 * implements the listener. Touch releases and fast flings above the first card snap the scroll
 * either to the top or to the cards. After an expansion completes, a handler loop alternately
 * shows and hides a scroll hint until the user scrolls, taps or collapses. Many methods read
 * content child 1 as the header, so setHeaderView must run before layout or touch.
 */
package se.ixtalin.capp.widget.cardstack;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import se.ixtalin.capp.R;
import se.ixtalin.capp.util.Util;
import se.ixtalin.capp.widget.TcScrollView;
import se.ixtalin.capp.widget.VariableBlurView;
import se.ixtalin.capp.widget.booking.ScrollInstructionOverlayView;

/**
 * The Header type must be a View that also takes expansion callbacks and can show or hide a hand
 * print, so it can sit in the content list and be driven from here.
 */
public class StackedCardView<Header extends View & OnCardExpansionChangeListener & StackedCardHeader>
        extends RelativeLayout implements OnCardExpansionChangeListener {

    private static final String TAG = StackedCardsView.class.getSimpleName();

    /**
     * Used for the content slide in and out, and for the overlay show and hide.
     */
    public static final int TRANSITION_DURATION_MS = 500;

    /**
     * Minimum vertical fling speed, in pixels per second as reported by GestureDetector; slower
     * flings are left to the scroll view.
     */
    private static final int SWIPE_THRESHOLD_VELOCITY = 300;

    /**
     * Converted to pixels in init. For example, density 2 gives a 120 px hint distance and a 30 px
     * dismiss distance.
     */
    private static final int SCROLL_HINT_DY_DIP = 60;

    /**
     * Hint cycle: first shown 4 s after expansion completes, visible for 2.5 s, then hidden for 6
     * s before the next showing.
     */
    private static final int SCROLL_HINT_VISIBILITY_TIME_MS = 2500;
    /**
     * A bounce scrolls down in this time and back up in the same time again.
     */
    private static final int SCROLL_HINT_HALF_BOUNCE_TIME_MS = 200;

    private static final int SCROLL_HINT_INITIAL_DELAY_MS = 4 * 1000;
    private static final int SCROLL_HINT_REPEAT_DELAY_MS = 6 * 1000;

    // ScrollView which wraps everything but the blurring background
    protected TcScrollView mScrollView;

    // Container for the content, which is inside the scrollview
    protected LinearLayout mScrollViewContent;

    // Blurring background
    protected VariableBlurView mVariableBlurView;

    // Overlay displaying informative banner with cards hidden
    protected ScrollInstructionOverlayView mScrollInstructionOverlayView;

    private int mScrollHintDistance;
    private int mDismissScrollHintDistance;
    private int mActionBarHeight;

    /**
     * Changed only in onExpansionCompleted, so while an animation runs it keeps the previous end
     * state.
     */
    private boolean mExpanded;

    private StackedCardsScrollStopListener mScrollListener;

    // The expansion factor, 1 = completely expanded, 0 = completely collapsed
    private float mExpansionFactor;

    /**
     * Set through setVisibleCollapsedHeight and used to centre the collapsed card in
     * getBackgroundScrollOffset.
     */
    private float mCollapsedCardHeight;

    /**
     * Height given to the padding view so that, at scroll 0 with no translation, the header rests
     * at the bottom of this view.
     */
    private int mHeaderTopPaddingAmount;

    private View mHeaderTopPaddingView;
    private Header mHeaderView;

    private GestureDetector mGestureDetector;
    private ScaleGestureDetector mScaleGestureDetector;

    /**
     * Set when a fling starts past the first card, so the scroll listener can snap back to the
     * cards if the momentum carries the scroll above them.
     */
    private boolean mWasFlungWhileDisplayingCards;

    /**
     * Kept so that bounceScrollHint can refuse to start a second bounce while one is running.
     */
    private ObjectAnimator mAnimator;

    private boolean mIsShowingScrollHint;
    /**
     * Set by disableScrollHinting and cleared only when collapsing starts; while it is set,
     * startScrollHintingIfAppropriate schedules nothing.
     */
    private boolean mScrollHintingDisabled;

    private Handler mHandler;

    /**
     * Together with mHideScrollHintRunnable, this forms an endless show/hide loop that only
     * removeAllScrollHintingCallbacks breaks.
     */
    private final Runnable mNoInteractionRunnable = new Runnable() {
        public void run() {
            showNoInteractionHelp();
            mHandler.postDelayed(mHideScrollHintRunnable, SCROLL_HINT_VISIBILITY_TIME_MS);
        }
    };

    private final OnTouchListener mScrollViewTouchListener = new OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            final int action = event.getAction();

            // test for flings
            if (mGestureDetector.onTouchEvent(event)) {
                return true;
            }

            switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Every new gesture clears the flag left by an earlier fling.
                mWasFlungWhileDisplayingCards = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release above the first card, snap to one end. For example, with the header
                // top at 1000, a release at scrollY 600 goes to the cards and one at 400 goes to
                // the top. Returning true keeps the scroll view from settling on its own.
                if (mScrollView.getScrollY() < getScrollOffsetForFirstCard()) {
                    // snap to the cards when past half the header's top, otherwise back to the top
                    if (mScrollView.getScrollY() > mScrollViewContent.getChildAt(1).getTop() / 2) {
                        smoothScrollToCards();
                    } else {
                        smoothScrollToTop();
                    }

                    return true;
                }
            }

            return false;
        }

    };

    private final Runnable mHideScrollHintRunnable = new Runnable() {

        @Override
        public void run() {
            hideNoInteractionHelp();
            mHandler.postDelayed(mNoInteractionRunnable, SCROLL_HINT_REPEAT_DELAY_MS);
        }
    };

    public StackedCardView(Context context) {
        super(context);

        init();
    }

    public StackedCardView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public StackedCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    /**
     * The layout must be inflated before the findViewById lookups below.
     */
    private void init() {
        mExpansionFactor = 0;

        LayoutInflater.from(getContext()).inflate(R.layout.tc_stacked_card_view, this, true);

        mHandler = new Handler();

        // Converts dip to pixels. The dismiss distance is a quarter of the hint distance.
        mScrollHintDistance = (int) (SCROLL_HINT_DY_DIP * getResources().getDisplayMetrics().density);
        mDismissScrollHintDistance = mScrollHintDistance / 4;

        // Getting the height of actionbar
        final TypedArray tva = getContext().getTheme()
                .obtainStyledAttributes(new int[] { android.R.attr.actionBarSize });
        // Falls back to 0 when the theme lacks actionBarSize.
        mActionBarHeight = (int) tva.getDimension(0, 0);
        tva.recycle();

        mScrollInstructionOverlayView = (ScrollInstructionOverlayView) findViewById(R.id.scroll_instruction);
        mScrollViewContent = (LinearLayout) findViewById(R.id.stacked_card_content_layout);
        mScrollView = (TcScrollView) findViewById(R.id.stacked_card_scrollview);
        mVariableBlurView = (VariableBlurView) findViewById(R.id.variable_blur_view);
        mHeaderTopPaddingView = findViewById(R.id.stacked_card_scrollview_header_padding);

        mScrollView.addOnScrollChangedListener(new TcScrollView.OnScrollChangedListener() {

            @Override
            public void onScrollChanged(int l, int t) {
                // Blur follows the scroll position on every scroll change.
                refreshBackgroundBlur();

                if (mWasFlungWhileDisplayingCards) {
                    // Clears the flag before snapping, so each fling snaps back at most once.
                    if (mScrollView.getScrollY() < getScrollOffsetForFirstCard()) {
                        mWasFlungWhileDisplayingCards = false;
                        smoothScrollToCards();
                    }
                }

                // The listener is optional and may be removed at any time.
                if (mScrollListener != null) {
                    mScrollListener.onCardsViewScrolling();
                }
            }
        });

        mScrollView.setOnScrollEndedListener(new TcScrollView.OnScrollEndedListener() {

            @Override
            public void onScrollEnded(int l, int t) {
                if (mScrollListener != null) {
                    mScrollListener.onCardsViewScrollStopped(t);
                }
            }
        });

        mGestureDetector = new GestureDetector(getContext(), new MyGestureDetector());
        mScrollView.setOnTouchListener(mScrollViewTouchListener);

        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                // Applies the starting factor of 0 before the first frame, so the view first
                // appears collapsed.
                applyUpdatedExpansionFactor(false);

                // Removes itself so it runs only before the first draw.
                getViewTreeObserver().removeOnPreDrawListener(this);

                return true;
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Requires the padding view and the header to be present.
        if (mScrollViewContent.getChildCount() >= 2) {
            // Example: a view 1800 px tall with a 300 px header gives 1500 px of padding.
            mHeaderTopPaddingAmount = getMeasuredHeight() - mHeaderView.getMeasuredHeight();

            // check current padding
            if (mHeaderTopPaddingView.getLayoutParams().height != mHeaderTopPaddingAmount) {
                ViewGroup.LayoutParams lp = mHeaderTopPaddingView.getLayoutParams();
                lp.height = mHeaderTopPaddingAmount;

                mHeaderTopPaddingView.setLayoutParams(lp);

                // The content translation depends on the padding amount, so it is reapplied with
                // the new value.
                applyUpdatedExpansionFactor(isExpanded());
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // intercept touch events unless fully expanded
        if (mExpansionFactor < 1) {
            return true;
        }

        return super.onInterceptTouchEvent(ev);
    }

    class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // past the first card, flings are left to the scroll view
            boolean isDismissing = mScrollView.getScrollY() > getScrollOffsetForFirstCard();

            if (isDismissing || Math.abs(velocityY) < SWIPE_THRESHOLD_VELOCITY) {
                // Remembers the dismissing fling so the scroll listener can catch an overshoot
                // back above the cards.
                mWasFlungWhileDisplayingCards = isDismissing;
                return super.onFling(e1, e2, velocityX, velocityY);
            }

            // bottom to top
            if (velocityY < 0) {
                smoothScrollToCards();
            }
            // top to bottom
            else {
                smoothScrollToTop();
            }

            return true;
        }
    }

    /* Sets the blurred background's position appropriately */
    protected void refreshBackgroundBlur() {
        // Example: with a height of 1600, scrollY 400 gives 0.5, and any scrollY from 800 up gives
        // full blur.
        float blend = Util.clamp(mScrollView.getScrollY() / (getHeight() / 2f), 0f, 1f);

        // apply blur blending directly
        mVariableBlurView.setBlurLevel(blend);
    }

    public void setVisibleCollapsedHeight(int height) {
        mCollapsedCardHeight = height;
    }

    /**
     * Example: blur height 1600 and collapsed height 400 give an offset of 600 at factor 0, 300 at
     * 0.5 and 0 at 1. Math.max keeps the result non-negative when the collapsed height exceeds the
     * blur height.
     */
    private int getBackgroundScrollOffset(float expansionFactor) {
        return Math.max(0, (int) ((1f - expansionFactor)
                * (mVariableBlurView.getMeasuredHeight() / 2f - mCollapsedCardHeight / 2f)));

    }

    /**
     * Appends after existing children. A child without layout params gets full width and
     * wrap-content height.
     */
    public <T extends View> void addContent(T child) {
        if (child.getLayoutParams() == null) {
            child.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT));
        }

        mScrollViewContent.addView(child);

        // a click on the first content after the header dismisses a shown scroll hint
        if (mScrollViewContent.getChildCount() == 3) {
            child.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mIsShowingScrollHint) {
                        disableScrollHinting(false);
                        smoothScrollToCards();
                    }
                }
            });
        }
    }

    /**
     * Inserts the header at index 1, right after the padding, which is the position that onLayout,
     * the touch snapping and getScrollOffsetForFirstCard rely on.
     */
    protected void setHeaderView(Header child) {
        if (child.getLayoutParams() == null) {
            child.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT));
        }

        mHeaderView = child;

        mHeaderView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // show or hide scroll hint
                if (!mIsShowingScrollHint && mScrollView.getScrollY() < mScrollHintDistance) {
                    disableScrollHinting(false);
                    bounceScrollHint();
                } else if (mIsShowingScrollHint) {
                    disableScrollHinting(false);
                    smoothScrollToCards();
                }
            }
        });

        // header is always second element after padding
        mScrollViewContent.addView(mHeaderView, 1);
    }

    public <T extends View> void replaceContent(T childToAdd, T childToRemove) {
        if (childToAdd.getLayoutParams() == null) {
            childToAdd.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT));
        }

        // Keeps the removed child's position. If childToRemove is not a child, the index is -1,
        // and addView then appends.
        int insertIndex = mScrollViewContent.indexOfChild(childToRemove);
        mScrollViewContent.removeView(childToRemove);
        mScrollViewContent.addView(childToAdd, insertIndex);
    }

    public ViewGroup getContentView() {
        return mScrollViewContent;
    }

    /**
     * Resets the scroll to the top on every update, then sets blur as the inverse of the factor.
     * Example: with 1500 px padding and factor 0.25, the content is translated by -1125, pulling
     * the header up toward the top.
     */
    private void applyUpdatedExpansionFactor(boolean isExpanding) {
        smoothScrollToTop();

        // manually control blur and translation offset with the expansion factor
        mVariableBlurView.setBlurLevel(1f - mExpansionFactor);
        mVariableBlurView.setScrollY(getBackgroundScrollOffset(mExpansionFactor));
        int translationY = (int) (-mHeaderTopPaddingAmount * (1 - mExpansionFactor));
        mScrollViewContent.setTranslationY(translationY);

        applyExpansionForChildren(isExpanding);
    }

    /**
     * Reaches the header as well as the cards, because the header is a content child.
     */
    private void applyExpansionForChildren(boolean isExpanded) {
        final int childCount = mScrollViewContent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View card = mScrollViewContent.getChildAt(i);
            if (card instanceof OnCardExpansionChangeListener) {
                ((OnCardExpansionChangeListener) card).onExpansionChange(isExpanded,
                        mExpansionFactor);
            }
        }
    }

    @Override
    public void onExpansionChange(boolean isExpanding, float expansionFactor) {
        // Stores the new factor before applying it, since every derived value reads the field.
        mExpansionFactor = expansionFactor;
        applyUpdatedExpansionFactor(isExpanding);
    }

    @Override
    public void onExpansionStarted(boolean expanding) {
        // reset scroll hinting when collapsing
        if (!expanding) {
            // Collapsing re-enables hinting, so the next expansion can schedule it again. A
            // visible hint is snapped away at once.
            mScrollHintingDisabled = false;
            stopScrollHinting(false);
        }

        ((OnCardExpansionChangeListener) mHeaderView).onExpansionStarted(expanding);
    }

    @Override
    public void onExpansionCompleted(boolean expanded) {
        mExpanded = expanded;

        // A completed expansion schedules the hint loop, subject to the scroll and disabled
        // checks.
        if (mExpanded) {
            startScrollHintingIfAppropriate();
        }

        ((OnCardExpansionChangeListener) mHeaderView).onExpansionCompleted(expanded);
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    public void setOnHeaderPaddingViewOnGestureScale(ScaleGestureDetector.OnScaleGestureListener listener) {
        // Uses the padding view's context for the detector. The touch listener below forwards
        // every event to it.
        mScaleGestureDetector = new ScaleGestureDetector(mHeaderTopPaddingView.getContext(),
                listener);

        mHeaderTopPaddingView.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mScaleGestureDetector.onTouchEvent(event);

                // we don't consume the event, so we still receive scrolls
                // as well
                return false;
            }
        });
    }

    public void setOnHeaderPaddingViewClickListener(OnClickListener listener) {
        mHeaderTopPaddingView.setOnClickListener(listener);
    }

    /**
     * Distance from the header's top to the scroll view's bottom. For example, a scroll view 1800
     * px tall with the header top at 1500 gives 300. Without a header it is 0.
     */
    private int getFirstElementTransitionDistance() {
        int childCount = mScrollViewContent.getChildCount();

        if (childCount >= 2) {
            View first = mScrollViewContent.getChildAt(1);
            return mScrollView.getHeight() - first.getTop();
        } else {
            return 0;
        }
    }

    /**
     * Animate the content away.
     * 
     * @param endListener
     *            the listener notified about the animation
     */
    public void animateAwayContent(final Animator.AnimatorListener endListener) {
        // The offset is relative, so the header's top ends at the scroll view's bottom edge. The
        // caller's listener learns when the slide ends.
        mScrollView.animate().translationYBy(getFirstElementTransitionDistance())
                .setDuration(TRANSITION_DURATION_MS).setListener(endListener);
    }

    /**
     * Animate the content in from the bottom.
     */
    public void animateInContent() {
        // Starts the content shifted down by the same distance, then animates it back to no
        // offset.
        mScrollView.setTranslationY(getFirstElementTransitionDistance());
        mScrollView.animate().translationY(0).setDuration(TRANSITION_DURATION_MS);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // && binds tighter than ||. Hinting is dismissed when a shown hint is scrolled beyond its
        // full distance, or when no hint is shown and the scroll passes a quarter of it. For
        // example, with 120 px that means beyond 120 or beyond 30. The hint itself scrolls to
        // exactly 120, so it does not trip this check.
        if (mIsShowingScrollHint && mScrollView.getScrollY() > mScrollHintDistance
                || !mIsShowingScrollHint
                && mScrollView.getScrollY() > mDismissScrollHintDistance) {
            disableScrollHinting(true);
        }

        return super.dispatchTouchEvent(ev);
    }

    private int getScrollOffsetForFirstCard() {
        // scroll to equal to the bottom of the second element
        return mScrollViewContent.getChildAt(1).getBottom() - mActionBarHeight
                - getResources().getDimensionPixelSize(R.dimen.tc_margin_xsmall);
    }

    private void bounceScrollHint() {
        // Ignores taps while a bounce is still running.
        if (mAnimator != null && mAnimator.isRunning()) {
            return;
        }

        // Scrolls from 0 to the hint distance and reverses once, taking 400 ms in all and ending
        // back at 0.
        mAnimator = ObjectAnimator.ofInt(mScrollView, "scrollY", 0, mScrollHintDistance);
        mAnimator.setDuration(SCROLL_HINT_HALF_BOUNCE_TIME_MS);
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.setRepeatCount(1);
        mAnimator.setRepeatMode(ValueAnimator.REVERSE);
        mAnimator.start();
    }

    private void showNoInteractionHelp() {
        mScrollView.smoothScrollTo(0, mScrollHintDistance);
        mScrollInstructionOverlayView.show(TRANSITION_DURATION_MS);
        // Set after the scroll starts; dispatchTouchEvent reads it to choose the larger dismiss
        // threshold.
        mIsShowingScrollHint = true;
    }

    private void hideNoInteractionHelp() {
        smoothScrollToTop();
        mScrollInstructionOverlayView.hide(TRANSITION_DURATION_MS);
        mIsShowingScrollHint = false;
    }

    /**
     * Unlike stopScrollHinting, this also blocks future hinting until the next collapse begins.
     */
    public void disableScrollHinting(boolean hideHint) {
        stopScrollHinting(hideHint);
        mScrollHintingDisabled = true;
    }

    public void stopScrollHinting(boolean hideHint) {
        removeAllScrollHintingCallbacks();

        // Without hideHint, a visible hint is removed instantly by snapping the scroll to 0 and
        // hiding the overlay. Otherwise the overlay fades and the scroll is left where it is.
        if (mIsShowingScrollHint && !hideHint) {
            mScrollView.scrollTo(0, 0);
            mScrollInstructionOverlayView.setVisibility(View.GONE);
        } else {
            mScrollInstructionOverlayView.hide(TRANSITION_DURATION_MS);
        }

        mIsShowingScrollHint = false;
    }

    public boolean isScrollHintingDisabled() {
        return mScrollHintingDisabled;
    }

    public void startScrollHintingIfAppropriate() {
        // Clears pending runnables first, so repeated calls never stack a second loop.
        removeAllScrollHintingCallbacks();

        // Schedules only while the scroll is near the top and hinting has not been disabled.
        if (mScrollView.getScrollY() < mDismissScrollHintDistance && !mScrollHintingDisabled) {
            mHandler.postDelayed(mNoInteractionRunnable, SCROLL_HINT_INITIAL_DELAY_MS);
        }
    }

    private void removeAllScrollHintingCallbacks() {
        mHandler.removeCallbacks(mNoInteractionRunnable);
        mHandler.removeCallbacks(mHideScrollHintRunnable);
    }

    private void smoothScrollToCards() {
        mScrollView.smoothScrollTo(0, getScrollOffsetForFirstCard());
    }

    private void smoothScrollToTop() {
        mScrollView.smoothScrollTo(0, 0);
    }

    /**
     * Both hand-print methods only delegate to the header, so it must already be set.
     */
    public void showFingerPrintWithDelay(int delay) {
        mHeaderView.showHandPrintWithDelay(delay);
    }

    public void shopShowingFingerPrint() {
        mHeaderView.hideHandPrint();
    }

    /**
     * onCardsViewScrolling fires on every scroll change. onCardsViewScrollStopped receives the
     * final vertical position when the scroll view reports that scrolling has ended.
     */
    public interface StackedCardsScrollStopListener {
        void onCardsViewScrollStopped(int newScrollPosition);

        void onCardsViewScrolling();
    }

    public void setStackedCardsScrollListener(StackedCardsScrollStopListener scrollListener) {
        mScrollListener = scrollListener;
    }

    /**
     * Afterwards, scroll events are no longer forwarded.
     */
    public void removeStackedCardsScrollListener() {
        mScrollListener = null;
    }

    /**
     * True only between showNoInteractionHelp and the next hide or stop.
     */
    public boolean isShowingHint() {
        return mIsShowingScrollHint;
    }
}
