/*
 * Groups the accommodation and payment lists; either list may be null rather than empty.
 */
package se.ixtalin.capp.data.api.booking.entity.response.booking

data class EmbeddedEntity(
    val accomodations: List<AccommodationEntity>?,
    val payment: List<PaymentEntity>?
)
