/*
 * Holds a flight time as raw and as formatted text; either may be null.
 */
package se.ixtalin.capp.domain.model.booking

data class FlightInfoModel(
        val flightTime: String?,
        val formattedFlightTime: String?
)
