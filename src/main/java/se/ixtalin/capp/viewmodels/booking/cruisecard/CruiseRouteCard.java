/*
 * Builds the card that shows a cruise route. It binds a CruiseRouteViewModel to the card layout
 * through data binding, then adds one itinerary row per itinerary to a section container. When a
 * row starts to expand or collapse, the delegate is told, with that itinerary's title.
 * setViewModel may be called before or after the views exist, because it updates the binding
 * whenever there is one. The view model must be set before setupInnerViewElements runs, since that
 * method walks its itineraries.
 */
package se.ixtalin.capp.viewmodels.booking.cruisecard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import se.ixtalin.capp.R;
import se.ixtalin.capp.databinding.TcCardContentBookingCruiseRouteBinding;
import se.ixtalin.capp.databinding.TcWidgetBookingCruiseRouteItineraryBinding;
import se.ixtalin.capp.viewmodels.booking.BookingCard;
import se.ixtalin.capp.viewmodels.booking.BookingCardType;
import se.ixtalin.capp.viewmodels.booking.delegates.CruiseRouteCardDelegate;
import se.ixtalin.capp.widget.booking.cruiseroutecard.CruiseRouteItineraryView;
import se.ixtalin.capp.widget.expandable.ExpandableViewListener;

public class CruiseRouteCard extends BookingCard {

    /**
     * setDelegate stores a CruiseRouteCardDelegate here, so that type is assignable to this
     * listener interface.
     */
    private CruiseRouteCardListener delegate;
    private CruiseRouteViewModel viewModel;
    /**
     * This stays null until setupInnerViewElements runs; setViewModel checks for that.
     */
    private TcCardContentBookingCruiseRouteBinding binding;

    protected CruiseRouteCard(final Context context, @LayoutRes final int layout, final BookingCardType type, final int cardIndex) {
        super(context, layout, type, cardIndex);
    }

    @Override
    public void setContentDescription(final View contentView) {
        contentView.setContentDescription(mContext.getString(R.string.tc_accessibility_booking_cruise_route_card));
    }

    public static CruiseRouteCard newCruiseRouteCard(final Context context, final int cardIndex) {
        final CruiseRouteCard card = new CruiseRouteCard(context, R.layout.tc_card_content_booking_cruise_route, BookingCardType.cruiseRoute, cardIndex);

        return card;
    }

    @Override
    public void setupInnerViewElements(ViewGroup parentView, View contentView) {
        super.setupInnerViewElements(parentView, contentView);
        // Each setup binds the current content view and replaces any earlier binding.
        binding = DataBindingUtil.bind(contentView);
        binding.setViewModel(viewModel);

        final ViewGroup sectionContainer = contentView.findViewById(R.id.tc_section_container_cruise_rout);
        // Clearing the container first stops a repeated setup from adding the same itinerary rows
        // twice.
        sectionContainer.removeAllViews();

        final LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // A null view model throws here. An empty itinerary list leaves the container empty. Rows
        // are added in list order.
        for (final CruiseRouteItineraryViewModel itineraryViewModel : viewModel.getItineraries()) {
            // The helper has already added the row to the container. Binding only links the row's
            // layout to its own itinerary view model.
            final TcWidgetBookingCruiseRouteItineraryBinding itineraryBinding
                    = DataBindingUtil.bind(createCruiseRouteItineraryView(sectionContainer,
                    layoutInflater,
                    itineraryViewModel));
            itineraryBinding.setViewModel(itineraryViewModel);
        }
    }

    @NonNull
    private CruiseRouteItineraryView createCruiseRouteItineraryView(final ViewGroup sectionContainer,
                                                                    final LayoutInflater layoutInflater,
                                                                    final CruiseRouteItineraryViewModel itineraryViewModel) {
        // The row is inflated without attaching it, so it can be set up before addView. The cast
        // requires the root of the row layout to be a CruiseRouteItineraryView.
        final CruiseRouteItineraryView cruiseRouteItineraryView =
                (CruiseRouteItineraryView) layoutInflater.inflate(R.layout.tc_widget_booking_cruise_route_itinerary, sectionContainer, false);
        cruiseRouteItineraryView.setCruiseRouteItineraryViewModel(itineraryViewModel);
        // Tapping the row's header toggles its expansion.
        cruiseRouteItineraryView.setExpandToggle(cruiseRouteItineraryView.getHeaderView());
        cruiseRouteItineraryView.setListener(new ExpandableViewListener() {
            @Override
            public void onExpansionChange(View expandableView, boolean expanded, float expandedViewY) {
            }

            // Only the start of an expansion is reported. The delegate may be unset, so it is
            // checked first, and the title tells the listener which itinerary changed.
            @Override
            public void onExpansionStarted(View expandableView, boolean expanded) {
                if (delegate != null) {
                    delegate.onCardExpandedChanged(expanded, itineraryViewModel.getTitle());
                }
            }

            @Override
            public void onExpansionCompleted(View expandableView, boolean expanded) {
            }
        });
        // Each row fills the container's width and wraps its height.
        sectionContainer.addView(cruiseRouteItineraryView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return cruiseRouteItineraryView;
    }

    public void setViewModel(final CruiseRouteViewModel viewModel) {
        this.viewModel = viewModel;

        if (binding != null) {
            binding.setViewModel(this.viewModel);
        }
    }

    public void setDelegate(final CruiseRouteCardDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * This is the callback for expansion changes, called with the new expanded state and the
     * itinerary title.
     */
    public interface CruiseRouteCardListener {
        void onCardExpandedChanged(final boolean expanded, final String title);
    }
}
