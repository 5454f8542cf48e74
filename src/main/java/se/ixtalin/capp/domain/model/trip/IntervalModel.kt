/*
 * Trip period with a booking state, nullable start and end dates, its tabs and a top section.
 */
package se.ixtalin.capp.domain.model.trip

import java.util.Date

data class IntervalModel(
    val bookingState: String,
    val startDate: Date?,
    val endDate: Date?,
    val tabs: List<TabModel>,
    val topSection: TopSectionModel
)
