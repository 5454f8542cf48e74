/*
 * Groups nullable out and home flight info with non-null lists of out and home flights.
 */
package se.ixtalin.capp.data.api.booking.entity.response.booking

data class TransportEntity(
    val out: FlightInfoEntity?,
    val home: FlightInfoEntity?,
    val outFlights: List<FlightEntity>,
    val homeFlights: List<FlightEntity>
)
