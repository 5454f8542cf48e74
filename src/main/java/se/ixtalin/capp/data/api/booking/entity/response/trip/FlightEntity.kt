/*
 * Pairs a required flight code with a required type string.
 */
package se.ixtalin.capp.data.api.booking.entity.response.trip

data class FlightEntity(
    val code: String,
    val type: String
)
