/*
 * Flight departure point; departureTime is always present, but its preformatted date and time
 * strings may be null.
 */
package se.ixtalin.capp.data.api.booking.entity.response.booking

import java.util.Date

data class DepartureEntity(
    val departureTime: Date,
    val formattedDepartureTime: String?,
    val formattedDepartureDate: String?,
    val airport: String,
    val airportCode: String
)
