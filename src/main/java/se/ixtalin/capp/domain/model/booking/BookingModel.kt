/*
 * Groups a booking's reservation number, four trip dates, accommodation list and links; as a data
 * class it compares by all seven values.
 */
package se.ixtalin.capp.domain.model.booking

import java.util.Date

data class BookingModel(
        val reservationNumber: String,
        val startDate: Date,
        val arrivalDate: Date,
        val departureDate: Date,
        val endDate: Date,
        val accommodation: List<AccommodationModel>,
        val bookingLinksModel: BookingLinksModel)
