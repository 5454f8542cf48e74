/*
 * Fetches weather data from a link and turns every outcome into a Result. The mapped body becomes
 * Success, while network, HTTP and mapping failures become Error values the caller must check.
 */
package se.ixtalin.capp.data.repository

import java.io.IOException

import okhttp3.ResponseBody

import se.ixtalin.capp.data.api.booking.BookingApi
import se.ixtalin.capp.data.api.booking.entity.response.booking.WeatherEntity
import se.ixtalin.capp.domain.model.booking.WeatherModel
import se.ixtalin.capp.domain.model.common.Result
import se.ixtalin.capp.domain.repository.WeatherRepository
import se.ixtalin.capp.models.business.mapper.Mapper
import se.ixtalin.data.exception.NetworkException

class WeatherRepositoryImpl(private val api: BookingApi, val mapper: Mapper<WeatherEntity, WeatherModel>): WeatherRepository {

    override fun getWeather(link: String): Result<WeatherModel> {
        return try {
            // The call is executed synchronously, so this method blocks until the backend answers
            // or an IOException is thrown.
            val response = api.getWeather(link).execute()
            if (response.isSuccessful)
                // If the status is successful but the body is null, the result is the fixed "Empty
                // response body!" error.
                response.body()?.let { body -> Result.Success(mapper.map(body)) } ?: run { Result.Error("Empty response body!") }
            else {
                val errorBody: ResponseBody? = response.errorBody()
                // The error body text takes priority; only when it is absent or empty does the
                // message fall back to the HTTP status code.
                Result.Error(message = errorBody?.string()?.takeIf { it.isNotEmpty() } ?: "Obtained ${response.code()} code from backend.", cause = NetworkException(response))
            }
        }catch (e: IOException) {
            // The IOException is kept as the cause and its localized message becomes the error
            // text.
            Result.Error(e.localizedMessage, e)
        } catch (e: RuntimeException) {
            // This also covers exceptions thrown by mapper.map, because mapping happens inside the
            // try block.
            Result.Error("Something went wrong have a look at mapping approach!", e)
        }
    }
}
