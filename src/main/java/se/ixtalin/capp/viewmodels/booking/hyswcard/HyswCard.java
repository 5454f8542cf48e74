/*
 * A booking card that shows one image from a HyswViewModel and reports taps on it to an
 * AirshopCard.WebViewCardListener, passing the view model's hyswUrl and the analytics screen id.
 * The view model, image loader, listener and screen id come in through setters. The view model and
 * loader must be set before setupInnerViewElements runs, because it reads both directly. Offline
 * mode greys out the image and toggles the offline marker in the title header.
 */
package se.ixtalin.capp.viewmodels.booking.hyswcard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;

import se.ixtalin.capp.R;
import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.util.ColorUtil;
import se.ixtalin.capp.viewmodels.booking.BookingCard;
import se.ixtalin.capp.viewmodels.booking.BookingCardType;
import se.ixtalin.capp.viewmodels.booking.airshopcard.AirshopCard;
import se.ixtalin.capp.viewmodels.cards.TcTitleCardHeader;

public class HyswCard extends BookingCard {

    private HyswViewModel mViewModel;
    private TcImageLoader mImageLoader;
    private ImageView mImageView;
    private AirshopCard.WebViewCardListener mCardListener;
    private String mAnalyticsScreenId;

    /**
     * Private; instances come from newHyswCard, which fixes the card type to hysw.
     */
    private HyswCard(Context context, BookingCardType cardType, int cardIndex) {
        super(context, R.layout.tc_card_content_booking_hysw, cardType, cardIndex);

    }

    public static HyswCard newHyswCard(Context context, int cardIndex) {
        return new HyswCard(context, BookingCardType.hysw, cardIndex);
    }

    public void setHyswViewModel(HyswViewModel viewModel) {
        mViewModel = viewModel;
    }

    public void setImageLoader(TcImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    public void setCardListener(AirshopCard.WebViewCardListener cardListener) {
        this.mCardListener = cardListener;
    }

    public void setAnalyticsScreenId(String analyticsScreenId) {
        this.mAnalyticsScreenId = analyticsScreenId;
    }

    public String getAnalyticsScreenId() {
        return mAnalyticsScreenId;
    }

    @Override
    public void setupInnerViewElements(ViewGroup parentView, View innerCardView) {
        super.setupInnerViewElements(parentView, innerCardView);

        mImageView = ((ImageView) innerCardView.findViewById(R.id.hysw_image));
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional, so a tap with no listener does nothing.
                if (mCardListener != null) mCardListener.onImageClicked(mViewModel.hyswUrl, mAnalyticsScreenId);
            }
        });

        // Only a URL that URLUtil accepts is loaded; otherwise the image is left unloaded.
        if (URLUtil.isValidUrl(mViewModel.imageUrl)) {
            mImageLoader.loadInto(mImageView, mViewModel.imageUrl);
        }

        // The grey filter follows the offline flag as it stands when the inner views are set up.
        if (isOffline()) {
            mImageView.setColorFilter(ColorUtil.createGreyScaleFilter());
        } else {
            mImageView.clearColorFilter();
        }
    }

    @Override
    public void setOfflineModeEnabled(boolean enabled) {
        setOffline(enabled);
        // The header is cast to TcTitleCardHeader; its view model may still be null, hence the
        // check before changing offline visibility.
        final TcTitleCardHeader titleCardHeader = (TcTitleCardHeader) getCardHeader();

        if (titleCardHeader.getViewModel() != null) {
            titleCardHeader.getViewModel().setOfflineVisibility(enabled);
        }
    }

    @Override
    public void setContentDescription(View cardView) {
    }

}
