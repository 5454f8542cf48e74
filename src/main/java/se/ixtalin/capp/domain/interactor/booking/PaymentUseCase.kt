/*
 * Turns a reservation code into payment details. The stored booking gives a URI, the remote
 * repository fetches the payments there, and localizations complete the details model. Any failing
 * step returns its Result.Error unchanged and stops the chain.
 */
package se.ixtalin.capp.domain.interactor.booking

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import se.ixtalin.capp.domain.interactor.localization.LocalizationsUseCase
import se.ixtalin.capp.domain.model.booking.payment.PaymentDetailsModel
import se.ixtalin.capp.domain.model.booking.payment.PaymentModel
import se.ixtalin.capp.domain.model.booking.payment.toPaymentDetails
import se.ixtalin.capp.domain.model.common.Result
import se.ixtalin.capp.interactor.usecase.ArgUseCase
import se.ixtalin.data.repository.BookingRepository

class PaymentUseCase(
	private val localBookingRepository: BookingRepository,
	private val remoteBookingRepository: se.ixtalin.capp.domain.repository.BookingRepository,
	private val localizationsUseCase: LocalizationsUseCase,

	) : ArgUseCase<Result<PaymentDetailsModel>, String> {

	override fun perform(reservationCode: String): Result<PaymentDetailsModel> {

		// With no stored booking for the code, the safe call gives null, and the else branch fails
		// before any remote call is made.
		val bookingUri = localBookingRepository.getBooking(reservationCode)?.selfUri

		if (bookingUri != null) {
			val paymentResult = remoteBookingRepository.getPayment(bookingUri)
			return when (paymentResult) {
				is Result.Success -> {
					retrievePaymentDetails(paymentResult.value)
				}
				is Result.Error -> paymentResult
			}
		} else {
			return Result.Error("Failed to retrieve booking URL for [$reservationCode].")
		}
	}

	private fun retrievePaymentDetails(paymentInfo: List<PaymentModel>): Result<PaymentDetailsModel> {
		// Only the first payment is used. An empty list fails before localizations are loaded.
		val payment = paymentInfo.firstOrNull() ?: return Result.Error("There is no payment!")
		return when (val locs = localizationsUseCase.perform()) {
			is Result.Success -> Result.Success(payment.toPaymentDetails(locs.value))
			is Result.Error -> locs
		}
	}

	suspend fun performBlocking(reservationCode: String): Result<PaymentDetailsModel> {
		// Runs the blocking chain on the IO dispatcher for suspending callers.
		return withContext(Dispatchers.IO) {
			perform(reservationCode)
		}
	}
}
