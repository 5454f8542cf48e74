/*
 * Holds a trip's self link and its list of interval entries.
 */
package se.ixtalin.capp.data.api.booking.entity.response.trip

import se.ixtalin.capp.data.api.booking.entity.response.common.SelfLinkEntity

data class TripEntity(
    val _links: SelfLinkEntity,
    val intervals: List<IntervalEntity>
)
