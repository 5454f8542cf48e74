/*
 * Pairs a self link with a non-null list of ItemEntity values, which may be empty.
 */
package se.ixtalin.capp.data.api.booking.entity.response.booking

import se.ixtalin.capp.data.api.booking.entity.response.common.SelfLinkEntity

data class SummaryEntity(
    val _links: SelfLinkEntity,
    val items: List<ItemEntity>
)
