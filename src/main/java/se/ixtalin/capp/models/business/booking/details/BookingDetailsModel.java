/*
 * Holds one booking's details: a reservation code, links to PDF tickets, names of booking extras
 * and the passengers. All four are final and set only by the constructor, and getters are offered
 * for the extras and the passengers.
 */
package se.ixtalin.capp.models.business.booking.details;

import java.util.List;

import se.ixtalin.capp.models.business.booking.PassengerModel;
import se.ixtalin.capp.models.business.booking.common.Link;

public class BookingDetailsModel {

    private final String reservationCode;
    private final List<Link> pdfTickets;
    private final List<String> bookingExtras;
    private final List<PassengerModel> passengers;

    /**
     * Stores each list reference as passed, without copying or null checks, so later changes the
     * caller makes to a list show through the getters.
     */
    public BookingDetailsModel(String reservationCode,
                               List<Link> pdfTickets,
                               List<String> bookingExtras,
                               List<PassengerModel> passengers) {
        this.reservationCode = reservationCode;
        this.pdfTickets = pdfTickets;
        this.bookingExtras = bookingExtras;
        this.passengers = passengers;
    }

    public List<String> getBookingExtras() {
        return bookingExtras;
    }

    public List<PassengerModel> getPassengers() {
        return passengers;
    }
}
