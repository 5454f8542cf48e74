/*
 * Wraps one string id, and data-class equality compares only that id.
 */
package se.ixtalin.capp.presentation.model.flight

data class SeatingAncillary(val id: String)
