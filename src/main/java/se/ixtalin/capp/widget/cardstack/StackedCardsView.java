/*
 * A ViewGroup that stacks card children so that, while collapsed, each card shows only a strip of
 * mMinCardVisibility pixels above the next one. Vertical drags and flings move a shared scroll
 * offset, and a tap expands the touched card. layoutChildren derives every card's top from
 * mScrollOffset and mExpansionFactor. computeScroll advances the OverScroller and the
 * CardsExpander each frame and requests layout until both are idle. expandCard and collapse only
 * start the expander; computeScroll ends the animation, flips mExpanded and notifies the card and
 * the registered listener. Finger print hints run on all cards while collapsed and stop as soon as
 * an expansion starts.
 */
package se.ixtalin.capp.widget.cardstack;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.OverScroller;

import androidx.core.view.ViewCompat;

import se.ixtalin.capp.R;
import se.ixtalin.capp.util.Util;

/**
 * Implements the expansion listener itself so its own callbacks can start or stop finger prints
 * before forwarding to mListener.
 */
public class StackedCardsView extends ViewGroup implements OnCardsExpansionChangeListener {

	private static final String TAG = "StackedCardsView";

	public static final int INVALID_CARD_INDEX = -1;
	/**
	 * Amount of time in milliseconds to wait before actually showing the
	 * finger prints on the first card.
	 */
	public static final int FINGER_PRINT_INITIAL_DELAY = 3000;
	/**
	 * Amount of time in milliseconds to add per each card added to {@link #FINGER_PRINT_INITIAL_DELAY}.
	 * N = FINGER_PRINT_INITIAL_DELAY + i*FINGER_PRINT_PER_CARD_DELAY
	 */
	public static final int FINGER_PRINT_PER_CARD_DELAY  = 600;
	/**
	 * Value in dp for the default value of
	 * {@link #setScrollOffset(int) scroll offset}
	 */
	public static final int DEFAULT_MIN_SCROLL_OFFSET = -150; //dp
	/**
	 * We don't allow card separation to be bigger than this factor.
	 */
	public static final int MAX_CARD_SEPARATION_FACTOR = 2;
	//Values in pixels
	private int mDesiredMinScrollOffset;
	/**
	 * Resting upper bound recomputed by refreshScrollOffsetLimits; flings and spring-backs stay
	 * between mDesiredMinScrollOffset and this value.
	 */
	private int mDesiredMaxScrollOffset;
	/**
	 * Hard drag limits: min is minus the view height and max is (count - 1) strips; dragging
	 * beyond the desired limits is slowed by getResistanceFactorFromScrollOffset.
	 */
	private float mMinScrollOffset;
	private float mMaxScrollOffset;
	/**
	 * (Vertical) visible amount desired for cards while collapsed
	 */
	private int mMinCardVisibility;

	/**
	 * Pixels the stack is shifted up; a negative value leaves a gap of that size above the first
	 * card, so the default of -150dp rests the first card 150dp down.
	 */
	private float mScrollOffset;
	private GestureDetector mGestureDetector;
	private OverScroller mScroller;
	/**
	 * 0 means collapsed and 1 means expanded, with values in between only while animating;
	 * computeScroll snaps stray fractions back to 0 or 1.
	 */
	private float mExpansionFactor;
	/**
	 * This animation controls the way cards expand
	 */
	private CardsExpander mCardsExpander;
	/**
	 * Holds the state from before the running animation, so !mExpanded is the direction being
	 * animated until computeScroll flips it at the end.
	 */
	private boolean mExpanded;
	private boolean mAnimatingExpansion;

	/**
	 * INVALID_CARD_INDEX when no card is expanded; removeCard shifts it and a finished collapse
	 * resets it.
	 */
	private int mExpandedCardIndex;
	private OnCardsExpansionChangeListener mListener;

	public StackedCardsView(Context context) {
		super(context);
		init();
	}

