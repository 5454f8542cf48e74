package se.ixtalin.capp.viewmodels.booking.delegates;

import android.view.ScaleGestureDetector;

import androidx.annotation.StringRes;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.booking.BookingDisplayBlockViewModel;
import se.ixtalin.capp.viewmodels.booking.BookingViewModel;

/**
 * Opens the booking's slideshow in the gallery when the header image is tapped or pinched.
 */
public class BookingHeaderDelegate implements ScaleGestureDetector.OnScaleGestureListener {
    private final BookingViewModel mDelegate;

    public BookingHeaderDelegate(BookingViewModel delegate) {
        mDelegate = delegate;
    }

    public void onClickedDisplay(BookingDisplayBlockViewModel display, @StringRes int titleResId) {
        // A display without slideshow links has nothing to show, so the tap is ignored.
        if (display != null && display.hasSlideshow()) {
            mDelegate.showGallery(display.getSlideshowLinks(), display.getSlideshowAnalyticsCode(), titleResId);
        }
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // A pinch on the header zooms by opening the zoomable gallery on the same images.
        onClickedDisplay(mDelegate.getDisplayViewModel(), R.string.tc_screen_my_trips_trip_view_hotel_image_viewer);
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        return false;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
