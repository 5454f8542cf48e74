/*
 * Hotel booking card that binds its content view to a BookingHotelCardViewModel and sizes the
 * embedded map from its width. The view model may be set before or after binding:
 * setupInnerViewElements binds whatever model is stored, and setCardViewModel rebinds at once when
 * a binding exists. A global layout listener first gives the map a height of width times the
 * aspect ratio. On a later pass it zooms or centres the map on the hotel and removes itself. The
 * nested listener interface carries card interactions out to the host.
 */
package se.ixtalin.capp.viewmodels.booking.hotelcard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.databinding.DataBindingUtil;

import com.github.kevinsawicki.halligan.Link;

import se.ixtalin.capp.R;
import se.ixtalin.capp.databinding.TcCardContentBookingHotelBinding;
import se.ixtalin.capp.helpers.ViewTreeObserverHelper;
import se.ixtalin.capp.viewmodels.booking.BookingCard;
import se.ixtalin.capp.viewmodels.booking.BookingCardType;
import se.ixtalin.capp.widget.map.TcMapView;

public class BookingHotelCard extends BookingCard {
    /**
     * Map height as a fraction of its width; a 1000 px wide map gets 570 px.
     */
    public static final float MAP_ASPECT_RATIO = 0.57f;
    private BookingHotelCardViewModel cardViewModel;
    private TcCardContentBookingHotelBinding binding;

    @Override
    public void setContentDescription(View cardView) {
        cardView.setContentDescription(mContext.getString(R.string.tc_accessibility_booking_hotel_card));
    }

    private BookingHotelCard(Context context, int cardIndex) {
        super(context, R.layout.tc_card_content_booking_hotel, BookingCardType.hotel, cardIndex);
    }

    public static BookingHotelCard newHotelCard(Context context, int cardIndex) {
        return new BookingHotelCard(context, cardIndex);
    }

    @Override
    public void setupInnerViewElements(ViewGroup itemView, View cardView) {
        super.setupInnerViewElements(itemView, cardView);
        // Binding happens here, so a setCardViewModel call made earlier only stored the model
        // until now.
        binding = DataBindingUtil.bind(cardView);
        binding.setCardViewModel(cardViewModel);
        final TcMapView mapView = (TcMapView) cardView.findViewById(R.id.mapview);
        ViewTreeObserverHelper.addOnGlobalLayoutListener(mapView, new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewGroup.LayoutParams layoutParams = mapView.getLayoutParams();
                final int calculatedHeight = (int) (mapView.getWidth() * MAP_ASPECT_RATIO);
                // hasMap is read on each layout pass, so cardViewModel must be set before the
                // first pass.
                if (cardViewModel.hasMap()) {
                    // First pass with no height yet: setting the layout params requests another
                    // layout, and that pass sees a positive height and positions the map.
                    if (layoutParams.height <= 0) {
                        layoutParams.height = calculatedHeight;
                        mapView.setLayoutParams(layoutParams);
                    } else {
                        // Removed before positioning, so the zoom and centring run only once.
                        ViewTreeObserverHelper.removeOnGlobalLayoutListener(mapView, this);
                        if (cardViewModel.getMapViewModel().getBoundingBox() != null) {
                            mapView.zoomToBoundingBox(cardViewModel.getMapViewModel().getBoundingBox());
                        }
                        // Applied after the bounding-box zoom when both are present.
                        if (cardViewModel.getMapViewModel().getCenterPoint() != null) {
                            mapView.setCenter(cardViewModel.getMapViewModel().getCenterPoint());
                        }
                    }
                } else {
                    // Without a map nothing is sized, and the listener is dropped on its first
                    // pass.
                    ViewTreeObserverHelper.removeOnGlobalLayoutListener(mapView, this);
                }
            }
        });

    }

    public void setCardViewModel(BookingHotelCardViewModel cardViewModel) {
        this.cardViewModel = cardViewModel;
        // Before setupInnerViewElements there is no binding yet, so the model is only stored.
        if (binding != null) {
            binding.setCardViewModel(cardViewModel);
            binding.executePendingBindings();
        }
    }

    public interface HotelCardListener {
        void onCardExpandedChanged(int hotelIndex, boolean isExpanded, String title, int heightDiff);

        void onMapClicked(int hotelIndex);

        void onGalleryClicked(int hotelIndex, int analyticsScreenId);

        void shareHotel(Link hotelShareLink, String hotelName);

        void onHyswLinkClicked(String hyswLink);

        void showOfflineMessage();
    }

    /**
     * False until a view model is set.
     */
    public boolean isShowingHysw() {
        return cardViewModel != null && cardViewModel.showHyswLink();
    }

    @Override
    public void setOfflineModeEnabled(boolean isOffline) {
        setOffline(isOffline);
    }

}
