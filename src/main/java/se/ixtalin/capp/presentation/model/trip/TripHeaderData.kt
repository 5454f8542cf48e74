/*
 * Carries the header image string shown for a trip header.
 */
package se.ixtalin.capp.presentation.model.trip

data class TripHeaderData(val headerImage: String)
