/*
 * Wraps one non-null string id; SeatingEntity refers to it through its nullable analytics field.
 */
package se.ixtalin.capp.data.api.booking.entity.response.booking

data class SeatingAncillaryEntity(
    val id: String
)
