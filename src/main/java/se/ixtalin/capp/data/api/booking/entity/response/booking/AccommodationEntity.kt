/*
 * Pairs an accommodation id with its links from the response.
 */
package se.ixtalin.capp.data.api.booking.entity.response.booking

data class AccommodationEntity(
    val id: String,
    val _links: AccommodationLinksEntity
)
