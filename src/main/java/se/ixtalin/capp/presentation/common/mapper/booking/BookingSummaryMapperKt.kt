/*
 * Converts booking-summary domain models into presentation models. The title, labels and formatted
 * booking number pass through unchanged, and each item becomes a DetailsItem in the same list
 * order.
 */
@file:JvmName("BookingSummaryMapperKt")

package se.ixtalin.capp.presentation.common.mapper.booking

import se.ixtalin.capp.domain.model.booking.summary.ItemModel
import se.ixtalin.capp.domain.model.booking.summary.SummaryDetailsModel
import se.ixtalin.capp.presentation.common.extensions.emptyString
import se.ixtalin.capp.presentation.model.booking.info.BookingSummary
import se.ixtalin.capp.presentation.model.booking.info.DetailsItem

fun SummaryDetailsModel.toBookingSummary(): BookingSummary {
    return BookingSummary(
            title,
            expandedLabel,
            collapsedLabel,
            items.map { it.toDetailsItem() },
            formattedBookingNumber
    )
}

fun ItemModel.toDetailsItem(): DetailsItem {
    // A null icon is replaced with the emptyString() value, so DetailsItem never receives a null
    // icon.
    return DetailsItem(
            iconBase64 ?: emptyString(),
            text
    )
}
