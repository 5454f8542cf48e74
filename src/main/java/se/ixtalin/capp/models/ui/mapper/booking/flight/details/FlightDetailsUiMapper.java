/*
 * Flattens a list of flight legs into the items for the flight details screen. The list starts
 * with one header for all legs, followed by each leg and then a layover item for the gap before
 * the next leg. The three child mappers are created here and share the same localization provider.
 */
package se.ixtalin.capp.models.ui.mapper.booking.flight.details;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.Period;

import se.ixtalin.capi.models.booking.FlightModel;
import se.ixtalin.capp.interactor.base.LocalizationProvider;
import se.ixtalin.capp.models.ui.booking.flight.details.FlightDetailsItem;
import se.ixtalin.capp.models.ui.mapper.UiMapper;

public class FlightDetailsUiMapper implements UiMapper<List<FlightModel>, List<FlightDetailsItem>> {

    private final FlightDetailsHeaderUiMapper flightDetailsHeaderUiMapper;
    private final FlightDetailsFlightUiMapper flightDetailsFlightUiMapper;
    private final FlightDetailsLayoverUiMapper flightDetailsLayoverUiMapper;

    public FlightDetailsUiMapper(@NonNull LocalizationProvider localizationProvider) {
        this.flightDetailsHeaderUiMapper = new FlightDetailsHeaderUiMapper(localizationProvider);
        this.flightDetailsFlightUiMapper = new FlightDetailsFlightUiMapper(localizationProvider);
        this.flightDetailsLayoverUiMapper = new FlightDetailsLayoverUiMapper(localizationProvider);
    }

    @Override
    public List<FlightDetailsItem> map(@NonNull List<FlightModel> flightModels) {
        List<FlightDetailsItem> flightDetailsItems = new ArrayList<>();
        // The header always comes first, so an empty leg list yields a list holding only the
        // header.
        flightDetailsItems.add(flightDetailsHeaderUiMapper.map(flightModels));

        for (int i = 0; i < flightModels.size(); i++) {

            // Legs are expected in travel order, because each layover is measured between
            // neighbouring entries.
            boolean lastFlight = i == flightModels.size() - 1;
            FlightModel flightModel = flightModels.get(i);

            flightDetailsItems.add(flightDetailsFlightUiMapper.map(flightModel));

            if (!lastFlight) {
                FlightModel nextFlight = flightModels.get(i + 1);
                // Both dates must be non-null. For example, an arrival at 10:00 and a next
                // departure at 12:30 give 9,000,000 ms, which becomes 2 hours 30 minutes.
                // normalizedStandard folds hours beyond 24 into days.
                long diff = nextFlight.departure.departureTime.getTime() - flightModel.arrival.arrivalTime.getTime();
                Period period = new Period(diff).normalizedStandard();
                // With n legs the result holds 1 header, n flights and n−1 layovers, so 3 legs
                // give 6 items.
                flightDetailsItems.add(flightDetailsLayoverUiMapper.map(period));
            }
        }

        return flightDetailsItems;
    }
}
