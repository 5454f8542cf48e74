/*
 * Shows a tapped hotel's rating, name, area and optional address, and slides itself in and out
 * from the bottom. init, run from every constructor, inflates the layout and caches the four
 * children; setViewModel fills them, while expand and collapse change the panel's own visibility.
 * setViewModel never makes the panel visible, so a caller shows it with expand.
 */
package se.ixtalin.capp.widget.poi;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.poi.PoiHotelViewModel;
import se.ixtalin.capp.widget.RatingView;

/**
 * A view that displays information about a hotel that has been tapped
 */
public class PoiHotelInfoView extends RelativeLayout {

    private RatingView mRatingView;
    private TextView   mHotelName;
    private TextView   mHotelLocation;
    private TextView   mHotelAddress;



    public PoiHotelInfoView(Context context) {
        super(context);

        init();
    }

    public PoiHotelInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public PoiHotelInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    /**
     * The layout is attached to this view, so the lookups below search its children; the casts
     * assume those ids name views of these types.
     */
    private void init() {

        LayoutInflater.from(getContext()).inflate(R.layout.tc_widget_poi_hotel_info_view, this, true);

        mRatingView = (RatingView) findViewById(R.id.rating);
        mHotelName = (TextView) findViewById(R.id.name);
        mHotelLocation = (TextView) findViewById(R.id.location);
        mHotelAddress = (TextView) findViewById(R.id.address);

    }




    /**
     * A null model hides the whole panel without clearing its fields. The address row shows only
     * for a non-empty address; null or empty sets it to GONE so it takes no space.
     */
    public void setViewModel(@Nullable PoiHotelViewModel viewModel) {

        if (viewModel != null) {
            mRatingView.setRating((float) viewModel.hotelRating);
            mHotelName.setText(viewModel.hotelName);
            mHotelLocation.setText(viewModel.hotelLocationArea);
            if (!TextUtils.isEmpty(viewModel.hotelAddress)) {
                mHotelAddress.setText(viewModel.hotelAddress);
                mHotelAddress.setVisibility(View.VISIBLE);
            } else {
                mHotelAddress.setVisibility(View.GONE);
            }
        } else {
            setVisibility(GONE);
        }

    }



    /**
     * slides this view into view
     */
    public void expand() {
        // Runs for both GONE and INVISIBLE, so a panel hidden by a null model can return here; an
        // already visible panel is left alone, so repeated calls don't replay the slide-in.
        if (getVisibility() != View.VISIBLE) {

            startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.tc_slide_in_from_bottom));

            setVisibility(VISIBLE);
        }
    }

    /**
     * slides this view out of view
     */
    public void collapse() {
        // Acts only on a visible panel, so a second call plays no slide-out.
        if (getVisibility() == View.VISIBLE) {
            startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.tc_slide_out_to_bottom));
            setVisibility(GONE);
        }
    }


}
