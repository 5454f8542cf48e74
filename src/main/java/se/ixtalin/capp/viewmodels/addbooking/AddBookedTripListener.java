/*
 * Callback that receives the id of a newly added booked trip.
 */
package se.ixtalin.capp.viewmodels.addbooking;

public interface AddBookedTripListener {
    void onBookingAdded(String bookingId);
}
