/*
 * Maps a SummaryModel into a SummaryDetailsModel: the items pass through unchanged, and each text
 * field comes from the LocalizationProvider, with the same resource id given as both arguments of
 * every lookup.
 */
@file:JvmName("SummaryModelKt")

package se.ixtalin.capp.domain.model.booking.summary

import se.ixtalin.capp.R
import se.ixtalin.capp.domain.model.common.booking_number_multiples
import se.ixtalin.capp.domain.model.common.summary_card_booking_number_placeholder
import se.ixtalin.capp.interactor.base.LocalizationProvider

/**
 * reservationCode is cut by chunked into groups of booking_number_multiples characters joined by
 * single spaces; with a size of 4, ABCDEFGHIJ becomes "ABCD EFGH IJ".
 */
fun SummaryModel.toSummaryDetails(
    provider: LocalizationProvider,
    reservationCode: String
): SummaryDetailsModel {
    // Positional arguments must keep the constructor order: items, title, booking number,
    // collapsed label, expanded label.
    return SummaryDetailsModel(
        items,
        provider.getLocalization(
            R.string.tc_localized_trip_view_card_booking_title,
            R.string.tc_localized_trip_view_card_booking_title
        ),
        // The booking number is shown in groups of four characters
        provider.getLocalization(
            R.string.tc_localized_trip_view_card_booking_formatted_booking_number,
            R.string.tc_localized_trip_view_card_booking_formatted_booking_number
        ).replace(summary_card_booking_number_placeholder, reservationCode.chunked(size = booking_number_multiples).joinToString(" ")),
        provider.getLocalization(
            R.string.tc_localized_trip_toggle_title_collapsed_default,
            R.string.tc_localized_trip_toggle_title_collapsed_default
        ),
        provider.getLocalization(
            R.string.tc_localized_trip_toggle_title_expanded_default,
            R.string.tc_localized_trip_toggle_title_expanded_default
        )
    )
}
