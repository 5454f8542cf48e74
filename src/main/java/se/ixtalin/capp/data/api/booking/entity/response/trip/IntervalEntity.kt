/*
 * Groups a booking state, a tab list and a top section with start and end dates that may each be
 * null.
 */
package se.ixtalin.capp.data.api.booking.entity.response.trip

import java.util.Date

data class IntervalEntity(
    val bookingState: String,
    val endDate: Date?,
    val startDate: Date?,
    val tabs: List<TabEntity>,
    val topSection: TopSectionEntity
)
