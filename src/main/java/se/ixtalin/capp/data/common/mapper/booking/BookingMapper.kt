/*
 * Turns one booking response entity into the domain booking model. It copies the reservation
 * number and dates, and hands accommodation and link conversion to the extension functions in
 * BookingMapperKt.
 */
package se.ixtalin.capp.data.common.mapper.booking

import se.ixtalin.capp.data.api.booking.entity.response.booking.BookingEntity
import se.ixtalin.capp.domain.model.booking.BookingModel
import se.ixtalin.capp.models.business.mapper.Mapper

class BookingMapper : Mapper<BookingEntity, BookingModel> {

    override fun map(entity: BookingEntity): BookingModel =
        BookingModel(
            reservationNumber = entity.reservationNumber,
            startDate = entity.startDate,
            arrivalDate = entity.arrivalDate,
            departureDate = entity.departureDate,
            endDate = entity.endDate,
            accommodation = entity._embedded.accomodations?.mapNotNull { it.toAccommodationModel() } ?: emptyList(),
            bookingLinksModel = entity._links.toBookingLinksModel()
        )
}
