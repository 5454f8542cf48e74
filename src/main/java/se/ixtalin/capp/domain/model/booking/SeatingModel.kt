/*
 * Describes seat booking for a trip: the assigned seats, whether booking is possible or done, and
 * a deadline date.
 */
package se.ixtalin.capp.domain.model.booking

import java.util.Date

/**
 * bookHref and ancillary are nullable, so readers must handle their absence.
 */
data class SeatingModel(val seats: List<SeatModel>,
                        val isBookable: Boolean,
                        val hasBooked: Boolean,
                        val bookBeforeDateTime: Date,
                        val bookHref: String?,
                        val ancillary: SeatingAncillaryModel?)
