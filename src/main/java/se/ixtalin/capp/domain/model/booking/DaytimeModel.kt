/*
 * Describes one day part between two dates, with display texts and weather; the inspirational text
 * and wind speed may be null.
 */
package se.ixtalin.capp.domain.model.booking

import java.util.Date

data class DaytimeModel(
    val dayPart: DayPart,
    val fromDate: Date,
    val toDate: Date,
    val backgroundImage: String,
    val dayOfWeek: String,
    val header: String,
    val inspirationalText: String?,
    val temperature: TemperatureModel,
    val weatherSymbol: String,
    val windSpeed: WindSpeedModel?
)
