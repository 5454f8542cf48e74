/*
 * Holds a required href and an optional type that may be null.
 */
package se.ixtalin.capp.data.api.booking.entity.response.trip

data class ImageEntity(
    val href: String,
    val type: String?
)
