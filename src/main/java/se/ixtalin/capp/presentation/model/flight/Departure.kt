/*
 * Holds departure time, date and airport, with times kept as unparsed strings.
 */
package se.ixtalin.capp.presentation.model.flight

data class Departure(
    val departureTime: String,
    val departureDate: String,
    val airport: String,
    val airportCode: String
)
