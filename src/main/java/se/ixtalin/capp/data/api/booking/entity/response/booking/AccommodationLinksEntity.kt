/*
 * Carries an accommodation's self link and the booked-resort links read from the JSON key
 * tc:bookedresort, which stay null when that key is absent.
 */
package se.ixtalin.capp.data.api.booking.entity.response.booking

import com.google.gson.annotations.SerializedName

import se.ixtalin.capp.data.api.booking.entity.response.common.LinkEntity

data class AccommodationLinksEntity(
    val self: LinkEntity,
    @SerializedName("tc:bookedresort")
    val bookedResort: List<LinkEntity>?
)
