/*
 * Builds the weather card UI model from forecast data. It drops day parts that have already ended,
 * converts the rest with the toDaytime and toTemperature member extensions, and adds the
 * configured header, link title and resort code. The current date comes from the injected
 * provider.
 */
package se.ixtalin.capp.presentation.common.mapper.booking

import se.ixtalin.capp.domain.model.booking.DaytimeModel
import se.ixtalin.capp.domain.model.booking.TemperatureModel
import se.ixtalin.capp.domain.model.booking.WeatherInfoModel
import se.ixtalin.capp.domain.model.common.weather_card_title_location_placeholder
import se.ixtalin.capp.helpers.CurrentDateProvider
import se.ixtalin.capp.models.ui.mapper.UiMapper
import se.ixtalin.capp.presentation.model.booking.weather.Daytime
import se.ixtalin.capp.presentation.model.booking.weather.Temperature
import se.ixtalin.capp.presentation.model.booking.weather.Weather

class WeatherInfoMapper(
    private val dateProvider: CurrentDateProvider = CurrentDateProvider()
): UiMapper<WeatherInfoModel, Weather> {
    override fun map(model: WeatherInfoModel): Weather {
        // The date is read once, so every entry is compared against the same value. An entry whose
        // toDate equals it fails the strict < test and is dropped.
        val currentDate = dateProvider.getCurrentDate()

        // filter items to not show the weather for outdated dates
        val filteredForecast = model.weatherModel.weatherForecast
            .filter { currentDate < it.toDate }

        // Each occurrence of the placeholder is replaced with the location. A title without the
        // placeholder passes through unchanged.
        val headerTitle = model.weatherConfigs.headerTitle.replace(weather_card_title_location_placeholder, model.weatherConfigs.location)
        val linkTitle = model.weatherConfigs.linkTitle
        val resortCode = model.weatherConfigs.resortCode
        // Sorting runs after filtering, so day parts are ordered by showUntilDate, earliest first,
        // whatever order the forecast list had.
        val dayTimes = filteredForecast.map { it.toDaytime() }.sortedBy { it.showUntilDate }

        return Weather(headerTitle, linkTitle, resortCode, dayTimes)
    }

    fun DaytimeModel.toDaytime(): Daytime = Daytime(
        dayPart = dayPart,
        backgroundImage = backgroundImage,
        header = header,
        inspirationalText = inspirationalText,
        temperature = temperature.toTemperature(),
        weatherSymbol = weatherSymbol,
        showUntilDate = toDate
    )

    fun TemperatureModel.toTemperature() = Temperature(
        unit = unit,
        value = value
    )
}
