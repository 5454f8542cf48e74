/*
 * Top-level model of the booking panel form: Gson maps each JSON section (destinations, airports,
 * dates, flexible, durations, guests) to its component class and "_links" to BookingPanelLinks.
 * The getters return the fields exactly as parsed, and only isValid checks them.
 */
package se.ixtalin.data.api.entity.response.bookingpanel.form;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import se.ixtalin.data.api.entity.response.ConsistencyInterface;

public class BookingPanelFormResponseModel implements ConsistencyInterface {

    @Expose
    @SerializedName("_links")
    private BookingPanelLinks bookingPanelLinks;

    @Expose
    @SerializedName("destinations")
    private DestinationComponent destinations;

    @Expose
    @SerializedName("airports")
    private AirportComponent airports;

    @Expose
    @SerializedName("dates")
    private DateComponent dates;

    @Expose
    @SerializedName("flexible")
    private FlexibleComponent flexible;

    @Expose
    @SerializedName("durations")
    private DurationComponent durations;

    @Expose
    @SerializedName("guests")
    private GuestComponent guests;

    public BookingPanelLinks getBookingPanelLinks() {
        return bookingPanelLinks;
    }

    public AirportComponent getAirports() {
        return airports;
    }

    public DestinationComponent getDestinations() {
        return destinations;
    }

    public DateComponent getDates() {
        return dates;
    }

    public FlexibleComponent getFlexible() {
        return flexible;
    }

    public DurationComponent getDurations() {
        return durations;
    }

    public GuestComponent getGuests() {
        return guests;
    }

    @Override
    public boolean isValid() {
        // Every section must be present and the links must pass their own check; the components
        // themselves are only null-checked, so a section with an empty choices list still passes.
        return bookingPanelLinks != null && bookingPanelLinks.isValid()
            && airports != null && destinations != null && dates != null
            && flexible != null && durations != null && guests != null;
    }
}
