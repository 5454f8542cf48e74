/*
 * Shows a booking card made of one clickable image, used for four card types that share a layout
 * and differ only in card type and accessibility text. Callers build it through a factory, then
 * set the view model, image loader, listener and analytics screen id. setupInnerViewElements reads
 * the view model and loader directly, so both must be set before it runs. It loads the image,
 * wires the click to the order URL and greys the image while offline.
 */
package se.ixtalin.capp.viewmodels.booking.airshopcard;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;

import androidx.annotation.StringRes;

import se.ixtalin.capp.R;
import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.viewmodels.booking.BookingCard;
import se.ixtalin.capp.viewmodels.booking.BookingCardType;
import se.ixtalin.capp.viewmodels.cards.TcTitleCardHeader;

public class AirshopCard extends BookingCard {

    private ImageCardViewModel mViewModel;
    /**
     * Resolved once from a string resource in the constructor, so the text follows the context's
     * locale at construction time.
     */
    private String mContentDescription;

    private WebViewCardListener mCardListener;

    private TcImageLoader mImageLoader;

    private String mAnalyticsScreenId;
    /**
     * Kept from the last setupInnerViewElements call; the click handler and the color filter both
     * act on it.
     */
    private ImageView mImageView;

    public interface WebViewCardListener {
        void onImageClicked(String url, String analyticsScreenId);
    }

    /**
     * Private so that each card type is always paired with its accessibility string by one of the
     * factories below.
     */
    private AirshopCard(Context context, final BookingCardType type, int cardIndex, @StringRes final int contentDescriptionResId) {
        super(context, R.layout.tc_card_content_booking_airshop, type, cardIndex);
        this.mContentDescription = context.getString(contentDescriptionResId);
    }

    public static AirshopCard newTaxfreeCard(Context context, int cardIndex) {
        return new AirshopCard(context, BookingCardType.orderTaxfree, cardIndex, R.string.tc_accessibility_booking_tax_free_card);
    }

    public static AirshopCard newSeatingCard(Context context, int cardIndex) {
        return new AirshopCard(context, BookingCardType.seating, cardIndex, R.string.tc_accessibility_booking_flight_seats_card);
    }

    public static AirshopCard newCurrencyConverterCard(Context context, int cardIndex) {
        return new AirshopCard(context, BookingCardType.currencyConverter, cardIndex, R.string.tc_accessibility_booking_currency_card);
    }

    public static AirshopCard newInviteCoPaxToBookingCard(Context context, int cardIndex) {
        return new AirshopCard(context, BookingCardType.inviteCoPaxToBooking, cardIndex, R.string.tc_accessibility_booking_invite_co_pax_to_booking_card);
    }

    public void setAirshopViewModel(ImageCardViewModel mViewModel) {
        this.mViewModel = mViewModel;
    }

    public void setImageLoader(TcImageLoader mImageLoader) {
        this.mImageLoader = mImageLoader;
    }

    public void setCardListener(WebViewCardListener mCardListener) {
        this.mCardListener = mCardListener;
    }

    public void setAnalyticsScreenId(String mAnalyticsScreenId) {
        this.mAnalyticsScreenId = mAnalyticsScreenId;
    }

    public String getAnalyticsScreenId() {
        return mAnalyticsScreenId;
    }

    @Override
    public void setupInnerViewElements(ViewGroup parent, View view) {
        super.setupInnerViewElements(parent, view);

        mImageView = (ImageView) view.findViewById(R.id.airshop_image);

        // The listener field is read at click time, so a listener set after binding still gets
        // clicks. The order URL passed may be null when the view model had no order link.
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCardListener != null) {
                    mCardListener.onImageClicked(mViewModel.orderUrl, mAnalyticsScreenId);
                }
            }
        });

        // Skips loading when the URL is null or malformed, leaving the image view as the layout or
        // an earlier bind left it.
        if (URLUtil.isValidUrl(mViewModel.imageUrl)) {
            mImageLoader.loadInto(mImageView, mViewModel.imageUrl);
        }

        // Saturation 0 turns the image greyscale while offline. Clearing the filter in the other
        // case matters because the same ImageView may have been greyed on an earlier bind.
        if (isOffline()) {
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);

            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            mImageView.setColorFilter(filter);
        } else {
            mImageView.clearColorFilter();
        }
    }

    /**
     * Only records the flag and toggles the header's offline marker; the image's grey filter
     * changes on the next setupInnerViewElements, which reads isOffline(). The cast requires the
     * header to be a TcTitleCardHeader.
     */
    @Override
    public void setOfflineModeEnabled(boolean enabled) {
        setOffline(enabled);
        TcTitleCardHeader cardHeader = (TcTitleCardHeader) getCardHeader();
        if (cardHeader.getViewModel() != null) {
            cardHeader.getViewModel().setOfflineVisibility(enabled);
        }
    }

    @Override
    public void setContentDescription(View parent) {
        parent.setContentDescription(mContentDescription);
    }

}
