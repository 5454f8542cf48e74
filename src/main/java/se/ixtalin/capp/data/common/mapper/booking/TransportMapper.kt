/*
 * Lists a booking's transports as domain transport models through toTransportModel; null
 * transports give an empty list.
 */
package se.ixtalin.capp.data.common.mapper.booking

import se.ixtalin.capp.data.api.booking.entity.response.booking.BookingEntity
import se.ixtalin.capp.domain.model.booking.TransportModel
import se.ixtalin.capp.models.business.mapper.Mapper

class TransportMapper : Mapper<BookingEntity, List<TransportModel>> {

    override fun map(model: BookingEntity): List<TransportModel> =
        model.transports?.map { it.toTransportModel() } ?: emptyList()

}
