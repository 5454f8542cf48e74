/*
 * Immutable holder of booking summary values for analytics: a status string, a count, and a flag
 * derived from that count.
 */
package se.ixtalin.capp.analytics;

public class BookingGABaseData {

    private final String bookingStatus;
    private final int bookingsCount;
    private final boolean hasBookings;

    public BookingGABaseData(String bookingStatus, int bookingsCount) {
        this.bookingStatus = bookingStatus;
        this.bookingsCount = bookingsCount;
        // Worked out once from the count: 0 gives false and 2 gives true. A negative count also
        // gives false.
        this.hasBookings = bookingsCount > 0;
    }

    public String getBookingStatus() {
        return bookingStatus;
    }

    public int getBookingsCount() {
        return bookingsCount;
    }

    public boolean hasBookings() {
        return hasBookings;
    }

}
