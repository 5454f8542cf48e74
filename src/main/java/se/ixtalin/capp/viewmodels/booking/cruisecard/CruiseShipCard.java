/*
 * Builds the card that shows the cruise ship. It binds a CruiseShipViewModel to the card layout
 * through data binding once the content view is set up, and setViewModel works both before and
 * after that point. It also declares the listener that the view model calls for gallery, share and
 * read-more actions, plus an offline message callback.
 */
package se.ixtalin.capp.viewmodels.booking.cruisecard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;

import com.github.kevinsawicki.halligan.Link;

import java.util.List;

import se.ixtalin.capp.R;
import se.ixtalin.capp.databinding.TcCardContentBookingCruiseShipBinding;
import se.ixtalin.capp.viewmodels.booking.BookingCard;
import se.ixtalin.capp.viewmodels.booking.BookingCardType;

public class CruiseShipCard extends BookingCard {
    private CruiseShipViewModel viewModel;
    private TcCardContentBookingCruiseShipBinding binding;

    /**
     * The factory supplies the cruise ship layout and the cruiseShip card type here.
     */
    protected CruiseShipCard(final Context context, @LayoutRes final int layout, final BookingCardType type, final int cardIndex) {
        super(context, layout, type, cardIndex);
    }

    @Override
    public void setContentDescription(final View contentView) {
        contentView.setContentDescription(mContext.getString(R.string.tc_accessibility_booking_cruise_ship_card));
    }

    public static CruiseShipCard newCruiseShipCard(final Context context, final int cardIndex) {
        final CruiseShipCard card = new CruiseShipCard(context, R.layout.tc_card_content_booking_cruise_ship, BookingCardType.cruiseShip, cardIndex);

        return card;
    }

    @Override
    public void setupInnerViewElements(ViewGroup parentView, View contentView) {
        super.setupInnerViewElements(parentView, contentView);
        // The view model may still be null here. A later setViewModel call pushes it into this
        // binding.
        binding = DataBindingUtil.bind(contentView);
        binding.setViewModel(viewModel);
    }

    /**
     * If called before setup, this only stores the value, and setupInnerViewElements binds it
     * later.
     */
    public void setViewModel(final CruiseShipViewModel viewModel) {
        this.viewModel = viewModel;

        if (binding != null) {
            binding.setViewModel(this.viewModel);
        }
    }

    /**
     * CruiseShipViewModel forwards clicks here only after checking that the matching link or
     * slideshow is present.
     */
    public interface CruiseShipCardListener {
        void onGalleryClicked(final List<Link> slideshowLinks, final String code, final int screenId);

        void onShareClicked(final String shareUrl, final String title);

        void onReadMoreClicked(final String url);

        void showOfflineMessage();
    }
}
