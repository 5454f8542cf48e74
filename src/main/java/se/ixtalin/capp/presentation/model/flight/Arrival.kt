/*
 * Holds one flight's arrival time and airport as plain strings.
 */
package se.ixtalin.capp.presentation.model.flight

data class Arrival(
    val arrivalTime: String,
    val airport: String,
    val airportCode: String
)
