/*
 * Models a wish-list response: a nested Links object read from the "_links" key, plus a list of
 * hotels. isValid decides whether the response can be used, and the link getters read straight
 * through Links, so callers are expected to check isValid first. Links counts as valid when at
 * least one of the two search-trip links is present and valid and both the add and remove links
 * are present. The empty-wish-list image link is not checked.
 */
package se.ixtalin.data.api.entity.response.wishlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.data.api.entity.response.ConsistencyInterface;
import se.ixtalin.data.api.entity.response.Link;

public class WishListEntity implements ConsistencyInterface {

    @Expose
    @SerializedName("_links")
    private Links links;

    /**
     * Starts as an empty list for the no-argument constructor; the full constructor replaces it
     * with whatever list is passed, null included.
     */
    private List<WishListHotelEntity> hotels = new ArrayList<>();

    public WishListEntity() {
    }

    public WishListEntity(Link searchTripLink,
                          Link nativeSearchTripLink,
                          Link emptyWishListImageLink,
                          Link addLink,
                          Link removeLink,
                          List<WishListHotelEntity> hotels) {
        this.links = new Links(searchTripLink, nativeSearchTripLink, emptyWishListImageLink, addLink, removeLink);
        this.hotels = hotels;
    }

    @Override
    public boolean isValid() {
        return links != null && links.isValid();
    }

    /**
     * Reads through links, so on an instance whose links are null, such as one made with the
     * no-argument constructor and never filled, this throws NullPointerException.
     */
    public Link getSearchTripLink() {
        return links.searchTripLink;
    }

    public Link getNativeSearchTripLink() {
        return links.nativeSearchTripLink;
    }

    public Link getEmptyWishListImageLink() {
        return links.emptyWishListImageLink;
    }

    public Link getAddLink() {
        return links.addLink;
    }

    public Link getRemoveLink() {
        return links.removeLink;
    }

    public List<WishListHotelEntity> getHotels() {
        return hotels;
    }

    private static final class Links implements ConsistencyInterface {
        // TODO Check do we really need @Expose annotation here?
        @Expose
        @SerializedName("tc:searchTripLink")
        private Link searchTripLink;

        @Expose
        @SerializedName("tc:nativeSearchTripLink")
        private Link nativeSearchTripLink;

        @Expose
        @SerializedName("tc:emptyWishlistImageLink")
        private Link emptyWishListImageLink;

        @Expose
        @SerializedName("tc:addFavorites")
        private Link addLink;

        @Expose
        @SerializedName("tc:removeFavorites")
        private Link removeLink;

        private Links(Link searchTripLink,
                      Link nativeSearchTripLink,
                      Link emptyWishListImageLink,
                      Link addLink,
                      Link removeLink) {
            this.searchTripLink = searchTripLink;
            this.nativeSearchTripLink = nativeSearchTripLink;
            this.emptyWishListImageLink = emptyWishListImageLink;
            this.addLink = addLink;
            this.removeLink = removeLink;
        }

        @Override
        public boolean isValid() {
            boolean hasSearchTripLink = searchTripLink != null && searchTripLink.isValid();
            boolean hasNativeSearchTripLink = nativeSearchTripLink != null && nativeSearchTripLink.isValid();

            // For example, a valid native search link with no web search link still passes if
            // addLink and removeLink are set. The add and remove links are only null-checked,
            // never asked isValid.
            return (hasSearchTripLink || hasNativeSearchTripLink)
                    && (addLink != null)
                    && (removeLink != null);
        }
    }
}
