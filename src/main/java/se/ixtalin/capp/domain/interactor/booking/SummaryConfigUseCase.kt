/*
 * Finds the summary URL for a reservation. The stored booking's self URI fetches the full booking
 * remotely, and the summary URL from its links is paired with the reservation code in a
 * SummaryConfig. A missing URI or summary URL, or a failed remote call, yields a Result.Error
 * instead.
 */
package se.ixtalin.capp.domain.interactor.booking

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import se.ixtalin.capp.domain.model.booking.summary.SummaryConfig
import se.ixtalin.capp.domain.model.common.Result
import se.ixtalin.capp.interactor.usecase.ArgUseCase
import se.ixtalin.data.repository.BookingRepository

class SummaryConfigUseCase(
	private val localBookingRepository: BookingRepository,
	private val remoteBookingRepository: se.ixtalin.capp.domain.repository.BookingRepository
) : ArgUseCase<Result<SummaryConfig>, String> {

	override fun perform(reservationCode: String): Result<SummaryConfig> {

		// The reservation code identifies the booking.
		val reservation = localBookingRepository.getBooking(reservationCode)
		val selfUri = reservation?.selfUri

		if (selfUri != null) {
			return when (val bookingDetailsResult = remoteBookingRepository.getBooking(selfUri)) {
				is Result.Success -> {

					val bookingLinks = bookingDetailsResult.value.bookingLinksModel
					val summaryUrl = bookingLinks.summaryUrl

					summaryUrl?.let {
						// This return and the one below leave perform directly, so the Success
						// branch itself never produces the value of the when.
						return Result.Success(SummaryConfig(it, reservationCode))
					} ?: run {
						// If the summary URL property is not found - we stop.
						return Result.Error("Failed to retrieve booking summary URL for [$reservationCode].")
					}
				}
				is Result.Error -> bookingDetailsResult
			}
		} else {
			// If the booking URL could not be retrieved - we stop.
			return Result.Error("Failed to retrieve booking URL for [$reservationCode].")
		}
	}

	suspend fun performBlocking(reservationCode: String): Result<SummaryConfig> {
		// Moves the synchronous lookup onto the IO dispatcher.
		return withContext(Dispatchers.IO) {
			perform(reservationCode)
		}
	}
}
