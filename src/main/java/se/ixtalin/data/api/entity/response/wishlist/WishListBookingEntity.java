/*
 * Holds the booking terms Gson reads for one wish-list hotel: a search link taken from the
 * "tc:search" key, a date, guest and night counts, and a price. There are no setters, so values
 * come either from the constructor or from Gson filling the fields by name.
 */
package se.ixtalin.data.api.entity.response.wishlist;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import se.ixtalin.data.api.entity.response.Link;

public class WishListBookingEntity {
    @SerializedName("tc:search")
    private Link searchLink;
    private Date date;
    private int guests;
    private int nights;
    private float price;

    public WishListBookingEntity(Link searchLink, Date date, int guests, int nights, float price) {
        this.searchLink = searchLink;
        this.date = date;
        this.guests = guests;
        this.nights = nights;
        this.price = price;
    }

    public Link getSearchLink() {
        return searchLink;
    }

    public Date getDate() {
        return date;
    }

    public int getGuests() {
        return guests;
    }

    public int getNights() {
        return nights;
    }

    public float getPrice() {
        return price;
    }
}
