/*
 * Callbacks from booking panel view models to their host. They cover opening pickers for guests,
 * dates, airports, destinations and durations, running a search, and handling recent searches. The
 * interface extends the alert bar contract, and each picker callback is tagged with a panel type
 * from the BookingPanelTypes set.
 */
package se.ixtalin.capp.interfaces;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

import se.ixtalin.capp.models.bookingpanel.airport.AirportModel;
import se.ixtalin.capp.models.bookingpanel.destination.DestinationModel;
import se.ixtalin.capp.models.bookingpanel.duration.DurationModel;
import se.ixtalin.capp.models.bookingpanel.guests.GuestModel;
import se.ixtalin.capp.models.bookingpanel.when.WhenBookingPanelDataHolder;

public interface BookingPanelViewModelDelegate extends AlertBarDelegate {

    /**
     * Source-retained annotation that lets lint restrict int panel-type parameters to the
     * constants listed; it is not present at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({HEADER, DUMMY, AIRPORT, DESTINATION, DURATION, WHEN, GUESTS, SEARCH, RECENT})
    @interface BookingPanelTypes {}

    /**
     * The values are not contiguous: HEADER is 90, DUMMY 99, the five pickers 100 to 104, SEARCH
     * 110 and RECENT 111. They identify panels and cannot serve directly as array indexes.
     */
    int HEADER = 90;
    int DUMMY = 99;
    int AIRPORT = 100;
    int DESTINATION = 101;
    int DURATION = 102;
    int WHEN = 103;
    int GUESTS = 104;
    int SEARCH = 110;
    int RECENT = 111;

    /**
     * Click callbacks pass the panel type, the result field id (the search URL for destinations)
     * and the analytics screen id prefix.
     */
    void onGuestsClick(@BookingPanelTypes int panelType,
                       String fieldId,
                       ArrayList<GuestModel> guestModels,
                       String analyticsScreenIdPrefix);

    void setTitle(String title);

    /**
     * Date selection passes a single WhenBookingPanelDataHolder instead of the separate
     * choices-and-selection lists that the airport and duration pickers use.
     */
    void onWhenClick(@BookingPanelTypes int panelType,
                     String fieldId,
                     WhenBookingPanelDataHolder dataHolder, String
                             analyticsScreenIdPrefix);

    /**
     * listSize is the size of the recent searches list after the refresh.
     */
    void onRecentSearchesRefreshed(int listSize);

    /**
     * url is the recent search to open, and position is the clicked item's place in the list.
     */
    void onRecentSearchesItemClicked(String url, int position);

    void sendRecentSearchAnalyticsEvent(String eventSuffix);

    /**
     * Airport and duration callbacks pass the full choice list together with the current
     * selection, so the picker can open with those items preselected.
     */
    void onAirportClick(@BookingPanelTypes int panelType,
                        String fieldId,
                        ArrayList<AirportModel> airports,
                        ArrayList<AirportModel> selectedAirports,
                        String analyticsScreenIdPrefix);

    void onDestinationClick(@BookingPanelTypes int panelType,
                            String searchUrl,
                            ArrayList<AirportModel> airports,
                            ArrayList<DestinationModel> selectedDestinations,
                            String analyticsScreenIdPrefix);

    void onDurationClick(@BookingPanelTypes int panelType,
                         String fieldId,
                         ArrayList<DurationModel> durationModels,
                         ArrayList<DurationModel> selectedDurations,
                         String analyticsScreenIdPrefix);

    /**
     * Unlike the picker callbacks, a search carries only its URL, with no panel type or analytics
     * prefix.
     */
    void onSearchClick(String url);
}
