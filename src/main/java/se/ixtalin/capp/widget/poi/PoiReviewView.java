/*
 * Displays one review of a point of interest: title, text, date and rating. Every constructor runs
 * init, which inflates the review layout into this view and caches its four children;
 * setPoiReviewModel then copies the model's fields into them. Only that method writes to the
 * children, so each call replaces what the previous model showed.
 */
package se.ixtalin.capp.widget.poi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.poi.PoiReviewViewModel;
import se.ixtalin.capp.widget.RatingView;

public class PoiReviewView extends RelativeLayout {

    private TextView   mTitleTextView;
    private TextView   mTextTextView;
    private TextView   mDateTextView;
    private RatingView mRatingView;

    public PoiReviewView(Context context) {
        super(context);
        init();
    }

    public PoiReviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PoiReviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.tc_widget_poi_info_window_review, this, true);

        mTitleTextView = findViewById(R.id.review_title);
        mTextTextView = findViewById(R.id.review_text);
        mDateTextView = findViewById(R.id.review_date);
        mRatingView = findViewById(R.id.review_ratingview);
    }

    /**
     * The model must not be null, since its fields are read without a check.
     */
    public void setPoiReviewModel(PoiReviewViewModel poiReviewViewModel) {
        mTitleTextView.setText(poiReviewViewModel.title);
        mTextTextView.setText(poiReviewViewModel.text);
        mDateTextView.setText(poiReviewViewModel.date);
        mRatingView.setRating(poiReviewViewModel.rating);
    }

}
