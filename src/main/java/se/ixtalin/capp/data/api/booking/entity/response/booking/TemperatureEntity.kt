/*
 * Carries a temperature's unit and value, both kept as strings rather than numbers.
 */
package se.ixtalin.capp.data.api.booking.entity.response.booking

data class TemperatureEntity(
    val unit: String,
    val value: String
)
