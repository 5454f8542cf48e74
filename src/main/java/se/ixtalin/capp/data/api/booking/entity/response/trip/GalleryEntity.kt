/*
 * Holds one required hotelCode string; equality and hashing use only it.
 */
package se.ixtalin.capp.data.api.booking.entity.response.trip

data class GalleryEntity(
    val hotelCode: String
)
