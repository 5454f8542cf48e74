/*
 * Describes seat choices for a booking: a list of seats, flags for whether booking is possible or
 * done, and a booking deadline. Only bookHref and analytics may be null.
 */
package se.ixtalin.capp.data.api.booking.entity.response.booking

import java.util.Date

data class SeatingEntity(
    val seats: List<SeatEntity>,
    val isBookable: Boolean,
    val hasBooked: Boolean,
    val bookBeforeDateTime: Date,
    val bookHref: String?,
    val analytics: SeatingAncillaryEntity?
)
