/*
 * Booking response with the reservation number, four trip dates, links, embedded data and a
 * transport list that is null when absent.
 */
package se.ixtalin.capp.data.api.booking.entity.response.booking

import java.util.Date

data class BookingEntity(
    val reservationNumber: String,
    val startDate: Date,
    val arrivalDate: Date,
    val departureDate: Date,
    val endDate: Date,
    val _links: BookingLinksEntity,
    val _embedded: EmbeddedEntity,
    val transports: List<TransportEntity>?
)
