/*
 * Immutable holder for the booking details shown with a wish-listed hotel: a search link, a date,
 * guest and night counts and a price, all set once in the constructor and only read through
 * getters.
 */
package se.ixtalin.capp.models.ui.wishlist;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import se.ixtalin.data.api.entity.response.Link;

public class WishListBookingUiModel {

    /**
     * Gson reads and writes this field under the JSON key "tc:search" instead of the field name.
     */
    @SerializedName("tc:search")
    private Link searchLink;

    private Date date;
    private int guests;
    private int nights;
    private float price;

    public WishListBookingUiModel(final Link searchLink, final Date date, final int guests, final int nights, final float price) {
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
