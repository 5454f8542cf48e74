/*
 * Groups carrier, departure and arrival for one flight; seating may be null.
 */
package se.ixtalin.capp.presentation.model.flight

data class Flight(
    val flightDuration: String,
    val carrier: Carrier,
    val departure: Departure,
    val arrival: Arrival,
    val seating: Seating?
)
