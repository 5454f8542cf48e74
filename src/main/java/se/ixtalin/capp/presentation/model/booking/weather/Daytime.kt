/*
 * Holds the display data for one part of a day's forecast. weatherIconRes looks up weatherSymbol
 * in WeatherIcon and returns that entry's night drawable for NIGHT, or its day drawable otherwise.
 */
package se.ixtalin.capp.presentation.model.booking.weather

import androidx.annotation.DrawableRes
import java.util.Date
import se.ixtalin.capp.domain.model.booking.DayPart

data class Daytime(
    val dayPart: DayPart,
    val backgroundImage: String,
    val header: String,
    val inspirationalText: String?,
    val temperature: Temperature,
    val weatherSymbol: String,
    val showUntilDate: Date
) {
    /**
     * This is a custom getter with no backing field, so the lookup and fallback run again on every
     * read.
     */
    @get:DrawableRes val weatherIconRes: Int get() {
        // valueOf is case-sensitive; a symbol that matches no WeatherIcon constant falls back to Sun.
        val icon = try { WeatherIcon.valueOf(weatherSymbol) } catch (e: IllegalArgumentException) { WeatherIcon.Sun }
        return when(dayPart) {
            DayPart.NIGHT -> icon.night
            else -> icon.day
        }
    }
}
