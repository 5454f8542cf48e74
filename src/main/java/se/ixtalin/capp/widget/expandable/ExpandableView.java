/*
 * Wraps one child view and animates its own height between a fixed collapsed height and the
 * child's natural height. onMeasure records the child's unconstrained height as the expanded
 * target. toggleExpansion either jumps straight to the target height or drives an ObjectAnimator
 * through setExpansionFactor, which resizes the view on each frame. The class also implements
 * ExpandableViewListener, and its callbacks forward start, progress and completion events to an
 * optional listener and an optional toggle view. mExpanded holds the state before an animation and
 * flips only when the animation ends.
 */
package se.ixtalin.capp.widget.expandable;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import se.ixtalin.capp.R;
import se.ixtalin.capp.animation.SimpleAnimatorListener;
import se.ixtalin.capp.helpers.ViewTreeObserverHelper;
import se.ixtalin.capp.util.Util;

/**
 * A view that is able to expand and collapse its height.
 * It hosts a single direct child.
 */
@SuppressWarnings({"unchecked", "unused"})
public class ExpandableView extends FrameLayout implements ExpandableViewListener {

	private static final String TAG = ExpandableView.class.getSimpleName();

	public static final int ANIMATION_TIME_MS = 300;

	// Gate checked by toggleExpansion; kept in step with View enabled state through setEnabled.
	private boolean mEnabled;
	private boolean mExpanded, mAnimating;
	private int mAnimationTime;

	private int mCollapsedHeight;
	private int mExpandedHeight;

	// Holds the running height animator, or null once it has ended, so a new toggle can cancel it.
	private ObjectAnimator mAnimator;
	// Toggle view wired by setExpandToggle; it receives the same expansion callbacks as mListener.
	private ExpandableViewListener mExpandToggle;
	private ExpandableViewListener mListener;

	private View mContent;

	public ExpandableView(Context context) {
		super(context);
		init(null, 0);
	}

