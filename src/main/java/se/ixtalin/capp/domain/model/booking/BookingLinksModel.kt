/*
 * Wraps one summary URL string that is allowed to be null.
 */
package se.ixtalin.capp.domain.model.booking

data class BookingLinksModel(val summaryUrl: String?)
