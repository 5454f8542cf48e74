/*
 * Declares three lookups for a booking, its transports and its payments, each keyed by the same
 * link string and each wrapped in a Result.
 */
package se.ixtalin.capp.domain.repository

import se.ixtalin.capp.domain.model.booking.BookingModel
import se.ixtalin.capp.domain.model.booking.TransportModel
import se.ixtalin.capp.domain.model.booking.payment.PaymentModel
import se.ixtalin.capp.domain.model.common.Result

interface BookingRepository {

    fun getBooking(link: String): Result<BookingModel>

    fun getTransport(link: String): Result<List<TransportModel>>

    fun getPayment(link: String): Result<List<PaymentModel>>
}