	public StackedCardsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public StackedCardsView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * The new card becomes the last one and gets the whole view height as its visible part, while
	 * the former last card shrinks to the strip. getHeight() is 0 before the first layout, which
	 * is why init's pre-draw pass applies the heights again.
	 */
	public void addCard(StackedCardView card) {
		//Getting out of the collapsing view. The previous view needs
		//to reset.
		if (getChildCount() >= 1) {
			StackedCardView prevCard = (StackedCardView) getChildAt(getChildCount() - 1);
			prevCard.setVisibleCollapsedHeight(mMinCardVisibility);
		}

		card.setVisibleCollapsedHeight(getHeight());
		addView(card, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		refreshScrollOffsetLimits();
	}

	/**
	 * Keeps the index on the same card: with card 3 expanded, removing card 1 makes it 2, and
	 * removing card 3 clears it.
	 */
	public void removeCard(int index) {
		if (index < mExpandedCardIndex) {
			mExpandedCardIndex--;
		} else if (index == mExpandedCardIndex) {
			mExpandedCardIndex = INVALID_CARD_INDEX;
		}
		removeViewAt(index);
		refreshScrollOffsetLimits();
	}

	/**
	 * Removes all the cards from this view.
	 */
	public void clearCards()
	{
		removeAllViews();
	}

	/**
	 * Called from onFling.
	 * velocity x and y are negated.
	 * @param velocityX
	 * @param velocityY
	 */
	private void fling(int velocityX, int velocityY) {
		// Stops any running scroll so the new motion starts from the current offset.
		mScroller.forceFinished(true);
		//let's do the spring back if we are in the locked zones.
		if (mScrollOffset >= mDesiredMaxScrollOffset ||
			mScrollOffset <= mDesiredMinScrollOffset) {
			springBack();
			return;
		}
		// Bounded to the desired range with 50 px of vertical overscroll; the velocity arrives
		// already negated from onFling.
		mScroller.fling(0, (int)mScrollOffset, 0, velocityY, 0, 0,
				mDesiredMinScrollOffset, mDesiredMaxScrollOffset, 0, 50);
		ViewCompat.postInvalidateOnAnimation(this);
	}

	private void springBack() {
		// Only moves the offset if it lies outside the desired range; the posted invalidate makes
		// computeScroll apply the scroller's position.
		mScroller.springBack(0, (int)mScrollOffset, 0, 0,
				mDesiredMinScrollOffset, mDesiredMaxScrollOffset);
		ViewCompat.postInvalidateOnAnimation(this);
	}

	private void init() {
		mGestureDetector = new GestureDetector(getContext(), mSimpleOnGestureListener);
		// Rounds dp to pixels; with density 2, -150 * 2 + 0.5 = -299.5, and the int cast truncates
		// toward zero to -299.
		mDesiredMinScrollOffset = (int) ((DEFAULT_MIN_SCROLL_OFFSET * getResources().getDisplayMetrics().density) + 0.5f);
		mMinCardVisibility = (int) getResources().getDimension(
				R.dimen.tc_stacked_card_collapsed_card_height);
		mScrollOffset = mDesiredMinScrollOffset;
		mScroller = new OverScroller(getContext());
		mCardsExpander = new CardsExpander();
		mExpandedCardIndex = INVALID_CARD_INDEX;
		mExpansionFactor = 0;
		mExpanded = false;
		// At the first draw the real height is known, so collapsed heights are applied then; the
		// listener removes itself so this runs once.
		getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

			@Override
			public boolean onPreDraw() {
				getViewTreeObserver().removeOnPreDrawListener(this);
				int count = getChildCount();
				if (count > 0) {
					for (int i = 0; i < count; i++) {
						StackedCardView card = (StackedCardView) getChildAt(i);
						if (i == (count - 1)) {
							card.setVisibleCollapsedHeight(getHeight());
						} else {
							card.setVisibleCollapsedHeight(mMinCardVisibility);
						}
					}
				}
				return true;
			}
		});
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Each visible child is measured with the parent's own specs; the view's size comes from
		// the spec sizes alone and only the children's state flags are merged.
		final int count = getChildCount();

