/*
 * One flight combining required carrier, departure and arrival details; both flight time strings
 * and the seating may be null.
 */
package se.ixtalin.capp.data.api.booking.entity.response.booking

data class FlightEntity(
    val flightTime: String?,
    val formattedFlightTime: String?,
    val carrier: CarrierEntity,
    val departure: DepartureEntity,
    val arrival: ArrivalEntity,
    val seating: SeatingEntity?
)
