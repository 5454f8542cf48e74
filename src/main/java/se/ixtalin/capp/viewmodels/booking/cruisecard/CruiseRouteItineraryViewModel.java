/*
 * Turns one itinerary model into display strings. For the arrival time, departure time and day
 * title, it takes a localized template and replaces a placeholder token with the model's value. A
 * missing arrival or departure time is replaced by a localized no-time text. The fields are set
 * only in getFrom and are read through getters.
 */
package se.ixtalin.capp.viewmodels.booking.cruisecard;

import androidx.annotation.NonNull;

import se.ixtalin.capi.models.booking.CruiseModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.localization.LocalizationManager;

public class CruiseRouteItineraryViewModel {
    /**
     * These are literal tokens inside the localized templates. String.replace swaps every place a
     * token appears.
     */
    private static final String PLACEHOLDER_DAY = "{{day}}";
    private static final String PLACEHOLDER_ARRIVAL = "{{arrival}}";
    private static final String PLACEHOLDER_DEPARTURE = "{{departure}}";

    private String title;
    private String arrivalTime;
    private String departureTime;
    private String dayTitle;
    private String description;

    public static CruiseRouteItineraryViewModel getFrom(@NonNull final CruiseModel.CruiseRouteItineraryModel itineraryModel,
                                                        @NonNull final LocalizationManager localizationManager) {
        final CruiseRouteItineraryViewModel viewModel = new CruiseRouteItineraryViewModel();
        viewModel.title = itineraryModel.getTitle();
        // This fallback stands in for a null arrival or departure time.
        final String cruiseRouteCardAccessibilityNoTime = localizationManager.getStringForKey(R.string.tc_localized_booking_cruise_route_card_no_time);
        final String arrivalTime = itineraryModel.getArrivalTime();
        // For example, a template of "Arrives {{arrival}}" with arrival "08:00" gives "Arrives
        // 08:00". With a null arrival, the no-time text goes in its place.
        viewModel.arrivalTime = localizationManager.getStringForKey(R.string.tc_localized_booking_cruise_route_card_arrival)
                .replace(PLACEHOLDER_ARRIVAL, arrivalTime == null ? cruiseRouteCardAccessibilityNoTime : arrivalTime);
        final String departureTime = itineraryModel.getDepartureTime();
        viewModel.departureTime = localizationManager.getStringForKey(R.string.tc_localized_booking_cruise_route_card_departure)
                .replace(PLACEHOLDER_DEPARTURE, departureTime == null ? cruiseRouteCardAccessibilityNoTime : departureTime);
        // The day title has no fallback, so it must be non-null: String.replace throws a
        // NullPointerException when the replacement is null.
        viewModel.dayTitle = localizationManager.getStringForKey(R.string.tc_localized_booking_cruise_route_card_day)
                .replace(PLACEHOLDER_DAY, itineraryModel.getDayTitle());
        viewModel.description = itineraryModel.getDescription();
        return viewModel;
    }

    public String getTitle() {
        return title;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getDayTitle() {
        return dayTitle;
    }

    public String getDescription() {
        return description;
    }
}
