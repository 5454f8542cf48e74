/*
 * Outcome wrapper: Success holds a non-null value, while Error holds a message and an optional
 * exception.
 */
package se.ixtalin.capp.domain.model.common

sealed class Result<out T: Any> {
    data class Success<out T : Any>(val value: T) : Result<T>()
    data class Error(val message: String, val cause: Exception? = null) : Result<Nothing>()
}
