/*
 * Holds a departure's time, airport and airport code, with optional preformatted time and date
 * texts.
 */
package se.ixtalin.capp.domain.model.booking

import java.util.Date

data class DepartureModel(
    val departureTime: Date,
    val formattedDepartureTime: String?,
    val formattedDepartureDate: String?,
    val airport: String,
    val airportCode: String
)
