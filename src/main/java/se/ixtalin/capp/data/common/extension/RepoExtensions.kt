package se.ixtalin.capp.data.common.extension

import java.io.IOException

import retrofit2.Call
import retrofit2.Response

import se.ixtalin.capp.domain.model.common.Result
import se.ixtalin.capp.models.business.mapper.Mapper
import se.ixtalin.data.exception.NetworkException

/**
 * A helper function that executes a Retrofit [Call] and wraps the outcome in a [Result].
 * The cases taken:
 * - when network response is unsuccessful we return [Result.Error]
 * which holds information sent by the server as well as a [NetworkException].
 * - when the response body is empty we return [Result.Error].
 * - when an I/O error occurs we return [Result.Error] with its message.
 * - when mapping to business object fails we provide [Result.Error] with a generic message.
 * - when everything goes well we return [Result.Success] with domain model.
 *
 * @param Success - response body content.
 * @param MappedResult - mapped data of certain domain model.
 *
 * @param mapper - a mapper that will be used for type mapping via [Result.Success].
 * @param block - provides the [Call] that will be executed.
 *
 * @return a [Result] that holds either [Result.Success] or [Result.Error].
 *
 * @see Response
 * @see Result
 * */
internal fun <Success, MappedResult : Any> apiCall(
    mapper: Mapper<Success, MappedResult>,
    block: () -> Call<Success>
): Result<MappedResult> = try {
    val response: Response<Success> = block().execute()
    if (response.isSuccessful) {
        // A successful status with no body still ends as an error, never as Success.
        response.body()?.let {
            Result.Success(mapper.map(it))
        } ?: Result.Error("Empty response body!")
    } else {
        val errorBodyText = response.errorBody()?.string()?.takeIf { it.isNotEmpty() }
        // Without an error body, or with an empty one, the message falls back to the status, e.g.
        // "Obtained 404 code from backend."
        val error = errorBodyText ?: "Obtained ${response.code()} code from backend."
        Result.Error(error, NetworkException(response))
    }
} catch (exception: IOException) {
    // Network and read failures land here, including those from reading the error body.
    Result.Error(exception.localizedMessage, exception)
} catch (runtimeException: RuntimeException) {
    // Any other runtime failure, including one thrown by mapper.map, is reported with a fixed
    // mapping message.
    Result.Error("Something went wrong have a look at mapping approach!", runtimeException)
}
