/*
 * Search response mapped by Gson from JSON, holding a list of destinations and a list of hotels.
 * Both lists are read by key and exposed only through getters. isValid accepts the response once
 * both lists are present.
 */
package se.ixtalin.data.api.entity.response.bookingpanel.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import se.ixtalin.data.api.entity.response.ConsistencyInterface;

public class DestinationsSearchResult implements ConsistencyInterface {
    @Expose
    @SerializedName("destinations")
    private List<DestinationSearchResult> destinations;
    @Expose
    @SerializedName("hotels")
    private List<HotelsSearchResult> hotels;

    public List<DestinationSearchResult> getDestinations() {
        return destinations;
    }

    public List<HotelsSearchResult> getHotels() {
        return hotels;
    }

    @Override
    public boolean isValid() {
        // Empty lists pass; validation fails only when a key is missing from the JSON or set to
        // null, which leaves that field null.
        return hotels != null && destinations != null;
    }
}
