/*
 * Builds the booking card that lists bookable extras as item views, with an optional show-all
 * button, and passes item and button clicks on to a registered card listener. setViewModel must be
 * called before the views are set up, because setupInnerViewElements reads the view model without
 * a null check. setViewModel copies the view model's shown extras into visibleExtras, and one item
 * view is built from each entry. Item clicks come back through the item listener callbacks and are
 * forwarded; extra clicks first get an analytics key that joins the screen id and the extra id.
 */
package se.ixtalin.capp.viewmodels.booking.extra;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capp.R;
import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.viewmodels.booking.BookingCard;
import se.ixtalin.capp.viewmodels.booking.BookingCardType;
import se.ixtalin.capp.viewmodels.cards.TcTitleCardHeader;
import se.ixtalin.capp.widget.booking.extra.BookableExtraItemView;

public class BookableExtraCard extends BookingCard implements BookableExtraItemView.BookableExtraItemListener {

    private TcImageLoader imageLoader;
    /**
     * Holds the card's own copy of the view model's shown extras; it is refilled on each
     * setViewModel call.
     */
    private ArrayList<BookableExtraUIModel> visibleExtras;
    private BookableExtraCardViewModelImpl viewModel;
    private BookableExtraCardListener listener;
    private String analyticsScreenId;

    /**
     * Private, so instances come only from newInstance.
     */
    private BookableExtraCard(Context context, TcImageLoader imageLoader, int cardIndex) {
        super(context, R.layout.tc_card_bookable_extra, BookingCardType.bookableExtras, cardIndex);
        this.imageLoader = imageLoader;
        this.visibleExtras = new ArrayList<>();
    }

    public static BookableExtraCard newInstance(Context context, TcImageLoader imageLoader, int cardIndex){
        return new BookableExtraCard(context, imageLoader, cardIndex);
    }

    @Override
    public void setupInnerViewElements(ViewGroup parent, View view) {
        super.setupInnerViewElements(parent, view);

        final LinearLayout extrasContainer = view.findViewById(R.id.extras_container);
        // Clears item views from an earlier setup so that a repeated setup doesn't add the extras
        // twice.
        extrasContainer.removeAllViews();

        for (BookableExtraUIModel extra : visibleExtras){
            BookableExtraItemView extraItemView = new BookableExtraItemView(parent.getContext());
            extraItemView.setListener(this);
            extraItemView.applyViewModel(imageLoader, extra);
            // Offline state is read here, when each item view is built; setOfflineModeEnabled
            // below doesn't reach existing item views itself.
            extraItemView.setOffline(isOffline());
            extrasContainer.addView(extraItemView);
        }

        Button showAllButton = view.findViewById(R.id.show_all_button);

        // The button shows only when the view model has more extras than its display limit: with 5
        // extras and a limit of 3 it is visible, and with 3 it is gone.
        if(viewModel.showShowAllButton()){
            showAllButton.setVisibility(View.VISIBLE);
            showAllButton.setText(viewModel.getShowAllText());
            // The listener is looked up when the click happens, so a listener set after setup
            // still receives it.
            showAllButton.setOnClickListener(v ->{
                if (listener != null) {
                    listener.onShowAllClick(viewModel.getReservationCode());
                }
            });
        } else {
            showAllButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void setContentDescription(View view) {
        Resources res = view.getContext().getResources();
        view.setContentDescription(res.getString(R.string.tc_accessibility_booking_bookable_extras_card_container));
    }

    public void setViewModel(BookableExtraCardViewModelImpl viewModel) {
        this.viewModel = viewModel;
        // Clearing and refilling keeps the same list instance, so a list returned earlier by
        // getExtras stays current.
        this.visibleExtras.clear();
        this.visibleExtras.addAll(viewModel.getShownExtras());
    }

    public void setImageLoader(TcImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setListener(BookableExtraCardListener listener) {
        this.listener = listener;
    }

    public void setAnalyticsScreenId(String analyticsScreenId) {
        this.analyticsScreenId = analyticsScreenId;
    }

    /**
     * Returns the live internal list, not a copy.
     */
    public List<BookableExtraUIModel> getExtras() {
        return visibleExtras;
    }

    @Override
    public void setOfflineModeEnabled(boolean offlineModeEnabled) {
        setOffline(offlineModeEnabled);
        // getCardHeader must return a TcTitleCardHeader here, or the cast throws a
        // ClassCastException.
        TcTitleCardHeader cardHeader = (TcTitleCardHeader) getCardHeader();
        // If the header has no view model yet, only the card's own offline flag changes.
        if(cardHeader.getViewModel() != null) {
            cardHeader.getViewModel().setOfflineVisibility(offlineModeEnabled);
        }
    }

    @Override
    public void onExtraClick(String urlString, String extraId) {
        // For example, screen id "booking" and extra id "parking" give "booking parking". A null
        // screen id becomes the text "null".
        String analyticsKey = analyticsScreenId + " " + extraId;
        if (listener != null) {
            listener.onExtraClick(urlString, analyticsKey, extraId);
        }
    }

    @Override
    public void onFlightSeatingClicked(String extraId) {
        if (listener != null) {
            listener.onFlightSeatingClicked(extraId);
        }
    }

    /**
     * Receives the card's forwarded clicks: extra clicks with their analytics key, flight seating
     * clicks by extra id, and show-all clicks with the reservation code.
     */
    public interface BookableExtraCardListener{
        void onExtraClick(String urlString, String analyticsKey, String extraId);
        void onFlightSeatingClicked(String extraId);
        void onShowAllClick(String reservationCode);
    }
}
