/*
 * Lets the flight-details list draw FlightDetailsPassengerSeatViewModel rows with the booking
 * passenger seat row layout through the shared data-binding base. It matches items only by class,
 * so subclasses of that view model match too.
 */
package se.ixtalin.capp.adapters.booking.flight.details;

import androidx.annotation.NonNull;

import java.util.List;

import se.ixtalin.capp.R;
import se.ixtalin.capp.adapters.delegates.DataBindingAdapterDelegate;
import se.ixtalin.capp.models.ui.common.DisplayableItem;
import se.ixtalin.capp.viewmodels.booking.flightcard.details.FlightDetailsPassengerSeatViewModel;

public class PassengerSeatDelegate extends DataBindingAdapterDelegate<DisplayableItem> {

    PassengerSeatDelegate() {
        super(R.layout.tc_card_content_booking_flight_passenger_seat_row, 79);
    }

    @Override
    public boolean isForViewType(@NonNull List<DisplayableItem> items, int position) {
        return items.get(position) instanceof FlightDetailsPassengerSeatViewModel;
    }
}
