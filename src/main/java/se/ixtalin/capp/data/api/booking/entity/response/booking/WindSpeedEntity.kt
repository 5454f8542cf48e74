/*
 * Carries a wind speed as a string unit and an integer value.
 */
package se.ixtalin.capp.data.api.booking.entity.response.booking

data class WindSpeedEntity(
    val unit: String,
    val value: Int
)
