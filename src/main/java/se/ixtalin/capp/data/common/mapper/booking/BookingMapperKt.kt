/*
 * Extension functions that convert booking link and accommodation entities into domain models.
 * Each keeps only the first href of a link list and returns null when a required link is absent.
 */
@file:JvmName("BookingMapperKt")

package se.ixtalin.capp.data.common.mapper.booking

import se.ixtalin.capp.data.api.booking.entity.response.booking.AccommodationEntity
import se.ixtalin.capp.data.api.booking.entity.response.booking.AccommodationLinksEntity
import se.ixtalin.capp.data.api.booking.entity.response.booking.BookingLinksEntity
import se.ixtalin.capp.domain.model.booking.AccommodationLinksModel
import se.ixtalin.capp.domain.model.booking.AccommodationModel
import se.ixtalin.capp.domain.model.booking.BookingLinksModel

/**
 * Returns null when the links hold no booked resort, so the mapNotNull caller in BookingMapper
 * leaves this accommodation out.
 */
fun AccommodationEntity.toAccommodationModel(): AccommodationModel? =
    _links.toAccommodationLinksModel()?.let {
        AccommodationModel(
            id = id,
            links = it
        )
    }

fun AccommodationLinksEntity.toAccommodationLinksModel(): AccommodationLinksModel? =
    bookedResort?.firstOrNull()?.let {
        AccommodationLinksModel(
            self = self.href,
            resort = it.href
        )
    }

/**
 * summaryUrl is null when the summary list is null or empty.
 */
fun BookingLinksEntity.toBookingLinksModel(): BookingLinksModel =
    BookingLinksModel(
        summaryUrl = summary?.firstOrNull()?.href
    )
