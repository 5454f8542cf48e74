/*
 * Shows a point of interest's name, rating image, address and list of reviews in a layout inflated
 * by init. setPoiInfoWindowViewModel copies the model into the views, passes the rating URL to the
 * image loader, and resizes the header so the address fits, using getPoiInfoViewHeight to count
 * wrapped address lines. The reviews list gets a new adapter on every call.
 */
package se.ixtalin.capp.widget.poi;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import se.ixtalin.capp.R;
import se.ixtalin.capp.adapters.PoiReviewAdapter;
import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.viewmodels.poi.PoiInfoWindowViewModel;

/**
 * a class for the info window
 */
public class PoiInfoWindow extends RelativeLayout {

    private static final String TAG = "PoiInfoWindow";

    private TextView           mPoiNameTextView;
    private TextView           mPoiAddressTextView;
    private ImageView          mRatingView;
    private RelativeLayout     mRelativeLayout;
    private ListView mReviewsList;

    public PoiInfoWindow(Context context) {
        super(context);

        init();
    }

    public PoiInfoWindow(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public PoiInfoWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {

        LayoutInflater.from(getContext()).inflate(R.layout.tc_widget_poi_info_window, this, true);
        mRelativeLayout = findViewById(R.id.header_view);
        mReviewsList = findViewById(R.id.reviews_list);
        mRatingView = findViewById(R.id.rating_view);
        mPoiNameTextView = findViewById(R.id.poi_name);
        mPoiAddressTextView = findViewById(R.id.poi_address);
    }

    public void setPoiInfoWindowViewModel(PoiInfoWindowViewModel poiInfoWindowViewModel, TcImageLoader imageLoader) {
        mPoiNameTextView.setText(poiInfoWindowViewModel.poiName);
        // Without a URL both the image and the view's tag are cleared, so the window shows no
        // rating image.
        if (poiInfoWindowViewModel.ratingImageUrl != null) {
            imageLoader.loadInto(mRatingView, poiInfoWindowViewModel.ratingImageUrl);
        } else {
            mRatingView.setImageDrawable(null);
            mRatingView.setTag(null);
        }
        mPoiAddressTextView.setText(poiInfoWindowViewModel.poiAddress);
        // The header height follows the current address; the parent is asked to lay out again so
        // the new height takes effect.
        mRelativeLayout.getLayoutParams().height = getPoiInfoViewHeight(poiInfoWindowViewModel.poiAddress);
        mRelativeLayout.getParent().requestLayout();

        PoiReviewAdapter poiReviewAdapter =  new PoiReviewAdapter(poiInfoWindowViewModel.poiReviewViewModels);
        mReviewsList.setAdapter(poiReviewAdapter);
    }

    /**
     * Returns the base header height plus one line height per wrapped address line. Each
     * newline-separated part is broken into pieces that fit the address label's current width,
     * measured with the name label's paint; e.g. two parts that each fit on one line give 2 × line
     * height + base height. A null or empty address returns only the base height.
     */
    private int getPoiInfoViewHeight(String address) {
        if (TextUtils.isEmpty(address)) {
            return getResources().getDimensionPixelOffset(R.dimen.tc_poi_infoview_header_height);
        }

        int addressHeight = 0;
        int singleLineHeight = mPoiAddressTextView.getLineHeight();
        String[] lines = address.split("\n");

        Paint paint = mPoiNameTextView.getPaint();
        // An empty part, as between two consecutive newlines, adds no height because the inner
        // loop does not run.
        for (String line : lines) {
            int from = 0;
            while(from < line.length()) {
                // Math.max keeps the loop moving when breakText fits nothing, as at width 0 before
                // the first layout; each character then counts as a line.
                from += Math.max(1, paint.breakText(line, from, line.length(), true, mPoiAddressTextView.getWidth(), null));
                addressHeight += singleLineHeight;
            }
        }

        return addressHeight + getResources().getDimensionPixelOffset(R.dimen.tc_poi_infoview_header_height);
    }

}
