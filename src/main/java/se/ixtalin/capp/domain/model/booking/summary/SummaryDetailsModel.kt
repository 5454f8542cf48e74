/*
 * Holds the items, the title, the grouped booking number and the collapsed and expanded labels
 * that toSummaryDetails builds.
 */
package se.ixtalin.capp.domain.model.booking.summary

data class SummaryDetailsModel(
    val items: List<ItemModel>,
    val title: String,
    val formattedBookingNumber: String,
    val collapsedLabel: String,
    val expandedLabel: String
)
