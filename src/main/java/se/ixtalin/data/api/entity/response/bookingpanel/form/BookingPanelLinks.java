/*
 * Holds the two web result links from the form's "_links" object, each parsed as a single Link
 * rather than an array.
 */
package se.ixtalin.data.api.entity.response.bookingpanel.form;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import se.ixtalin.data.api.entity.response.ConsistencyInterface;
import se.ixtalin.data.api.entity.response.Link;

public class BookingPanelLinks implements ConsistencyInterface {

    @Expose
    @SerializedName("webSearchResult")
    private Link webSearchResultLink;

    @Expose
    @SerializedName("webRecentSearchResult")
    private Link webRecentSearchResultLink;

    public Link getWebSearchResultLink() {
        return webSearchResultLink;
    }

    public Link getWebRecentSearchResultLink() {
        return webRecentSearchResultLink;
    }

    @Override
    public boolean isValid() {
        // Only the search result link is required; a null recent-search link still passes.
        return webSearchResultLink != null && webSearchResultLink.isValid();
    }
}
