/*
 * Describes one hotel in a wish list as Gson reads it: id, name, star and guest ratings, a nested
 * location entity and booking entity, and links for the website and image taken from the
 * "tc:website" and "tc:image" keys. Values are set in the constructor or by Gson and are only read
 * afterwards.
 */
package se.ixtalin.data.api.entity.response.wishlist;

import com.google.gson.annotations.SerializedName;

import se.ixtalin.data.api.entity.response.Link;

public class WishListHotelEntity {
    private int id;
    private String name;
    private float rating;
    private float guestRating;

    private WishListGeographicalEntity geographical;
    private WishListBookingEntity booking;
    @SerializedName("tc:website")
    private Link webSiteLink;

    @SerializedName("tc:image")
    private Link image;

    /**
     * These two are typed as plain Object and nothing here looks inside them; their getters hand
     * them back exactly as stored.
     */
    private Object postObject;
    private Object deleteObject;

    public WishListHotelEntity(int id, String name, float rating, float guestRating, WishListGeographicalEntity geographical, WishListBookingEntity booking, Link webSiteLink, Link image, Object postObject, Object deleteObject) {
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

    public String getName() {
        return name;
    }

    public float getRating() {
        return rating;
    }

    public float getGuestRating() {
        return guestRating;
    }

    public Link getWebSiteLink() {
        return webSiteLink;
    }

    public Link getImage() {
        return image;
    }

    public WishListGeographicalEntity getGeographical() {
        return geographical;
    }

    public WishListBookingEntity getBooking() {
        return booking;
    }

    public int getId() {
        return id;
    }

    public Object getDeleteObject() {
        return deleteObject;
    }

    public Object getPostObject() {
        return postObject;
    }
}
