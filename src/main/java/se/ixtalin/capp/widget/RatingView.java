/*
 * Shows a rating as a vertically centred row of child ImageViews: full items, an optional half
 * item, then empty items. init reads the drawables, item margin, maximum and initial rating from
 * the tc_RatingView attributes. setRating clamps the value and rebuilds all children through
 * refreshView. The other setters only store values, so their changes appear at the next setRating
 * call.
 */
package se.ixtalin.capp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import se.ixtalin.capp.R;

public class RatingView extends LinearLayout {
    public static final int DEFAULT_MAX_RATING = 5;

    private Drawable mRatingItemDrawable;
    private Drawable mHalfRatingItemDrawable;
    private Drawable mEmptyRatingItemDrawable;
    private int mRatingItemMargin;
    /**
     * Stored as a float though set from ints, so the empty-count subtraction in refreshView is
     * done in floats.
     */
    private float mMaxRating;
    private float mRating;

    public RatingView(Context context) {
        super(context);
        init(null, 0);
    }

    public RatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public RatingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        if (isInEditMode()) {
            // Sample rating for the layout editor; when attributes are present, the tc_rating
            // value read below replaces it.
            setRating(4.5f);
        }
        setGravity(Gravity.CENTER_VERTICAL);
        if (attrs != null) {
            final TypedArray a = getContext().obtainStyledAttributes(
                    attrs, R.styleable.tc_RatingView, defStyle, 0);
            mRatingItemDrawable = a.getDrawable(R.styleable.tc_RatingView_tc_ratingItemDrawable);
            mHalfRatingItemDrawable = a.getDrawable(R.styleable.tc_RatingView_tc_halfRatingItemDrawable);
            mEmptyRatingItemDrawable = a.getDrawable(R.styleable.tc_RatingView_tc_emptyRatingItemDrawable);
            mRatingItemMargin = a.getDimensionPixelSize(R.styleable.tc_RatingView_tc_itemMargin, 0);
            mMaxRating = a.getInt(R.styleable.tc_RatingView_tc_maxRating, DEFAULT_MAX_RATING);
            // The rating attribute is read as an integer, so XML gives only whole ratings;
            // fractional ones need setRating.
            setRating(a.getInt(R.styleable.tc_RatingView_tc_rating, 0));
            a.recycle();
        }
    }

    private void refreshView() {
        // Children are rebuilt from scratch each time, so repeated setRating calls never stack
        // items.
        removeAllViews();
        // For rating 3.7 with max 5: 3 full, difference 0.7 gives a half item, and empty is
        // 5 - 3 - 1 = 1. For 3.2: 3 full, no half, 2 empty. The half item goes between the full and
        // empty ones.
        int fullRatingBoxesCount = (int) mRating;
        float difference = mRating - fullRatingBoxesCount;
        // A half item needs both a fraction of at least 0.5 and a half drawable; without that
        // drawable, 3.7 shows as 3 full items.
        boolean isDrawHalfBox = difference >= 0.5 && mHalfRatingItemDrawable != null;
        int emptyRatingBoxesCount = 0;
        if (mEmptyRatingItemDrawable != null) {
            // Without an empty drawable no empty items are added; if the rating reaches or passes
            // the maximum, the count is zero or negative and the empty loop adds nothing.
            emptyRatingBoxesCount = (int) (mMaxRating - fullRatingBoxesCount - (isDrawHalfBox ? 1 : 0));
        }

        for (int i = 0; i < fullRatingBoxesCount; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageDrawable(mRatingItemDrawable);
            imageView.setLayoutParams(createRatingItemLayoutParams());
            addView(imageView);
        }
        for (int i = 0; i < emptyRatingBoxesCount; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageDrawable(mEmptyRatingItemDrawable);
            imageView.setLayoutParams(createRatingItemLayoutParams());
            addView(imageView);
        }
        if (isDrawHalfBox) {
            ImageView imageViewHalf = new ImageView(getContext());
            imageViewHalf.setImageDrawable(mHalfRatingItemDrawable);
            // Unlike the full and empty items, the half item gets no end margin.
            imageViewHalf.setLayoutParams(createHalfRatingItemLayoutParams());
            // Inserted at index fullRatingBoxesCount, so it lands after the full items and ahead
            // of the empty ones that were added before it.
            addView(imageViewHalf, fullRatingBoxesCount);
        }
    }

    private LayoutParams createRatingItemLayoutParams() {
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, mRatingItemMargin, 0);
        return layoutParams;
    }

    private LayoutParams createHalfRatingItemLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setMaxRating(int maxRating) {
        this.mMaxRating = maxRating;
    }

    public void setRatingItemDrawable(Drawable ratingItemDrawable) {
        this.mRatingItemDrawable = ratingItemDrawable;
    }

    public void setHalfRatingItemDrawable(Drawable halfRatingItemDrawable) {
        this.mHalfRatingItemDrawable = halfRatingItemDrawable;
    }

    public void setItemMargin(float itemMarginInPx) {
        // Truncated toward zero, e.g. 3.8 px becomes 3.
        this.mRatingItemMargin = (int) itemMarginInPx;
    }

    public void setItemMargin(int dimenId) {
        this.mRatingItemMargin = getResources().getDimensionPixelSize(dimenId);
    }

    public void setRating(float rating) {
        if (rating >= 0) {
            this.mRating = rating;
        } else {
            // A negative input is stored as 0, which shows only empty items when an empty drawable
            // is set.
            this.mRating = 0;
        }
        refreshView();
    }
}
