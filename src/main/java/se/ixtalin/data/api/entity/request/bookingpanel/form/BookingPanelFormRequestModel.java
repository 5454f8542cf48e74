/*
 * Request body for a booking panel search made of six lists: airports, destinations, dates,
 * flexible, durations and guests. Gson serializes each list under the JSON name shown, and @Expose
 * marks every one for inclusion. Parceler makes the class parcelable through the six-argument
 * constructor, and the Parcelable wrapper depends on that constructor's parameter order. An
 * instance can be created empty and filled with setters, built from all six lists at once, or
 * assembled with the nested Builder.
 */
package se.ixtalin.data.api.entity.request.bookingpanel.form;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel(Parcel.Serialization.BEAN)
public class BookingPanelFormRequestModel {

    @SerializedName("airports")
    @Expose
    private List<String> airports;
    @SerializedName("destinations")
    @Expose
    private List<String> destinations;
    @SerializedName("dates")
    @Expose
    private List<String> dates;
    @SerializedName("flexible")
    @Expose
    private List<String> flexible;
    @SerializedName("durations")
    @Expose
    private List<String> durations;
    @SerializedName("guests")
    @Expose
    private List<Guests> guests;
    /**
     * Used only by Builder.build. It copies the builder's fields, including the singular-named
     * duration list into durations. Any field never set on the builder stays null.
     */
    private BookingPanelFormRequestModel(Builder builder) {
        airports = builder.airports;
        destinations = builder.destinations;
        dates = builder.dates;
        flexible = builder.flexible;
        durations = builder.duration;
        guests = builder.guests;
    }

    /**
     * Leaves every list null until a setter fills it.
     */
    public BookingPanelFormRequestModel() {
    }

    /**
     * Parceler rebuilds instances through this constructor, passing the lists in the order the
     * Parcelable wrapper reads them. Changing the parameter order therefore means changing that
     * read order too. The lists are stored as given, not copied.
     */
    @ParcelConstructor
    public BookingPanelFormRequestModel(List<String> airports, List<String> destinations, List<String> dates, List<String> flexible, List<String> durations, List<Guests> guests) {
        this.airports = airports;
        this.destinations = destinations;
        this.dates = dates;
        this.flexible = flexible;
        this.durations = durations;
        this.guests = guests;
    }

    public void setAirports(List<String> airports) {
        this.airports = airports;
    }

    public void setDestinations(List<String> destinations) {
        this.destinations = destinations;
    }

    public void setDates(List<String> dates) {
        this.dates = dates;
    }

    public void setFlexible(List<String> flexible) {
        this.flexible = flexible;
    }

    public void setDurations(List<String> durations) {
        this.durations = durations;
    }

    public void setGuests(List<Guests> guests) {
        this.guests = guests;
    }

    public List<String> getAirports() {
        return airports;
    }

    public List<String> getDestinations() {
        return destinations;
    }

    public List<String> getDates() {
        return dates;
    }

    public List<String> getFlexible() {
        return flexible;
    }

    public List<String> getDurations() {
        return durations;
    }

    public List<Guests> getGuests() {
        return guests;
    }

    /**
     * Airports take a whole list, while every other field takes one value wrapped in a one-element
     * list. Each setter replaces the earlier value instead of adding to it, so calling
     * setDestination twice keeps only the second value. Every value goes into a new ArrayList, so
     * changing the built model's lists never changes a list the caller passed in.
     */
    public static class Builder {
        private List<String> airports;
        private List<String> destinations;
        private List<String> flexible;
        private List<String> dates;
        private List<String> duration;
        private List<Guests> guests;

        public Builder setAirport(@NonNull List<String> airport) {
            airports = new ArrayList<>(airport);
            return this;
        }

        /**
         * For example, setDestination("X") gives destinations [X].
         */
        public Builder setDestination(@NonNull String destination) {
            this.destinations = new ArrayList<>(Arrays.asList(destination));
            return this;
        }

        public Builder setDates(@NonNull String dates) {
            this.dates = new ArrayList<>(Arrays.asList(dates));
            return this;
        }

        public Builder setFlexible(@NonNull String flexible) {
            this.flexible = new ArrayList<>(Arrays.asList(flexible));
            return this;
        }

        public Builder setDuration(@NonNull String duration) {
            this.duration = new ArrayList<>(Arrays.asList(duration));
            return this;
        }

        public Builder setGuests(@NonNull Guests guests) {
            this.guests = new ArrayList<>(Arrays.asList(guests));
            return this;
        }

        public BookingPanelFormRequestModel build() {
            return new BookingPanelFormRequestModel(this);
        }
    }
}
