/*
 * Checks a booking identifier against the server and reports whether it was accepted.
 */
package se.ixtalin.data.repository;

import java.io.IOException;

import se.ixtalin.data.api.entity.response.addbooking.ValidateBookingResultEntity;

public interface ValidateBookingRepository {

    ValidateBookingResultEntity validateBooking(String bookingId) throws IOException;
}
