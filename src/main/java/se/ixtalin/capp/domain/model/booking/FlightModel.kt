/*
 * Groups one flight's carrier, departure, arrival and times; the seating and both time strings may
 * be null.
 */
package se.ixtalin.capp.domain.model.booking

data class FlightModel(
        val flightTime: String?,
        val formattedFlightTime: String?,
        val carrier: CarrierModel,
        val departure: DepartureModel,
        val arrival: ArrivalModel,
        val seating: SeatingModel?
)
