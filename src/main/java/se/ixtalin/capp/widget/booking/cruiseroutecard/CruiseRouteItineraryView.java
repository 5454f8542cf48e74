/*
 * Expandable row for one itinerary event. The header is found after XML inflation, and binding a
 * model resets it to collapsed and fills its texts. Entries without a description are disabled,
 * and the enabled state is passed on to the header.
 */
package se.ixtalin.capp.widget.booking.cruiseroutecard;

import android.content.Context;
import android.util.AttributeSet;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.booking.cruisecard.CruiseRouteItineraryViewModel;
import se.ixtalin.capp.widget.expandable.ExpandableView;

/**
 * Contains information about an itinerary event
 */
public class CruiseRouteItineraryView extends ExpandableView {

    private CruiseRouteItineraryHeaderView headerView;

    public CruiseRouteItineraryView(Context context) {
        super(context);
    }

    public CruiseRouteItineraryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CruiseRouteItineraryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Set only on XML inflation; the binding and setEnabled methods dereference it, so
        // programmatic construction alone leaves them without a header.
        headerView = (CruiseRouteItineraryHeaderView) findViewById(R.id.tc_cruise_route_itinerary_header);
    }

    public void setCruiseRouteItineraryViewModel(CruiseRouteItineraryViewModel viewModel) {
        // Collapsing first stops a rebound view from keeping the expanded state of its previous
        // model.
        headerView.setExpanded(false);
        headerView.setHeaderTexts(viewModel.getDayTitle(), viewModel.getTitle());
        // Goes through the override below, so the header is disabled too when there is no
        // description.
        setEnabled(viewModel.getDescription() != null);
    }

    public CruiseRouteItineraryHeaderView getHeaderView() {
        return headerView;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        headerView.setEnabled(enabled);
    }
}
