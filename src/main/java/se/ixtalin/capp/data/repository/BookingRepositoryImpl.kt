/*
 * Fetches a booking over BookingApi and turns the response into a Result through one of three
 * mappers: booking details, transport list or payments. All three methods follow one pattern. They
 * run the call synchronously, map a success body, and turn every other outcome into Result.Error
 * instead of throwing. Each method makes its own request to the same endpoint, so reading all
 * three views of one booking costs three calls.
 */
package se.ixtalin.capp.data.repository

import java.io.IOException

import se.ixtalin.capp.data.api.booking.BookingApi
import se.ixtalin.capp.data.api.booking.entity.response.booking.BookingEntity
import se.ixtalin.capp.domain.model.booking.BookingModel
import se.ixtalin.capp.domain.model.booking.TransportModel
import se.ixtalin.capp.domain.model.booking.payment.PaymentModel
import se.ixtalin.capp.domain.model.common.Result
import se.ixtalin.capp.domain.repository.BookingRepository
import se.ixtalin.capp.models.business.mapper.Mapper
import se.ixtalin.data.exception.NetworkException

// Naive and rough exception and result handler
class BookingRepositoryImpl(
    private val api: BookingApi,
    private val bookingMapper: Mapper<BookingEntity, BookingModel>,
    private val transportMapper: Mapper<BookingEntity, List<TransportModel>>,
    private val paymentMapper: Mapper<BookingEntity, List<PaymentModel>>
) : BookingRepository {
    /**
     * execute() blocks the calling thread until the request finishes.
     */
    override fun getBooking(link: String): Result<BookingModel> {
        return try {
            val response = api.getBooking(link).execute()
            return if (response.isSuccessful) {
                // A successful response with a null body, such as a 204, gives an error instead of
                // a model.
                response.body()?.let {
                    Result.Success(bookingMapper.map(it))
                } ?: Result.Error("Empty response body!")
            } else {
                // For a status outside 200 to 299, the message is the error body text when it is
                // not empty. Otherwise it is a generic one with the code, for example "Obtained
                // 404 code from backend.". The response itself is kept in a NetworkException.
                Result.Error(
                    response.errorBody()?.string()?.takeIf { it.isNotEmpty() }
                        ?: "Obtained ${response.code()} code from backend.",
                    NetworkException(
                        response
                    )
                )
            }
        } catch (e: IOException) {
            // I/O failures from execute() or from reading the error body become an error carrying
            // the exception's message.
            Result.Error(e.localizedMessage, e)
        } catch (e: RuntimeException) {
            // Any runtime exception, including one thrown while mapping, is caught here, so a
            // malformed body gives an error instead of a crash.
            Result.Error(
                "Something went wrong have a look at mapping approach!",
                e
            )
        }
    }

    /**
     * Same flow as getBooking, but the fetched booking goes through transportMapper.
     */
    override fun getTransport(link: String): Result<List<TransportModel>> {
        return try {
            val response = api.getBooking(link).execute()
            return if (response.isSuccessful) {
                response.body()?.let {
                    Result.Success(transportMapper.map(it))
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

    /**
     * Same flow as getBooking, but the fetched booking goes through paymentMapper.
     */
    override fun getPayment(link: String): Result<List<PaymentModel>> {
        return try {
            val response = api.getBooking(link).execute()
            return if (response.isSuccessful) {
                response.body()?.let {
                    Result.Success(paymentMapper.map(it))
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
