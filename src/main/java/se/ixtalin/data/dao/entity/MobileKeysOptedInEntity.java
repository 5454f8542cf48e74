/*
 * Holds the list of bookings opted in to mobile keys for Gson serialization, and reports validity
 * through ConsistencyInterface.
 */
package se.ixtalin.data.dao.entity;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.data.api.entity.request.mobilekeys.MobileKeysBookingEntity;
import se.ixtalin.data.api.entity.response.ConsistencyInterface;

public class MobileKeysOptedInEntity implements ConsistencyInterface {

    /**
     * Starts as an empty list, so a new instance is valid; isValid fails only if the field has
     * been set to null.
     */
    @SerializedName("bookings")
    private List<MobileKeysBookingEntity> bookings = new ArrayList<>();

    @NonNull
    public List<MobileKeysBookingEntity> getBookings() {
        return bookings;
    }

    /**
     * Copies the input first so that passing this entity's own list, as in
     * setBookings(getBookings()), does not empty it at clear before the items are added back.
     */
    public void setBookings(List<MobileKeysBookingEntity> newBookings) {
        List<MobileKeysBookingEntity> copy = new ArrayList<>(newBookings);
        this.bookings.clear();
        this.bookings.addAll(copy);
    }

    @Override
    public boolean isValid() {
        return bookings != null;
    }
}
