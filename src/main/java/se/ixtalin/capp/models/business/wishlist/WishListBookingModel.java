/*
 * Holds one wish-list booking: a search Link, a date, counts of guests and nights and a price, all
 * set in the constructor and read through getters.
 */
package se.ixtalin.capp.models.business.wishlist;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import se.ixtalin.data.api.entity.response.Link;

public class WishListBookingModel
{
    /**
     * Gson reads and writes this field under the JSON key "tc:search" instead of the field name.
     */
    @SerializedName("tc:search")
    private Link searchLink;

    private Date date;
    private int guests;
    private int nights;
    private float price;

    public WishListBookingModel(final Link searchLink, final Date date, final int guests, final int nights, final float price)
    {
        this.searchLink = searchLink;
        this.date = date;
        this.guests = guests;
        this.nights = nights;
        this.price = price;
    }

    public Link getSearchLink()
    {
        return searchLink;
    }

    public Date getDate()
    {
        return date;
    }

    public int getGuests()
    {
        return guests;
    }

    public int getNights()
    {
        return nights;
    }

    public float getPrice()
    {
        return price;
    }
}
