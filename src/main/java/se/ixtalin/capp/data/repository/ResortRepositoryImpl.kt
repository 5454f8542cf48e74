/*
 * Fetches a resort through BookingApi.getResort and maps it with the injected mapper, returning
 * Result.Success or Result.Error instead of throwing. Each failure ends in Result.Error: an empty
 * body, a status outside the success range (with the error body text or the status code as
 * message), an I/O failure, and any runtime exception such as one from mapping. The request runs
 * synchronously on the calling thread.
 */
package se.ixtalin.capp.data.repository

import java.io.IOException

import se.ixtalin.capp.data.api.booking.BookingApi
import se.ixtalin.capp.data.api.booking.entity.response.booking.ResortEntity
import se.ixtalin.capp.domain.model.booking.ResortModel
import se.ixtalin.capp.domain.model.common.Result
import se.ixtalin.capp.domain.repository.ResortRepository
import se.ixtalin.capp.models.business.mapper.Mapper
import se.ixtalin.data.exception.NetworkException

// Naive and rough exception and result handler
class ResortRepositoryImpl(
    val api: BookingApi,
    val mapper: Mapper<ResortEntity, ResortModel>
) : ResortRepository {

    override fun getResort(link: String): Result<ResortModel> {
        return try {
            val response = api.getResort(link).execute()
            return if (response.isSuccessful) {
                response.body()?.let {
                    Result.Success(mapper.map(it))
                } ?: Result.Error("Empty response body!")
            } else {
                Result.Error(
                    response.errorBody()?.string()?.takeIf { it.isNotEmpty() }
                        ?: "Obtained ${response.code()} code from backend.",
                    NetworkException(
                        response
                    )
                )
            }
        } catch (e: IOException) {
            Result.Error(e.localizedMessage, e)
        } catch (e: RuntimeException) {
            Result.Error(
                "Something went wrong have a look at mapping approach!",
                e
            )
        }
    }
}
