/*
 * Builds the seating screen model for a booking: a localized title plus one item view model per
 * flight. updateFlightSeatingViewModel rebuilds the list in place and serves both the constructor
 * and later refreshes. getFlightSeatingItems exposes the flight items followed by a footer as a
 * single list for display.
 */
package se.ixtalin.capp.viewmodels.seating;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capi.models.booking.FlightModel;
import se.ixtalin.capi.models.booking.TransportsModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.helpers.DateFormatManager;
import se.ixtalin.capp.localization.LocalizationManager;

public class FlightSeatingViewModel {
    private String                              mTitle;
    /**
     * Reused across updates and returned directly by getFlightSeatingItemViewModels, so callers
     * holding it see later changes.
     */
    private List<FlightSeatingItemViewModel>    mFlightSeatingItemViewModels = new ArrayList<>();
    /**
     * A single footer instance shared by every list that getFlightSeatingItems builds.
     */
    private FlightSeatingFooterViewModel        mFlightSeatingFooter = new FlightSeatingFooterViewModel();

    public FlightSeatingViewModel (
            LocalizationManager localizationManager,
            DateFormatManager dateFormatManager,
            BookingModel bookingModel) {
        updateFlightSeatingViewModel(localizationManager, dateFormatManager, bookingModel);
    }

    public void updateFlightSeatingViewModel(LocalizationManager localizationManager, DateFormatManager dateFormatManager, BookingModel bookingModel) {
        // Clearing first stops repeated updates from appending duplicates of the same flights.
        mFlightSeatingItemViewModels.clear();

        mTitle = localizationManager.getStringForKey(R.string.tc_localized_flight_seating_view_title);
        String analyticsScreenId = localizationManager.getAnalyticsStringForKey(R.string.tc_screen_my_trips_trip_view_seating_extras_seating);

        // A null booking still sets the title and leaves the flight list empty, so
        // getFlightSeatingItems then returns only the footer.
        if (bookingModel == null) {
            return;
        }

        // Items follow transport order, and within each transport all outbound flights come before
        // the home flights.
        for (TransportsModel transportsModel : bookingModel.getTransports()) {
            for (FlightModel flightModel : transportsModel.outFlights) {
                mFlightSeatingItemViewModels.add(
                        new FlightSeatingItemViewModel(
                                localizationManager,
                                dateFormatManager,
                                flightModel,
                                analyticsScreenId
                        )
                );
            }

            for (FlightModel flightModel : transportsModel.homeFlights) {
                mFlightSeatingItemViewModels.add(
                        new FlightSeatingItemViewModel(
                                localizationManager,
                                dateFormatManager,
                                flightModel,
                                analyticsScreenId
                        )
                );
            }
        }
    }

    public String getTitle() {
        return mTitle;
    }

    public void clearFlightSeatingItemViewModels() {
        mFlightSeatingItemViewModels.clear();
    }

    public List<FlightSeatingItemViewModel> getFlightSeatingItemViewModels() {
        return mFlightSeatingItemViewModels;
    }

    /**
     * Returns a fresh list on each call, with all flight items first and the footer always last;
     * two flights give three entries.
     */
    public List<FlightSeatingItemInterface> getFlightSeatingItems() {
        List<FlightSeatingItemInterface> list = new ArrayList<>();
        list.addAll(getFlightSeatingItemViewModels());
        list.add(mFlightSeatingFooter);
        return list;
    }

    /**
     * Marker type that lets flight items and the footer sit in one list.
     */
    public interface FlightSeatingItemInterface {}

    public static class FlightSeatingFooterViewModel implements FlightSeatingItemInterface {}
}
