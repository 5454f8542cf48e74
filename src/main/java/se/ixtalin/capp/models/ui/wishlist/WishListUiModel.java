/*
 * Holds what a wish list screen needs: links for searching trips (a regular and a native variant),
 * an image link for the empty state, links for adding and removing entries, and the list of
 * hotels. Fields are set only in the constructor and returned as-is by the getters.
 */
package se.ixtalin.capp.models.ui.wishlist;

import java.util.List;

import se.ixtalin.data.api.entity.response.Link;

public class WishListUiModel {

    private Link searchTripLink;
    private Link nativeSearchTripLink;
    private Link emptyWishListImageLink;
    private Link addLink;
    private Link removeLink;

    /**
     * getHotels returns this same list instance, so changes made through the returned list show up
     * in this model.
     */
    private List<WishListHotelUiModel> hotels;

    public WishListUiModel(final Link searchTripLink, final Link nativeSearchTripLink, final Link emptyWishListImageLink,
                           final Link addLink, final Link removeLink, final List<WishListHotelUiModel> hotels) {
        this.searchTripLink = searchTripLink;
        this.nativeSearchTripLink = nativeSearchTripLink;
        this.emptyWishListImageLink = emptyWishListImageLink;
        this.addLink = addLink;
        this.removeLink = removeLink;
        this.hotels = hotels;
    }

    public Link getSearchTripLink() {
        return searchTripLink;
    }

    public  Link getNativeSearchTripLink() {
        return nativeSearchTripLink;
    }

    public Link getEmptyWishListImageLink() {
        return emptyWishListImageLink;
    }

    public Link getAddLink() {
        return addLink;
    }

    public Link getRemoveLink() {
        return removeLink;
    }

    public List<WishListHotelUiModel> getHotels() {
        return hotels;
    }
}
