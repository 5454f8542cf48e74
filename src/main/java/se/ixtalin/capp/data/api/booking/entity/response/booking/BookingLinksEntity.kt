/*
 * Holds a booking's self link and the summary links read from the JSON key tc:summary, which stay
 * null when that key is missing.
 */
package se.ixtalin.capp.data.api.booking.entity.response.booking

import com.google.gson.annotations.SerializedName

import se.ixtalin.capp.data.api.booking.entity.response.common.LinkEntity

data class BookingLinksEntity(
    val self: LinkEntity,
    @SerializedName("tc:summary")
    val summary: List<LinkEntity>?
)