	public ExpandableView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs, 0);
	}

	public ExpandableView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs, defStyle);
	}

	private void init(AttributeSet attrs, int defStyle) {
		if (attrs != null) {
			final TypedArray a = getContext().obtainStyledAttributes(
					attrs, R.styleable.tc_ExpandableView, defStyle, 0);
			// Falls back to the field's current value, which is 0 here, when the attribute is
			// absent.
			mCollapsedHeight = a.getDimensionPixelSize(R.styleable.tc_ExpandableView_tc_collapsedHeight, mCollapsedHeight);
			a.recycle();
		}

		mAnimationTime = 300;

		mExpanded = false;
		mEnabled = true;

		// Applies the collapsed height after the first layout pass, when layout params exist.
		ViewTreeObserverHelper.addOnGlobalLayoutListener(this, new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// Unregisters first so the listener runs once; otherwise every requestLayout below
				// would trigger it again.
				ViewTreeObserverHelper.removeOnGlobalLayoutListener(ExpandableView.this, this);
				// Set height
				getLayoutParams().height = mCollapsedHeight;
				requestLayout();
			}
		});
	}

	/**
	 * Only allows one direct child, as measurements are based
	 * on that observation.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		if (getChildCount() > 1) {
			throw new IllegalStateException("ExpandableView can host only one direct child");
		}

		// Is null when the layout declares no child; onMeasure retries the lookup.
		mContent = getChildAt(0);
	}

	@Override
	protected void onAttachedToWindow() {
		// Restores the height for the current state: WRAP_CONTENT lets an expanded view follow
		// later changes in its child.
		if (mExpanded) {
			getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
		} else {
			getLayoutParams().height = mCollapsedHeight;
		}
		requestLayout();
		super.onAttachedToWindow();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (mContent == null) {
			mContent = getChildAt(0);
		}
		// Measures the child with an unconstrained height so mExpandedHeight is its full natural
		// height, even while this view is clipped shorter.
		mContent.measure(widthMeasureSpec, MeasureSpec.UNSPECIFIED);
		mExpandedHeight = mContent.getMeasuredHeight();
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public void addView(View child) {
		// Each addView overload refuses a second child, matching the single-child rule that
		// onMeasure relies on.
		if (getChildCount() > 0) {
			throw new IllegalStateException("ExpandableView can host only one direct child");
		}

		super.addView(child);
	}

	@Override
	public void addView(View child, int index) {
		if (getChildCount() > 0) {
			throw new IllegalStateException("ExpandableView can host only one direct child");
		}

		super.addView(child, index);
	}

	@Override
	public void addView(View child, ViewGroup.LayoutParams params) {
		if (getChildCount() > 0) {
			throw new IllegalStateException("ExpandableView can host only one direct child");
		}

		super.addView(child, params);
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		if (getChildCount() > 0) {
			throw new IllegalStateException("ExpandableView can host only one direct child");
		}

		super.addView(child, index, params);
	}

	public void collapse() { collapse(mAnimationTime); }
	public void expand()   { expand(mAnimationTime); }
	public void collapse(int timeMs) { toggleExpansion(false, timeMs); }
	public void expand(int timeMs)   { toggleExpansion(true, timeMs); }

	public void toggleExpansion() { toggleExpansion(mAnimationTime); }
	public void toggleExpansion(int timeMs) { toggleExpansion(!mExpanded, timeMs); }
	public void toggleExpansion(final boolean expanded, int timeMs) {
		// While disabled, every expand, collapse and toggle call is ignored.
		if (!mEnabled) {
			return;
		}

		if (mExpanded != expanded) {
			onExpansionStarted(this, expanded);

			// Cancel any instance of an ongoing animation
			if (mAnimator != null && mAnimator.isRunning()) {
				// cancel() also runs the listener's onAnimationEnd, which flips mExpanded, so the
				// state may already match the request afterwards.
				mAnimator.cancel();
			}
			if (mExpanded == expanded) {
				return;
			}

			// A zero duration sets the final height at once and reports completion without an
			// animator.
			if (timeMs == 0) {
				mExpanded = expanded;
				getLayoutParams().height = mExpanded ? mExpandedHeight : mCollapsedHeight;
				requestLayout();
				onExpansionCompleted(this, mExpanded);
			} else {
				// Get animation values
				int start = (mExpanded ? 1 : 0), end = (start ^ 1);

				// Apply animation
				mAnimator = ObjectAnimator.ofFloat(this, "expansionFactor", start, end);
				mAnimator.setDuration(timeMs);
				mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
				mAnimator.addListener(new SimpleAnimatorListener() {
					@Override
					public void onAnimationEnd(Animator animation) {
						super.onAnimationEnd(animation);

						// Update state
						mExpanded = !mExpanded;

						if (mExpanded) {
							// Ends on WRAP_CONTENT rather than the measured pixel height, so the
							// expanded view tracks later size changes of its child.
							getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
						} else {
							getLayoutParams().height = mCollapsedHeight;
						}

						// Reset reference
						mAnimator = null;

						mAnimating = false;

						requestLayout();

						// Broadcast completion
						onExpansionCompleted(ExpandableView.this, mExpanded);
					}
				});

				mAnimating = true;
				mAnimator.start();
			}
		}
	}

	public void setExpansionFactor(float expansionFactor) {
		// Maps a factor in 0 to 1 onto the span between the collapsed and expanded heights.
		getLayoutParams().height = (int) Util.map(expansionFactor,
				                            0.0f, 1.0f, mCollapsedHeight, mExpandedHeight);

		// While the animator runs this reports progress; a call outside an animation is treated as
		// reaching the current state.
		if (isAnimating()) {
			// Broadcast current animation progress
			onExpansionChange(this, isExpanding(), expansionFactor);
		} else {
			onExpansionCompleted(this, mExpanded);
		}

		requestLayout();
	}

	public int getAnimationTime() {
		return mAnimationTime;
	}

	public void setAnimationTime(int animationTime) {
		this.mAnimationTime = animationTime;
	}

	public boolean isExpanded() {
		return mExpanded;
	}

	public boolean isExpanding() {
		// mExpanded is still false throughout an expanding animation, so this is true only while
		// growing.
		return isAnimating() && !mExpanded;
	}

	public boolean isAnimating() {
		return mAnimating;
	}

	public int getExpandedHeight() {
		return mExpandedHeight;
	}

	public int getCollapsedHeight() {
		return mCollapsedHeight;
	}

	public void setCollapsedHeight(float height) {
		// Fractional pixel values are truncated by the cast.
		mCollapsedHeight = (int) height;
		requestLayout();
	}

	private void setCollapsedHeight(int resourceId) {
		mCollapsedHeight = getResources().getDimensionPixelSize(resourceId);
	}

	public <T extends View & ExpandableViewListener> void setExpandToggle(T expandToggle) {
		mExpandToggle = expandToggle;
		// Clicks are ignored while an animation runs, so a toggle cannot reverse a height change
		// midway.
		expandToggle.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Prevent interaction while animating
				if (!isAnimating()) {
					toggleExpansion();
				}
			}
		});
	}

	public void setListener(ExpandableViewListener listener) {
		mListener = listener;
	}

	@Override
	public void onExpansionStarted(View contentView, boolean expanding) {
		if (mListener != null) {
			mListener.onExpansionStarted(contentView, expanding);
		}

		if (mExpandToggle != null) {
			mExpandToggle.onExpansionStarted(contentView, expanding);
		}
	}

	@Override
	public void onExpansionChange(View contentView, boolean expanding, float expansionFactor) {
		if (mListener != null) {
			mListener.onExpansionChange(contentView, expanding, expansionFactor);
		}

		if (mExpandToggle != null) {
			mExpandToggle.onExpansionChange(contentView, expanding, expansionFactor);
		}
	}

	@Override
	public void onExpansionCompleted(View contentView, boolean expanded) {
		if (mListener != null) {
			mListener.onExpansionCompleted(contentView, expanded);
		}

		if (mExpandToggle != null) {
			mExpandToggle.onExpansionCompleted(contentView, expanded);
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		mEnabled = enabled;
	}
}
