package se.ixtalin.capp.domain.model.booking

/**
 * Represent a weather forecast
 *
 * @property href reference of the forecast
 * @property weatherForecast list of daytime models
 */
data class WeatherModel(
        val href: String,
        val weatherForecast: List<DaytimeModel>
)
