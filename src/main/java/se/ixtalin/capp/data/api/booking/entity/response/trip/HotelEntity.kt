/*
 * Holds one required code string; two instances with equal codes are equal.
 */
package se.ixtalin.capp.data.api.booking.entity.response.trip

data class HotelEntity(
    val code: String
)
