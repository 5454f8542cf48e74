/*
 * Gson maps the namespaced JSON keys tc:paylink and tc:priceDetailsWeb onto these properties, and
 * either list may be null.
 */
package se.ixtalin.capp.data.api.booking.entity.response.booking

import com.google.gson.annotations.SerializedName
import se.ixtalin.capp.data.api.booking.entity.response.common.LinkEntity

data class PaymentLinksEntity(@SerializedName("tc:paylink") val paymentLink: List<LinkEntity>?
                              , @SerializedName("tc:priceDetailsWeb") val priceDetailsWebLink: List<LinkEntity>?)
