/*
 * Describes one item by id and type; flight, hotel, accommodation and legal may each be null, and
 * nothing here ties them to type.
 */
package se.ixtalin.capp.data.api.booking.entity.response.trip

data class ItemEntity(
    val id: String,
    val type: String,
    val flight: FlightEntity?,
    val hotel: HotelEntity?,
    val accommodation: AccommodationIdEntity?,
    val legal: LegalEntity?
)
