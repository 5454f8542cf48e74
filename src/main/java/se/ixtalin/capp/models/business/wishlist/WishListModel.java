/*
 * Holds a wish list: its hotels plus links for searching trips, the empty-list image, and adding
 * and removing entries. The removal methods all reduce to removeHotel(int), which edits the hotels
 * list in place, so that list must be modifiable.
 */
package se.ixtalin.capp.models.business.wishlist;

import java.util.List;

import se.ixtalin.data.api.entity.response.Link;

public class WishListModel
{
    private Link searchTripLink;
    private Link nativeSearchTripLink;
    private Link emptyWishListImageLink;

    private List<WishListHotelModel> hotels;
    private Link addLink;
    private Link removeLink;

    public WishListModel(final Link searchTripLink, final Link nativeSearchTripLink, final Link emptyWishListImageLink,
            final Link addLink, final Link removeLink, final List<WishListHotelModel> hotels)
    {
        this.searchTripLink = searchTripLink;
        this.nativeSearchTripLink = nativeSearchTripLink;
        this.emptyWishListImageLink = emptyWishListImageLink;
        this.hotels = hotels;
        this.addLink = addLink;
        this.removeLink = removeLink;
    }

    public Link getSearchTripLink()
    {
        return searchTripLink;
    }

    public Link getNativeSearchTripLink()
    {
        return nativeSearchTripLink;
    }

    public Link getEmptyWishListImageLink()
    {
        return emptyWishListImageLink;
    }

    public Link getAddLink()
    {
        return addLink;
    }

    public Link getRemoveLink()
    {
        return removeLink;
    }

    public List<WishListHotelModel> getHotels()
    {
        return hotels;
    }

    /**
     * Linear scan for the first hotel with this id; an unknown id leaves the list unchanged, and
     * with duplicate ids only the first match is removed per call. Unlike getNumHotels, this needs
     * hotels to be non-null.
     */
    public void removeHotel(final int id)
    {
        WishListHotelModel hotel = null;
        for(WishListHotelModel current : getHotels())
        {
            if(current.getId() == id)
            {
                hotel = current;
                break;
            }
        }

        if(hotel != null)
        {
            hotels.remove(hotel);
        }
    }

    /**
     * Matches by id only, so the first hotel in the list with the same id is removed even if it is
     * a different object.
     */
    public void removeHotel(final WishListHotelModel hotel)
    {
        removeHotel(hotel.getId());
    }

    public void removeHotels(final Iterable<WishListHotelModel> modelsToRemove)
    {
        for(WishListHotelModel model : modelsToRemove)
        {
            removeHotel(model);
        }
    }

    public int getNumHotels()
    {
        return hotels != null ? hotels.size() : 0;
    }
}
