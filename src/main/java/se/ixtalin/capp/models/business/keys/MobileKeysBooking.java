/*
 * Immutable booking reference: a booking number plus a first and last name. The constructor stores
 * all three as given, with no check for null or empty values.
 */
package se.ixtalin.capp.models.business.keys;

public class MobileKeysBooking {

    private final String bookingNumber;
    private final String firstName;
    private final String lastName;

    public MobileKeysBooking(String bookingNumber, String firstName, String lastName) {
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
