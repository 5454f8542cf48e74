/*
 * Extracts a booking's embedded payment entries as domain payment models; a missing payment list
 * gives an empty list.
 */
package se.ixtalin.capp.data.common.mapper.booking

import se.ixtalin.capp.data.api.booking.entity.response.booking.BookingEntity
import se.ixtalin.capp.domain.model.booking.payment.PaymentModel
import se.ixtalin.capp.models.business.mapper.Mapper

class PaymentMapper : Mapper<BookingEntity, List<PaymentModel>> {

    override fun map(entity: BookingEntity): List<PaymentModel> = entity._embedded.payment?.map { it.toPaymentModel() } ?: emptyList()
}
