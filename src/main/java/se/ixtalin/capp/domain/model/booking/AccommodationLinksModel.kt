/*
 * Pairs two non-null link strings, self and resort, compared by value.
 */
package se.ixtalin.capp.domain.model.booking

data class AccommodationLinksModel(val self: String, val resort: String)
