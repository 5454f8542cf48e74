/*
 * Carrier details held by each FlightEntity; every field is a required, non-null string.
 */
package se.ixtalin.capp.data.api.booking.entity.response.booking

data class CarrierEntity(
    val code: String,
    val name: String,
    val flightNumber: String
)
