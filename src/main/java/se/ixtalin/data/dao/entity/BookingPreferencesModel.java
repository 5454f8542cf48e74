/*
 * Holds a booking's reservation code and preferred display image URL, serialized with Gson.
 * Identity and validity rest only on the reservation code, and a missing code reads back as an
 * empty string.
 */
package se.ixtalin.data.dao.entity;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingPreferencesModel {
    @SerializedName("reservationCode")
    @Expose
    private String reservationCode;

    @SerializedName("preferredDisplayImageUrl")
    @Expose
    private String preferredDisplayImageUrl;

    public BookingPreferencesModel() { }

    /**
     * Never returns null, so equals, hashCode and isValid can call String methods on the result
     * without a check; a model built with the no-argument constructor reads as the empty string.
     */
    public String getReservationCode() {
        return reservationCode == null ? "" : reservationCode;
    }

    public void setReservationCode(@NonNull String reservationCode) {
        this.reservationCode = reservationCode;
    }

    public String getPreferredDisplayImageUrl() {
        return preferredDisplayImageUrl;
    }

    public void setPreferredDisplayImageUrl(String preferredDisplayImageUrl) {
        this.preferredDisplayImageUrl = preferredDisplayImageUrl;
    }

    public boolean isValid() {
        // A null or empty code counts as invalid; for example, a newly constructed model returns
        // false.
        return !TextUtils.isEmpty(getReservationCode());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return  false;

        final BookingPreferencesModel that = (BookingPreferencesModel) other;
        // Only the codes are compared, so two models with the same code but different image URLs
        // are equal, and two models without codes are equal to each other.
        return getReservationCode().equals(that.getReservationCode());
    }

    @Override
    public int hashCode() {
        // Hashes the same normalized code that equals compares, so equal models always share a
        // hash.
        return getReservationCode().hashCode();
    }

}
