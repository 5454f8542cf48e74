/*
 * Describes one search tab with a title, an id and paging links, using the same links type as the
 * result tabs. Only a non-null id is needed for validity; title and links may be missing.
 */
package se.ixtalin.data.api.entity.response.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import se.ixtalin.data.api.entity.response.ConsistencyInterface;

public class SearchTabEntity implements ConsistencyInterface {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("_links")
    private AlgoliaSearchResultLinksEntity links;

    public SearchTabEntity(String title, String id, AlgoliaSearchResultLinksEntity links) {
        this.title = title;
        this.id = id;
        this.links = links;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns null when the JSON has no "_links".
     */
    public AlgoliaSearchResultLinksEntity getLinks() {
        return links;
    }

    @Override
    public boolean isValid() {
        return id != null;
    }
}
