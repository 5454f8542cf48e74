/*
 * Immutable seat-booking model combining display texts, a booking deadline, the listed seats, and
 * flags for whether booking is possible or already done.
 */
package se.ixtalin.capp.presentation.model.flight

import java.util.Date

data class Seating(
        val bookSeatingButtonText: String,
        val bookSeatingInfoText: String,
        val bookSeatingSeatsTitle: String,
        val bookSeatingUpgradeBeforeText: String,
        val bookSeatingUpgradeTemplateText: String,
        val bookBeforeDateTime: Date,
        val seats: List<Seat>,
        val isBookable: Boolean,
        val hasBooked: Boolean,
        val bookHref: String?,
        val ancillary: SeatingAncillary?
)
