/*
 * Plain data holder for a booking card's titles, detail rows and description.
 */
package se.ixtalin.capp.presentation.model.booking.info

data class BookingSummary(
    val cardTitle: String,
    val expandedTitle: String,
    val collapsedTitle: String,
    val details: List<DetailsItem>,
    val bookingDescription: String
)
