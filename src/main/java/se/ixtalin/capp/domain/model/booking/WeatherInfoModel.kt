/*
 * Combines a weather card configuration with the WeatherModel it displays.
 */
package se.ixtalin.capp.domain.model.booking

data class WeatherInfoModel(
        val weatherConfigs: WeatherConfig,
        val weatherModel: WeatherModel
)