		int childState = 0;

		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		for (int i = 0; i < count; i++) {
			final View child = getChildAt(i);
			if (child.getVisibility() != GONE) {
				measureChild(child, widthMeasureSpec, heightMeasureSpec);
				childState = combineMeasuredStates(childState, child.getMeasuredState());
			}
		}
		setMeasuredDimension(resolveSizeAndState(widthSize, widthMeasureSpec, childState), resolveSizeAndState(heightSize, heightMeasureSpec, childState << MEASURED_HEIGHT_STATE_SHIFT));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// The limits depend on the height, so they are recomputed only when the bounds change.
		if (changed) {
			refreshScrollOffsetLimits();
		}
		layoutChildren(l, t, r, b);
	}

	void layoutChildren(int l, int t, int r, int b) {
		final int childCount = getChildCount();
		final int parentLeft = getPaddingLeft();
		final int parentRight = r - l - getPaddingRight();
		final int parentTop = getPaddingTop();
		StackedCardView child;
		final int parentBottom = b - t - getPaddingBottom();
		// Every card spans the full width and reaches the bottom edge; only its top varies.
		for (int i = 0; i < childCount; i++) {
			child = (StackedCardView) getChildAt(i);
			if (child.getVisibility() != View.GONE) {
				final int height = getHeight();
				int childTop;
				// Card i rests at i strips, so once the offset passes that it pins to the top;
				// with 100 px strips and offset 250, cards 0 to 2 pin and card 3 sits at 300 - 250
				// = 50.
				boolean scrolledPastCard = mScrollOffset > (i * mMinCardVisibility);
				boolean outsideMinOffset = mScrollOffset < mDesiredMinScrollOffset;
				if (scrolledPastCard) {
					//The card is scrolled past its slot: it sticks to the top
					childTop = parentTop;
				} else if (outsideMinOffset) {
					//Pulled beyond the desired min offset: the cards spread apart
					float separation = Util.map(mScrollOffset, mDesiredMinScrollOffset, mMinScrollOffset, 1f, (float) MAX_CARD_SEPARATION_FACTOR);
					childTop = (int) (parentTop + mMinCardVisibility * separation * i
							+ Util.map(mScrollOffset, mDesiredMinScrollOffset, mMinScrollOffset,
									-mDesiredMinScrollOffset, (-mDesiredMinScrollOffset) + mMinCardVisibility / 2f));
				} else {
					// Normal stacking: with 100 px strips and offset -150, card 2 sits at 200 +
					// 150 = 350.
					childTop = (int) (parentTop + (mMinCardVisibility * i) - mScrollOffset);
				}

				// While expanding, cards above the chosen one rise by factor times height, so they
				// are a full height above at factor 1. Cards below fall in proportion to their
				// distance from the bottom and their index gap; with height 1000, top 600, factor
				// 0.5 and a gap of 2, a card moves 400 * 0.5 * 2 = 400 to reach 1000.
				if (!isCollapsed()) {
					if (i < mExpandedCardIndex) {
						//top gradually leaves the y coordinate (negative)
						childTop -= mExpansionFactor * height;
					} else if (i > mExpandedCardIndex) {
						//cards below gradually leave through the bottom
						childTop += Math.abs(height - childTop) * mExpansionFactor * (i - mExpandedCardIndex);
					} else {
						// The arguments pair factor 0 with the stacked top and factor 1 with 0, so
						// the expanded card ends at the very top.
						childTop = (int) Util.map(mExpansionFactor, 0f, 1f, childTop, 0f);
					}
				}
				child.layout(parentLeft, childTop, parentRight, parentBottom);
			}
		}
	}

	@Override
	public void computeScroll() {
		boolean needsInvalidate = false;
		// While the expander runs, its factor is copied and published; getChildAt yields null for
		// the invalid index, which postExpansionUpdateForCard skips.
		if (mCardsExpander.computeExpansionFactor()) {
			mExpansionFactor = mCardsExpander.getCurrentExpansionFactor();
			onExpansionChange(!mExpanded, mExpansionFactor);
			postExpansionUpdateForCard(((StackedCardView) getChildAt(mExpandedCardIndex)), !mExpanded);
			needsInvalidate = true;
		} else if (mExpansionFactor == Math.round(mExpansionFactor)) {
			// The animation ends only when the factor reaches the end opposite to mExpanded;
			// forceExpandedCard never sets mAnimatingExpansion, so this branch ignores it.
			if (mAnimatingExpansion && ((mExpanded && mExpansionFactor == 0) || (!mExpanded && mExpansionFactor == 1))) {
				mAnimatingExpansion = false;
				mExpanded = !mExpanded;
				if (mExpandedCardIndex >= 0) {
					((StackedCardView) getChildAt(mExpandedCardIndex)).onExpansionCompleted(mExpanded);
				}
				onExpansionCompleted(mExpanded, mExpandedCardIndex);
				if (!mExpanded) {
					mExpandedCardIndex = INVALID_CARD_INDEX;
				}
			}
		} else {
			//If the needed expansion factor is not 0 or 1, change the value to the closer one.
			mExpansionFactor = Math.round(mExpansionFactor);
			postExpansionUpdateForCard(((StackedCardView) getChildAt(mExpandedCardIndex)), !mExpanded);
			needsInvalidate = true;
		}

		if (mScroller.computeScrollOffset()) {
			mScrollOffset = mScroller.getCurrY();
			needsInvalidate = true;
		}
		if (needsInvalidate) {
			// Positions come only from layoutChildren, so a layout pass is what applies the new
			// offset and factor.
			if (!isLayoutRequested()) {
				requestLayout();
			}
			ViewCompat.postInvalidateOnAnimation(this);
		}
	}
	
	private void postExpansionUpdateForCard(final StackedCardView card, final boolean expanding) {
		if (card != null) {
			// Posted to the card's next animation frame; the runnable reads mExpansionFactor when
			// it runs, which may be newer than when it was posted.
			ViewCompat.postOnAnimation(card, new Runnable() {
	
				@Override
				public void run() {
					card.onExpansionChange(expanding, mExpansionFactor);
				}
			});
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// The threshold is the first card's top, but never lower than the resting gap; with offset
		// -200 and desired min -300 it is min(200, 300) = 200.
		boolean inCollapsedStack = ev.getY() > (Math.min(-mScrollOffset, -mDesiredMinScrollOffset));
		if (isCollapsed() && inCollapsedStack) {
			return true;
		} else {
			return super.onInterceptTouchEvent(ev);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		float touchY = ev.getY();
		boolean inCollapsedStack = touchY > (Math.min(-mScrollOffset, -mDesiredMinScrollOffset));
		if (isCollapsed()) {
			int action = ev.getActionMasked();
			boolean result = false;
			// Only touches on the stack reach the detector, but an unconsumed up or cancel
			// anywhere still springs back, so drags past the desired limits settle.
			if (inCollapsedStack) {
				result = mGestureDetector.onTouchEvent(ev);
			}
			if (!result && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
				springBack();
				result = true;
			}
			return result;
		} else {
			return super.onTouchEvent(ev);
		}
	}

	public boolean isExpanded() {
		// Exact comparison is valid because computeScroll snaps the factor to 0 or 1 once no
		// animation is running.
		return mExpansionFactor == 1;
	}

	public boolean isCollapsed() {
		return mExpansionFactor == 0;
	}

	public void collapse() {
		// Completion and the reset of mExpandedCardIndex happen later in computeScroll.
		mAnimatingExpansion = true;
		mCardsExpander.startCollapsing();
		ViewCompat.postInvalidateOnAnimation(this);
		onExpansionStarted(false, mExpandedCardIndex);
		StackedCardView card = getExpandedCard();
		if (card != null) {
			card.onExpansionStarted(false);
		}
	}

	public void expandCard(int cardIndex) {
		// Out-of-range indexes are ignored without any callback.
		if (cardIndex >= 0 && cardIndex < getChildCount()) {
			mAnimatingExpansion = true;
			mExpandedCardIndex = cardIndex;
			mCardsExpander.startExpanding();
			ViewCompat.postInvalidateOnAnimation(this);

			StackedCardView cardToExpand = getCardAt(mExpandedCardIndex);
			cardToExpand.onExpansionStarted(true);
			onExpansionStarted(true, cardIndex);
		}
	}

	/**
	 * Jumps straight to expanded and fires started, change and completed in that order, both on
	 * the card and through this view's own callbacks.
	 */
	public void forceExpandedCard(int cardIndex) {
		if (cardIndex >= 0 && cardIndex < getChildCount()) {
			mExpandedCardIndex = cardIndex;
			mExpansionFactor = 1f;
			mExpanded = true;
			ViewCompat.postInvalidateOnAnimation(this);

			StackedCardView cardToExpand = getCardAt(cardIndex);
			if (cardToExpand != null) {
				cardToExpand.onExpansionStarted(true);
				cardToExpand.onExpansionChange(true, mExpansionFactor);
				cardToExpand.onExpansionCompleted(true);
			}

			onExpansionStarted(true, cardIndex);
			onExpansionChange(true, mExpansionFactor);
			onExpansionCompleted(true, cardIndex);
		}
	}
	public void setFirstCardTopMarginWithAnimation(int newMarginTop) {
		mDesiredMinScrollOffset = -newMarginTop;
		refreshScrollOffsetLimits();
		// Animates from the current offset to the new resting offset over the scroller's default
		// duration.
		mScroller.startScroll(0, (int)mScrollOffset, 0, (int)(mDesiredMinScrollOffset-mScrollOffset));
		ViewCompat.postInvalidateOnAnimation(this);
	}
	public void setFirstCardTopMargin(int newMarginTop) {
		mDesiredMinScrollOffset = -newMarginTop;
		refreshScrollOffsetLimits();
		// Applied at once, with the offset clamped into the new desired range.
		mScrollOffset = Util.clamp(mScrollOffset, mDesiredMinScrollOffset, mDesiredMaxScrollOffset);
		requestLayout();
	}

	private float getResistanceFactorFromScrollOffset() {
		boolean outsideExpectedMinBounds = mScrollOffset < mDesiredMinScrollOffset;
		// This equals the offset exceeding mDesiredMaxScrollOffset, since maxOffset - offset <
		// height - strip rearranges to offset > maxOffset - height + strip.
		boolean outsideExpectedMaxBounds =
				(mMaxScrollOffset - mScrollOffset <
				getHeight() - mMinCardVisibility);
		float result = 1f;
		if (outsideExpectedMinBounds) {
			// The arguments pair the desired limit with 1 and the hard limit with 0; the power of
			// 1.5 makes dragging stiffen sharply near the hard limit.
			double p = (Math.pow(Util.map(mScrollOffset, mDesiredMinScrollOffset, mMinScrollOffset, 1f, 0f), 1.5));
			result = (float)p;
		} else if (outsideExpectedMaxBounds) {
			double p = (Math.pow(Util.map(mScrollOffset, mDesiredMaxScrollOffset, mMaxScrollOffset, 1f, 0f), 1.5));
			result = (float)p;
		}
		return result;
	}

	private int getCardForYCoordinate(float y) {
		int count = getChildCount();
		int result = INVALID_CARD_INDEX;
		// Scans from the last card because later cards overlap earlier ones; a y above every card
		// top gives INVALID_CARD_INDEX.
		for (int i = count - 1; i >= 0; i--) {
			if (y > getChildAt(i).getTop()) {
				result = i;
				break;
			}
		}
		return result;
	}

	private GestureDetector.SimpleOnGestureListener mSimpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {

		public boolean onDown(MotionEvent e) {
			mScroller.forceFinished(true);
			ViewCompat.postInvalidateOnAnimation(StackedCardsView.this);
			return true;
		}

		public boolean onSingleTapUp(MotionEvent e) {
			float y = e.getY();
			int cardIndex = getCardForYCoordinate(y);
			if (cardIndex >= 0) {
				expandCard(cardIndex);
				springBack();
				return true;
			} else {
				return false;
			}
		};

		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			// Negated so the velocity sign matches the direction in which the offset grows.
			fling((int)-velocityX, (int)-velocityY);
			return true;
		}

		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			if (getChildCount() > 0) {
				// distanceY is positive when the finger moves up, which raises the offset and
				// moves cards up; the result is clamped to the hard limits.
				mScrollOffset += distanceY * getResistanceFactorFromScrollOffset();
				mScrollOffset = Util.clamp(mScrollOffset, mMinScrollOffset, mMaxScrollOffset);
				if (!isLayoutRequested()) {
					requestLayout();
				}
			}
			return true;
		}
	};

	private void refreshScrollOffsetLimits() {
		//LOWER OFFSETS
		mMaxScrollOffset = (getChildCount() - 1) * mMinCardVisibility;
		mMinScrollOffset = -getHeight();
		boolean tooMuchSpaceOnDesiredMaxOffset = (getChildCount() * mMinCardVisibility) - mDesiredMinScrollOffset < getHeight();
		if (tooMuchSpaceOnDesiredMaxOffset) {
			//Avoid "Shrink south"
			mDesiredMaxScrollOffset = mDesiredMinScrollOffset;
		} else {
			mDesiredMaxScrollOffset = (int) (mMaxScrollOffset - getHeight() + mMinCardVisibility);
		}
	}

	public void setStateListener(OnCardsExpansionChangeListener mListener) {
		this.mListener = mListener;
	}

	public int getScrollOffset() {
		return (int) mScrollOffset;
	}

	public void setScrollOffset(int scrollOffset) {
		this.mScrollOffset = scrollOffset;
	}

	public StackedCardView getExpandedCard() {
		return mExpandedCardIndex >= 0 ? getCardAt(mExpandedCardIndex) : null;
	}

	public int getStackedCardCount() {
		return getChildCount();
	}

	public StackedCardView getCardAt(int index) {
		return (StackedCardView) getChildAt(index);
	}

	private void startShowingFingerPrints() {
		int cardCount = getStackedCardCount();
		StackedCardView card;
		for (int i = 0; i < cardCount; i++) {
			card = getCardAt(i);
			// Staggers the hints, so card 2 starts after 3000 + 2 * 600 = 4200 ms.
			card.showFingerPrintWithDelay(FINGER_PRINT_INITIAL_DELAY + i * FINGER_PRINT_PER_CARD_DELAY);
		}
	}
	private void stopShowingFingerPrints() {
		int cardCount = getStackedCardCount();
		StackedCardView card;
		for (int i = 0; i < cardCount; i++) {
			card = getCardAt(i);
			card.shopShowingFingerPrint( );
		}
	}
	/**
	 * Plays the "finger prints" animation on the stacked cards while
	 * collapsed, stops it otherwise.
	 */
	public void onResume() {
		if (isCollapsed()) {
			startShowingFingerPrints();
		} else {
			stopShowingFingerPrints();
		}
	}

	@Override
	public void onExpansionChange(boolean expanding, float expansionFactor) {
		OnCardsExpansionChangeListener listener = mListener;
		if (listener != null) {
			listener.onExpansionChange(expanding, expansionFactor);
		}
	}

	@Override
	public void onExpansionStarted(boolean expanding, int cardIndex) {
		if (expanding) {
			// Hints stop when an expansion starts and restart only once a collapse completes.
			stopShowingFingerPrints();
		}
		OnCardsExpansionChangeListener listener = mListener;
		if (listener != null) {
			listener.onExpansionStarted(expanding, cardIndex);
		}
	}

	@Override
	public void onExpansionCompleted(boolean expanded, int cardIndex) {
		if (!expanded) {
			startShowingFingerPrints();
		}
		OnCardsExpansionChangeListener listener = mListener;
		if (listener != null) {
			listener.onExpansionCompleted(expanded, cardIndex);
		}
	}
}
