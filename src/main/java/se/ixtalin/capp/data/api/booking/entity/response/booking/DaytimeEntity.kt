/*
 * Describes one day's period from fromDate to toDate with display text, image and weather;
 * temperature is required, while inspirationalText and windspeed may be null.
 */
package se.ixtalin.capp.data.api.booking.entity.response.booking

import java.util.Date

data class DaytimeEntity(
    val backgroundImage: String,
    val dayOfWeek: String,
    val fromDate: Date,
    val header: String,
    val inspirationalText: String?,
    val temperature: TemperatureEntity,
    val toDate: Date,
    val weatherSymbol: String,
    val windspeed: WindSpeedEntity?
)
