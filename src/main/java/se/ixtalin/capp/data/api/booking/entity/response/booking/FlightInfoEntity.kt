/*
 * Carries a flight's time in two nullable forms, raw and formatted.
 */
package se.ixtalin.capp.data.api.booking.entity.response.booking

data class FlightInfoEntity(val flightTime: String?, val formattedFlightTime: String?)
