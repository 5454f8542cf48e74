package se.ixtalin.data.api.entity.request.mobilekeys;

import com.google.gson.annotations.SerializedName;

/**
 * A booking opted in to mobile keys: its number and the main passenger's names. Sent in the
 * update-device request and stored with the opt-ins.
 */
public class MobileKeysBookingEntity {

    @SerializedName("bookingNumber")
    private String bookingNumber;
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("lastName")
    private String lastName;

    public MobileKeysBookingEntity(String bookingNumber, String firstName, String lastName) {
        this.bookingNumber = bookingNumber;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    public String getBookingNumber() {
        return bookingNumber;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}
