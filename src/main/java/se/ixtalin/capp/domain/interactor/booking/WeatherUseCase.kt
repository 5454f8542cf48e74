/*
 * Fetches weather from the repository at the config's URL and, on success, pairs the returned
 * value with that same config in a WeatherInfoModel.
 */
package se.ixtalin.capp.domain.interactor.booking

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import se.ixtalin.capp.domain.model.booking.WeatherConfig
import se.ixtalin.capp.domain.model.booking.WeatherInfoModel
import se.ixtalin.capp.domain.model.common.Result
import se.ixtalin.capp.domain.repository.WeatherRepository
import se.ixtalin.capp.interactor.usecase.ArgUseCase

class WeatherUseCase(private val weatherRepository: WeatherRepository) : ArgUseCase<Result<WeatherInfoModel>, WeatherConfig> {
    /**
     * A repository error is passed back unchanged, not wrapped.
     */
    override fun perform(weatherConfig: WeatherConfig): Result<WeatherInfoModel> =
        // Retrieves weather data by weather config
        when(val result = weatherRepository.getWeather(weatherConfig.url)) {
            is Result.Success -> Result.Success(WeatherInfoModel(weatherConfig, result.value))
            is Result.Error -> result
        }

    /**
     * Runs perform on the IO dispatcher, away from the calling coroutine's thread.
     */
    suspend fun performBlocking(weatherConfig: WeatherConfig): Result<WeatherInfoModel> = withContext(Dispatchers.IO) {
        perform(weatherConfig)
    }
}
