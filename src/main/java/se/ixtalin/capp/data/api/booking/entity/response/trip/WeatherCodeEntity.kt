/*
 * Wraps one resort code string, which TopSectionEntity holds as its optional weather.
 */
package se.ixtalin.capp.data.api.booking.entity.response.trip

data class WeatherCodeEntity (
    val resortCode: String
)
