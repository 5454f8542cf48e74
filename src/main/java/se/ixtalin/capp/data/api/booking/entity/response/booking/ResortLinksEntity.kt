/*
 * A resort's own link plus its weather links, which Gson reads from the JSON key tc:weather.
 */
package se.ixtalin.capp.data.api.booking.entity.response.booking

import com.google.gson.annotations.SerializedName
import se.ixtalin.capp.data.api.booking.entity.response.common.LinkEntity

data class ResortLinksEntity(val self: LinkEntity
                             , @SerializedName("tc:weather") val weather: List<LinkEntity>)
