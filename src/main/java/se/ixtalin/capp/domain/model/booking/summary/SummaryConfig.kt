/*
 * Bundles a URL string and a reservation code into one immutable value.
 */
package se.ixtalin.capp.domain.model.booking.summary

data class SummaryConfig(
    val url: String,
    val reservationCode: String
)
