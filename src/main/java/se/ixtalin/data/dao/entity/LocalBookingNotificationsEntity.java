/*
 * Pairs a reservation code with a notification identifier for Gson serialization, with no setters
 * and with equality based on both fields.
 */
package se.ixtalin.data.dao.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class LocalBookingNotificationsEntity {
    public LocalBookingNotificationsEntity(String reservationCode, String identifier) {
        this.reservationCode = reservationCode;
        this.identifier = identifier;
    }

    @SerializedName("reservationCode")
    private String reservationCode;

    @SerializedName("identifier")
    private String identifier;

    public String getReservationCode() {
        return reservationCode;
    }

    public String getIdentifier() {
        return identifier;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LocalBookingNotificationsEntity that = (LocalBookingNotificationsEntity) o;
        // Both fields take part in the comparison and either may be null; Objects.equals treats
        // two nulls as equal.
        return Objects.equals(reservationCode, that.reservationCode) &&
                Objects.equals(identifier, that.identifier);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal instances share a hash and can
        // be used as set members or map keys.
        return Objects.hash(reservationCode, identifier);
    }
}
