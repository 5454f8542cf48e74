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
     * Source-only annotation restricting panelType to the constants below. Other ints are flagged
     * by lint, not at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({HEADER, DUMMY, AIRPORT, DESTINATION, DURATION, WHEN, GUESTS, SEARCH, RECENT})
    @interface BookingPanelTypes {}

    /**
     * Values are not contiguous: HEADER is 90, DUMMY is 99, the pickers are 100 to 104, SEARCH is
     * 110 and RECENT is 111. Do not use them as array indices.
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
     * Click callbacks pass the panel type, the button text and the current selection as a string.
     */
    void onGuestsClick(@BookingPanelTypes int panelType,
                       String buttonText,
                       ArrayList<GuestModel> guestModels,
                       String guestData);

    void setTitle(String title);

    void onWhenClick(@BookingPanelTypes int panelType,
                     String buttonText,
                     WhenBookingPanelDataHolder whenBookingPanelDataHolder, String
                             selectedIndex);

    void onRecentSearchesRefreshed(int listSize);

    void onRecentSearchesItemClicked(String title, int position);

    void sendRecentSearchAnalyticsEvent(String title);

    void onAirportClick(@BookingPanelTypes int panelType,
                        String buttonText,
                        ArrayList<AirportModel> airports,
                        ArrayList<AirportModel> recentAirports,
                        String airportParam);

    void onDestinationClick(@BookingPanelTypes int panelType,
                            String buttonText,
                            ArrayList<AirportModel> airports,
                            ArrayList<DestinationModel> destinations,
                            String destinationParam);

    void onDurationClick(@BookingPanelTypes int panelType,
                         String buttonText,
                         ArrayList<DurationModel> duration,
                         ArrayList<DurationModel> recentDuration,
                         String durationParam);

    void onSearchClick(String deeplink);
}
