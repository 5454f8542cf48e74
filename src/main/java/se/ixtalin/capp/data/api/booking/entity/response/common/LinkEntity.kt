/*
 * Immutable value pairing a link target string with a flag saying whether it is templated.
 */
package se.ixtalin.capp.data.api.booking.entity.response.common

data class LinkEntity(
  val href: String,
  val templated: Boolean
)
