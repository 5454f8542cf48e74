/*
 * Lets the flight-details list draw FlightDetailsFlightHeaderViewModel rows with the flight header
 * layout through the shared data-binding delegate base. It matches items only by class, so
 * subclasses of that view model match too.
 */
package se.ixtalin.capp.adapters.booking.flight.details;

import androidx.annotation.NonNull;

import java.util.List;

import se.ixtalin.capp.R;
import se.ixtalin.capp.adapters.delegates.DataBindingAdapterDelegate;
import se.ixtalin.capp.models.ui.common.DisplayableItem;
import se.ixtalin.capp.viewmodels.booking.flightcard.details.FlightDetailsFlightHeaderViewModel;

public class FlightHeaderDelegate extends DataBindingAdapterDelegate<DisplayableItem> {

    FlightHeaderDelegate() {
        super(R.layout.tc_widget_flight_details_header_item, 79);
    }

    @Override
    public boolean isForViewType(@NonNull List<DisplayableItem> items, int position) {
        return items.get(position) instanceof FlightDetailsFlightHeaderViewModel;
    }
}
