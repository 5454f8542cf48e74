/*
 * Holds one forecast entry as four nullable DaytimeEntity periods, so any of them can be absent.
 */
package se.ixtalin.capp.data.api.booking.entity.response.booking

data class WeatherExtendedForecastEntity(
    val afternoon: DaytimeEntity?,
    val evening: DaytimeEntity?,
    val morning: DaytimeEntity?,
    val night: DaytimeEntity?
)
