/*
 * Describes an arrival: its time, the airport name and code, and optional preformatted date and
 * time strings.
 */
package se.ixtalin.capp.data.api.booking.entity.response.booking

import java.util.Date

data class ArrivalEntity(
    val arrivalTime: Date,
    val formattedArrivalTime: String?,
    val formattedArrivalDate: String?,
    val airport: String,
    val airportCode: String
)
