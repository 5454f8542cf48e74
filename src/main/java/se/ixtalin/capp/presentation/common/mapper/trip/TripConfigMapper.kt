/*
 * Converts a trip interval into the trip screen config. The top section, the tabs and each tab's
 * items are mapped by top-level extension functions.
 */
package se.ixtalin.capp.presentation.common.mapper.trip

import se.ixtalin.capp.domain.model.trip.IntervalModel
import se.ixtalin.capp.domain.model.trip.ItemModel
import se.ixtalin.capp.domain.model.trip.TabModel
import se.ixtalin.capp.domain.model.trip.TopSectionModel
import se.ixtalin.capp.models.ui.mapper.UiMapper
import se.ixtalin.capp.presentation.model.analytics.toAnalytics
import se.ixtalin.capp.presentation.model.trip.Tab
import se.ixtalin.capp.presentation.model.trip.TopSection
import se.ixtalin.capp.presentation.model.trip.TripConfig
import se.ixtalin.capp.presentation.model.trip.card.base.CardData

class TripConfigMapper: UiMapper<IntervalModel, TripConfig> {
    /**
     * Filtering runs after mapping and drops tabs with no cards. For example, tabs holding 2, 0
     * and 1 items yield two tabs, kept in their original order.
     */
    override fun map(interval: IntervalModel): TripConfig = TripConfig(
        topSection = interval.topSection.toTopSection(),
        tabs = interval.tabs
            .map { it.toTab() }
            .filter { it.cards.isNotEmpty() }
    )
}

fun TabModel.toTab(): Tab = Tab(
    title = title,
    cards = this.items.map { item -> item.toCardType() },
    analytics = this.analytics.toAnalytics()
)

fun ItemModel.toCardType(): CardData = CardData(
    id = this.id,
    type = this.type,
    dataId = this.dataId
)

/**
 * Only the href is taken from the image model.
 */
fun TopSectionModel.toTopSection(): TopSection = TopSection(
    title = this.title,
    imageHref = this.image.href,
    screenTitle = this.screenTitle
)
