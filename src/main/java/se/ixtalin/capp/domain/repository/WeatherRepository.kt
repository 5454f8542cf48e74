/*
 * Declares a single lookup that returns weather for a link, wrapped in Result.
 */
package se.ixtalin.capp.domain.repository

import se.ixtalin.capp.domain.model.booking.WeatherModel
import se.ixtalin.capp.domain.model.common.Result

interface WeatherRepository {

    fun getWeather(link: String): Result<WeatherModel>
}
