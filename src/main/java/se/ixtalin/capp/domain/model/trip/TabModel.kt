/*
 * Titled tab that groups card items in list order and carries analytics.
 */
package se.ixtalin.capp.domain.model.trip

import se.ixtalin.capp.domain.model.analytics.AnalyticsModel

data class TabModel(
    val id: String,
    val title: String,
    val items: List<ItemModel>,
    val analytics: AnalyticsModel
)
