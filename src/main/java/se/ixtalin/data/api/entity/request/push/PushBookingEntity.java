package se.ixtalin.data.api.entity.request.push;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A booking the device wants push messages for: its reservation code and the main passenger's
 * names.
 */
public class PushBookingEntity {

    @SerializedName("bookingNumber")
    private String reservationCode;
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("lastName")
    private String lastName;

    public PushBookingEntity(String reservationCode, String firstName, String lastName) {
        this.reservationCode = reservationCode;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    /**
     * Equal when all three fields match, so PushUpdateDeviceRequest can compare its bookings.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PushBookingEntity that = (PushBookingEntity) o;
        return Objects.equals(reservationCode, that.reservationCode) &&
                Objects.equals(firstName, that.firstName) &&
                Objects.equals(lastName, that.lastName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(reservationCode, firstName, lastName);
    }
}
