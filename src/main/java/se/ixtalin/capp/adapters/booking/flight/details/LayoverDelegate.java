/*
 * Lets the flight-details list draw FlightDetailsLayoverViewModel rows with the layover layout
 * through the shared data-binding base. Matching is by class alone, so subclasses of that view
 * model are claimed as well.
 */
package se.ixtalin.capp.adapters.booking.flight.details;

import androidx.annotation.NonNull;

import java.util.List;

import se.ixtalin.capp.R;
import se.ixtalin.capp.adapters.delegates.DataBindingAdapterDelegate;
import se.ixtalin.capp.models.ui.common.DisplayableItem;
import se.ixtalin.capp.viewmodels.booking.flightcard.details.FlightDetailsLayoverViewModel;

public class LayoverDelegate extends DataBindingAdapterDelegate<DisplayableItem> {

    LayoverDelegate() {
        super(R.layout.tc_widget_flight_details_layover_item, 79);
    }

    @Override
    public boolean isForViewType(@NonNull List<DisplayableItem> items, int position) {
        return items.get(position) instanceof FlightDetailsLayoverViewModel;
    }
}
