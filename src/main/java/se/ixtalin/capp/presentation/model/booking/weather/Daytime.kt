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
     * Resolves the drawable from the symbol name and the day part on every read; nothing is
     * cached.
     */
    @get:DrawableRes val weatherIconRes: Int get() {
        // valueOf is case-sensitive and throws IllegalArgumentException when the symbol matches no
        // WeatherIcon constant.
        val icon = WeatherIcon.valueOf(weatherSymbol)
        return when(dayPart) {
            // Only NIGHT gets the night drawable; every other day part uses the day one.
            DayPart.NIGHT -> icon.night
            else -> icon.day
        }
    }
}
