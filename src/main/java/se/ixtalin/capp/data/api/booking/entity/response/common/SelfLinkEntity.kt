/*
 * Wraps exactly one LinkEntity under self; equality compares only that link.
 */
package se.ixtalin.capp.data.api.booking.entity.response.common

data class SelfLinkEntity(
  val self: LinkEntity
)
