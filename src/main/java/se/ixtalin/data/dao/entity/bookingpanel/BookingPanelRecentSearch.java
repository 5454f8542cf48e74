/*
 * Searches are made only through the nested Builder, whose setters each store one part and return
 * the builder for chaining, and build() copies every part into a new search. Equality and hash
 * cover all seven parts, lists compared element by element through each element's own equals. Any
 * part left unset stays null.
 */
package se.ixtalin.data.dao.entity.bookingpanel;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

/**
 * A stored recent search of the booking panel: the selection of each section and the web address
 * that shows its results. Two searches are equal when every part is equal.
 */
public class BookingPanelRecentSearch {

    @SerializedName("airports")
    private List<SelectedItem> airports;
    @SerializedName("destinations")
    private List<SelectedItem> destinations;
    @SerializedName("durations")
    private List<SelectedItem> durations;
    @SerializedName("flexible")
    private List<Flexible> flexible;
    @SerializedName("dates")
    private Dates dates;
    @SerializedName("guests")
    private List<Guests> guests;
    /**
     * Takes part in equality, so two searches with the same selections but different addresses are
     * different searches.
     */
    @SerializedName("webRecentSearchUrl")
    private String webRecentSearchUrl;

    /**
     * The lists are stored as given, not copied, so later changes to a list passed to the builder
     * show in the search.
     */
    private BookingPanelRecentSearch(Builder builder) {
        airports = builder.airports;
        destinations = builder.destinations;
        durations = builder.durations;
        flexible = builder.flexible;
        dates = builder.dates;
        guests = builder.guests;
        webRecentSearchUrl = builder.webRecentSearchUrl;
    }

    public List<SelectedItem> getAirports() {
        return airports;
    }

    public List<SelectedItem> getDestinations() {
        return destinations;
    }

    public List<SelectedItem> getDurations() {
        return durations;
    }

    public List<Flexible> getFlexible() {
        return flexible;
    }

    public Dates getDates() {
        return dates;
    }

    public List<Guests> getGuests() {
        return guests;
    }

    public String getWebRecentSearchUrl() {
        return webRecentSearchUrl;
    }

    /**
     * True when at least one date is selected.
     */
    public boolean isDatesAvailable() {
        // Each null is checked in turn, so no dates, a null list and an empty list all give false
        // rather than an exception.
        return dates != null && dates.getSelectedDates() != null && !dates.getSelectedDates().isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BookingPanelRecentSearch that = (BookingPanelRecentSearch) o;
        // Lists match only with the same elements in the same order, and two nulls count as equal;
        // for example airports [A, B] and [B, A] make different searches.
        return Objects.equals(airports, that.airports) &&
                Objects.equals(destinations, that.destinations) &&
                Objects.equals(durations, that.durations) &&
                Objects.equals(flexible, that.flexible) &&
                Objects.equals(dates, that.dates) &&
                Objects.equals(guests, that.guests) &&
                Objects.equals(webRecentSearchUrl, that.webRecentSearchUrl);
    }

    @Override
    public int hashCode() {
        // Hashes the same seven parts as equals, so equal searches always give equal hashes.
        return Objects.hash(airports, destinations, durations, flexible, dates, guests, webRecentSearchUrl);
    }

    /**
     * Mutable and reusable: build() can be called again after a setter, giving a new search that
     * shares the other parts' lists.
     */
    public static class Builder {
        private List<SelectedItem> airports;
        private List<SelectedItem> destinations;
        private List<SelectedItem> durations;
        private List<Flexible> flexible;
        private Dates dates;
        private List<Guests> guests;
        private String webRecentSearchUrl;

        public Builder airports(List<SelectedItem> airports) {
            this.airports = airports;
            return this;
        }

        public Builder destinations(List<SelectedItem> destinations) {
            this.destinations = destinations;
            return this;
        }

        public Builder durations(List<SelectedItem> durations) {
            this.durations = durations;
            return this;
        }

        public Builder flexible(List<Flexible> flexible) {
            this.flexible = flexible;
            return this;
        }

        public Builder dates(Dates dates) {
            this.dates = dates;
            return this;
        }

        public Builder guests(List<Guests> guests) {
            this.guests = guests;
            return this;
        }

        public Builder webRecentSearchUrl(String webRecentSearchUrl) {
            this.webRecentSearchUrl = webRecentSearchUrl;
            return this;
        }

        /**
         * No part is required; every unset part is null in the search.
         */
        public BookingPanelRecentSearch build() {
            return new BookingPanelRecentSearch(this);
        }
    }
}
