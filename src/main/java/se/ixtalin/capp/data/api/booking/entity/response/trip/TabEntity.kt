/*
 * Holds one tab of a trip response: its id, title, items and analytics data.
 */
package se.ixtalin.capp.data.api.booking.entity.response.trip

import se.ixtalin.capp.data.api.booking.entity.response.analytics.AnalyticsEntity

data class TabEntity (
    val id: String,
    val items: List<ItemEntity>,
    val title: String,
    val analytics: AnalyticsEntity
)
