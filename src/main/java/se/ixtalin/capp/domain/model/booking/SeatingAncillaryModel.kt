/*
 * Identifies a seating ancillary by its id alone, with no other fields.
 */
package se.ixtalin.capp.domain.model.booking

data class SeatingAncillaryModel(val id: String)
