/*
 * Holds a single required id string; data-class equality compares only that id.
 */
package se.ixtalin.capp.data.api.booking.entity.response.trip

data class AccommodationIdEntity(
    val id: String
)
