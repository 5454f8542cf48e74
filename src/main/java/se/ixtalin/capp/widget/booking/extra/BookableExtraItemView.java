/*
 * Shows a bookable extra as a clickable image and reports taps to a listener. Binding loads the
 * model's stacked image only for a valid URL, else the image and click handler are cleared. A tap
 * is routed by whether the model has a flight-seating URL. Offline mode greys the image with a
 * colour filter.
 */
package se.ixtalin.capp.widget.booking.extra;

import android.content.Context;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.LinearLayout;

import se.ixtalin.capp.R;
import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.util.ColorUtil;
import se.ixtalin.capp.viewmodels.booking.extra.BookableExtraUIModel;
import se.ixtalin.capp.widget.ResizableImageView;

public class BookableExtraItemView extends LinearLayout {

    /**
     * Kept in a field so the click lambda reads the most recently applied model at tap time.
     */
    private BookableExtraUIModel bookableExtra;

    private ResizableImageView imageView;

    private BookableExtraItemListener listener;

    public BookableExtraItemView(Context context) {
        super(context);
        init();
    }

    public BookableExtraItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // With attachToRoot true, the layout's views are added as children of this LinearLayout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.tc_card_content_booking_airshop, this, true);
        imageView = view.findViewById(R.id.airshop_image);
    }

    public void setListener(BookableExtraItemListener listener) {
        this.listener = listener;
    }

    public void applyViewModel(TcImageLoader tcImageLoader, BookableExtraUIModel bookableExtra) {
        this.bookableExtra = bookableExtra;

        final String imageUrl = this.bookableExtra.getStackedImage();
        // For a null or invalid URL nothing is loaded and the image and click listener are cleared.
        if (URLUtil.isValidUrl(imageUrl)) {
            tcImageLoader.loadInto(imageView, imageUrl);
            imageView.setOnClickListener((v) -> {
                // Items with a seating URL go to onFlightSeatingClicked; the others go to
                // onExtraClick with the website URL, which may be null. Without a listener the tap
                // does nothing.
                if (this.bookableExtra.getFlightSeatingUrl() != null) {
                    if (listener != null) {
                        listener.onFlightSeatingClicked(this.bookableExtra.getId());
                    }
                } else {
                    if (listener != null) {
                        listener.onExtraClick(this.bookableExtra.getWebSiteUrl(), this.bookableExtra.getId());
                    }
                }
            });
        } else {
            // Removes any image and handler left from an earlier applyViewModel call, so stale
            // content cannot be tapped.
            imageView.setImageDrawable(null);
            imageView.setOnClickListener(null);
        }
    }

    public void setColorFilter(ColorMatrixColorFilter colorFilter) {
        imageView.setColorFilter(colorFilter);
    }

    public void clearColorFilter() {
        imageView.clearColorFilter();
    }

    /**
     * True applies a greyscale filter, false removes any filter, including one set through
     * setColorFilter.
     */
    public void setOffline(boolean offline) {
        if (offline) {
            setColorFilter(ColorUtil.createGreyScaleFilter());
        } else {
            clearColorFilter();
        }
    }

    /**
     * Both callbacks receive the item id.
     */
    public interface BookableExtraItemListener {
        void onExtraClick(String url, String extraId);
        void onFlightSeatingClicked(String extraId);
    }

}
