/*
 * Describes one hotel on a wish list: id, name, ratings, location, booking, website and image
 * links, plus two untyped objects returned unchanged by getPostObject and getDeleteObject.
 * isExpired is the only method with logic, deriving expiry from the booking date.
 */
package se.ixtalin.capp.models.business.wishlist;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import se.ixtalin.capp.util.DateUtil;
import se.ixtalin.data.api.entity.response.Link;

public class WishListHotelModel
{
    private int id;
    private String name;
    private float rating;
    private float guestRating;
    private WishListGeographicalModel geographical;
    private WishListBookingModel booking;

    /**
     * Gson maps these two Link fields to the JSON keys "tc:website" and "tc:image".
     */
    @SerializedName("tc:website")
    private Link webSiteLink;
    @SerializedName("tc:image")
    private Link image;
    private Object postObject;
    private Object deleteObject;

    /**
     * Leaves every field at its default: id 0, ratings 0f and all references null, so isExpired
     * returns false for such an instance.
     */
    public WishListHotelModel() {}

    public WishListHotelModel(final int id, final String name, final float rating, final float guestRating,
                              final WishListGeographicalModel geographical, final WishListBookingModel booking,
                              final Link webSiteLink, Link image, Object postObject, Object deleteObject)
    {
        this.id = id;
        this.name = name;
        this.rating = rating;
        this.guestRating = guestRating;
        this.geographical = geographical;
        this.booking = booking;
        this.webSiteLink = webSiteLink;
        this.image = image;
        this.postObject = postObject;
        this.deleteObject = deleteObject;
    }

    public String getName()
    {
        return name;
    }

    public float getRating()
    {
        return rating;
    }

    public float getGuestRating()
    {
        return guestRating;
    }

    public Link getWebSiteLink()
    {
        return webSiteLink;
    }

    public Link getImage()
    {
        return image;
    }

    public WishListGeographicalModel getGeographical()
    {
        return geographical;
    }

    public WishListBookingModel getBooking()
    {
        return booking;
    }

    public int getId()
    {
        return id;
    }

    /**
     * Three outcomes: no booking returns false, a booking with a null date returns true, and
     * otherwise the answer comes from DateUtil.hasPassedWithoutTimezone given the current time and
     * the booking date.
     */
    public boolean isExpired()
    {
        WishListBookingModel wishListBooking = getBooking();
        if(wishListBooking == null)
        {
            return false;
        }

        return wishListBooking.getDate() == null || DateUtil.hasPassedWithoutTimezone(new Date(), getBooking().getDate());
    }

    public Object getPostObject() { return postObject; }

    public Object getDeleteObject() { return deleteObject; }
}
