/*
 * Describes one hotel on the wish list: its id, name, star and guest ratings, expiry flag, nested
 * location and booking models, website and image links, and two untyped payload objects. Every
 * value is set once in the constructor and exposed through getters with no setters, so readers see
 * a fixed snapshot.
 */
package se.ixtalin.capp.models.ui.wishlist;

import com.google.gson.annotations.SerializedName;

import se.ixtalin.data.api.entity.response.Link;

public class WishListHotelUiModel {

    private int id;
    private String name;
    private float rating;
    private float guestRating;
    private WishListGeographicalUiModel geographical;
    private boolean isExpired;
    private WishListBookingUiModel booking;
    /**
     * Gson maps this link and the image link below to the JSON keys "tc:website" and "tc:image";
     * changing either key changes what Gson reads and writes.
     */
    @SerializedName("tc:website")
    private Link webSiteLink;
    @SerializedName("tc:image")
    private Link image;

    /**
     * Kept as plain Object and returned unchanged by the getters; this class never inspects either
     * value.
     */
    private Object postObject;
    private Object deleteObject;

    /**
     * Argument order differs from field order: isExpired comes fifth, before geographical, so
     * callers must pass it in that position.
     */
    public WishListHotelUiModel(final int id, final String name, final float rating, float guestRating, boolean isExpired,
                                final WishListGeographicalUiModel geographical, final WishListBookingUiModel booking,
                                final Link webSiteLink, final Link image,
                                Object postObject ,Object deleteObject) {
        this.id = id;
        this.name = name;
        this.rating = rating;
        this.guestRating = guestRating;
        this.geographical = geographical;
        this.isExpired = isExpired;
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

    public WishListGeographicalUiModel getGeographical() {
        return geographical;
    }

    public WishListBookingUiModel getBooking() {
        return booking;
    }

    public int getId() {
          return id;
    }

    public boolean isExpired() {
        return isExpired;
    }

    public Object getPostObject() {
        return postObject;
    }

    public Object getDeleteObject() {
        return deleteObject;
    }
}
