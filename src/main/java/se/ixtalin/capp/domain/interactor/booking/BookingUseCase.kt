/*
 * Turns a reservation code into a full booking in two steps. The booking stored in the local
 * repository supplies its selfUri, and the remote repository then fetches the booking from that
 * URI. If no URI can be found, the error is returned and no remote call is made.
 */
package se.ixtalin.capp.domain.interactor.booking

import se.ixtalin.capp.domain.model.booking.BookingModel
import se.ixtalin.capp.domain.model.common.Result
import se.ixtalin.capp.interactor.usecase.ArgUseCase
import se.ixtalin.data.repository.BookingRepository

class BookingUseCase(
    private val localBookingRepository: BookingRepository,
    private val remoteBookingRepository: se.ixtalin.capp.domain.repository.BookingRepository) : ArgUseCase<Result<BookingModel>, String> {

    override fun perform(reservationCode: String): Result<BookingModel> {
        return when (val result = getBookingUrl(reservationCode)) {
            is Result.Success -> remoteBookingRepository.getBooking(result.value)
            is Result.Error -> result
        }
    }

    private fun getBookingUrl(reservationCode: String) : Result<String> {
        // The early return happens only when a stored booking exists and its selfUri is non-null.
        // A missing booking and a null selfUri both fall through to the same error.
        localBookingRepository.getBooking(reservationCode)?.let { if (it.selfUri != null) return Result.Success<String>(it.selfUri!!) }
        return Result.Error("Failed to retrieve booking URL for [$reservationCode].")
    }
}
