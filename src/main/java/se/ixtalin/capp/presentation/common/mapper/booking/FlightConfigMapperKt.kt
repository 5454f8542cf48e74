/*
 * Turns a booking's transport data into the flight card configuration for one direction.
 * toFlightInfoConfig is the entry point. It reads localized labels through the
 * LocalizationProvider, chooses the outbound or the home legs from isOutFlights, and hands that
 * same list to the private helpers for the title, the stops-or-number text and the per-leg Flight
 * list. The public leg mappers below convert carrier, departure, arrival and seating models, and
 * format raw times only when no preformatted string exists.
 */
@file:JvmName("FlightConfigMapperKt")

package se.ixtalin.capp.presentation.common.mapper.booking

import se.ixtalin.capp.R
import se.ixtalin.capp.domain.model.booking.ArrivalModel
import se.ixtalin.capp.domain.model.booking.CarrierModel
import se.ixtalin.capp.domain.model.booking.DepartureModel
import se.ixtalin.capp.domain.model.booking.FlightModel
import se.ixtalin.capp.domain.model.booking.SeatModel
import se.ixtalin.capp.domain.model.booking.SeatingAncillaryModel
import se.ixtalin.capp.domain.model.booking.SeatingModel
import se.ixtalin.capp.domain.model.booking.TransportModel
import se.ixtalin.capp.domain.model.common.booking_number_multiples
import se.ixtalin.capp.domain.model.common.flight_card_book_seating_date_placeholder
import se.ixtalin.capp.domain.model.common.flight_card_number_of_legs_placeholder
import se.ixtalin.capp.domain.model.common.flight_card_title_booking_number_placeholder
import se.ixtalin.capp.interactor.base.LocalizationProvider
import se.ixtalin.capp.presentation.common.extensions.emptyString
import se.ixtalin.capp.presentation.model.flight.Arrival
import se.ixtalin.capp.presentation.model.flight.Carrier
import se.ixtalin.capp.presentation.model.flight.Departure
import se.ixtalin.capp.presentation.model.flight.Flight
import se.ixtalin.capp.presentation.model.flight.FlightConfig
import se.ixtalin.capp.presentation.model.flight.FlightInfoConfig
import se.ixtalin.capp.presentation.model.flight.Seat
import se.ixtalin.capp.presentation.model.flight.Seating
import se.ixtalin.capp.presentation.model.flight.SeatingAncillary
import se.ixtalin.capp.util.DateUtil

/**
 * isOutFlights picks both the title string and the legs used for every field, so a single call
 * never mixes outbound and home data.
 */
fun TransportModel.toFlightInfoConfig(
        reservationCode: String,
        provider: LocalizationProvider,
        isOutFlights: Boolean
): FlightInfoConfig {

    // The booking number is shown in groups of four characters
    val flightInfoTitle = if (isOutFlights) {
        // chunked puts any leftover characters in a shorter last group, and joinToString inserts
        // single spaces. For example, "ABC1234567" becomes "ABC1 2345 67".
        provider.getLocalization(
                R.string.tc_localized_trip_view_card_flight_out_flight_title,
                R.string.tc_localized_trip_view_card_flight_out_flight_title
        ).replace(
                flight_card_title_booking_number_placeholder,
                reservationCode.chunked(booking_number_multiples).joinToString(" ")
        )
    } else {
        provider.getLocalization(
                R.string.tc_localized_trip_view_card_flight_home_flight_title,
                R.string.tc_localized_trip_view_card_flight_home_flight_title
        ).replace(
                flight_card_title_booking_number_placeholder,
                reservationCode.chunked(booking_number_multiples).joinToString(" ")
        )
    }

    val flightInfoSubTitle =
            provider.getLocalization(
                    R.string.tc_localized_trip_view_card_flight_date_label,
                    R.string.tc_localized_trip_view_card_flight_date_label
            )
    val durationLabel = provider.getLocalization(
            R.string.tc_localized_trip_view_card_flight_duration_label,
            R.string.tc_localized_trip_view_card_flight_duration_label
    )

    // If the leg or its formatted time is null, the duration field is an empty string.
    val durationValue = if (isOutFlights) {
        out?.formattedFlightTime ?: ""
    } else {
        home?.formattedFlightTime ?: ""
    }

    // Here and in the next two calls, the same flag picks the same leg list, so the title, the
    // stops text and the flight list always describe one direction.
    val flightInfoTitleString = toFlightInfoTitle(
            provider, if (isOutFlights) outFlight else homeFlight
    )

    val flightInfoStopsOrNumber = toFlightInfoStopsOrNumber(
            provider, if (isOutFlights) outFlight else homeFlight
    )

    val collapsedTitle = provider.getLocalization(
            R.string.tc_localized_trip_toggle_title_collapsed_default,
            R.string.tc_localized_trip_toggle_title_collapsed_default
    )

    val expandedTitle = provider.getLocalization(
            R.string.tc_localized_trip_toggle_title_expanded_default,
            R.string.tc_localized_trip_toggle_title_expanded_default
    )

    val configFlight = toFlightConfig(provider, if (isOutFlights) outFlight else homeFlight)

    return FlightInfoConfig(
            flightInfoTitle,
            flightInfoSubTitle,
            durationLabel,
            durationValue,
            flightInfoTitleString,
            flightInfoStopsOrNumber,
            collapsedTitle,
            expandedTitle,
            configFlight
    )
}

/**
 * Any count other than exactly one flight, including an empty list, gets the plural flights label.
 */
private fun toFlightInfoTitle(
        provider: LocalizationProvider,
        flights: List<FlightModel>
): String {
    return if (flights.size != 1) {
        provider.getLocalization(
                R.string.tc_localized_trip_view_card_flight_flights_label,
                R.string.tc_localized_trip_view_card_flight_flights_label
        )
    } else {
        provider.getLocalization(
                R.string.tc_localized_trip_view_card_flight_flight_number_label,
                R.string.tc_localized_trip_view_card_flight_flight_number_label
        )
    }
}

/**
 * The number of stops is the number of legs minus one. For example, three flights give "2" in the
 * plural text.
 */
private fun toFlightInfoStopsOrNumber(
        provider: LocalizationProvider,
        flights: List<FlightModel>
): String {
    val flightsSize = flights.size
    return when (flightsSize) {
        // first() cannot fail here, because this branch only runs when the list holds exactly one
        // flight.
        1 -> flights.first().carrier.toCarrier().flightCodeNumber
        2 -> provider.getLocalization(
                R.string.tc_localized_trip_view_card_flight_multiple_legs_singular_text,
                R.string.tc_localized_trip_view_card_flight_multiple_legs_singular_text
        ).replace(
                flight_card_number_of_legs_placeholder,
                (flightsSize - 1).toString()
        )
        else -> provider.getLocalization(
                R.string.tc_localized_trip_view_card_flight_multiple_legs_plural_text,
                R.string.tc_localized_trip_view_card_flight_multiple_legs_plural_text
        ).replace(
                flight_card_number_of_legs_placeholder,
                (flightsSize - 1).coerceAtLeast(0).toString()
        )
    }
}

/**
 * Maps each FlightModel to a Flight in the same order. A leg with no seating gets null seating
 * instead of an empty Seating.
 */
private fun toFlightConfig(
        provider: LocalizationProvider,
        flights: List<FlightModel>
): FlightConfig {

    return FlightConfig(flights.map {
        Flight(
                it.getFlightTime(),
                it.carrier.toCarrier(),
                it.departure.toDeparture(provider),
                it.arrival.toArrival(provider),
                it.seating?.toSeating(provider)
        )
    })
}

/**
 * Prefers the formatted time, then the raw flightTime, then the emptyString() value.
 */
fun FlightModel.getFlightTime(): String {
    return formattedFlightTime ?: flightTime ?: emptyString()
}

fun CarrierModel.toCarrier(): Carrier {
    // The display code joins the carrier code and the flight number with no separator. For
    // example, "SK" and "123" give "SK123".
    return Carrier(
            name,
            "$code$flightNumber"
    )
}

fun DepartureModel.toDeparture(provider: LocalizationProvider): Departure {

    // The right-hand side reads the model's own property, because a Kotlin local is not in scope
    // inside its own initializer. If that property is null, departureTime is formatted with the
    // long time pattern, and an empty string is used when formatting returns null.
    val formattedDepartureTime = formattedDepartureTime
            ?: DateUtil.formatDate(
                    departureTime,
                    provider.getLocalization(R.string.tc_dateformat_time_long)
            ) ?: ""

    // The date uses the same fallback chain as the time, but with the long date pattern.
    val formattedDepartureDate = formattedDepartureDate
            ?: DateUtil.formatDate(
                    departureTime,
                    provider.getLocalization(R.string.tc_dateformat_date_long)
            ) ?: ""

    return Departure(
            formattedDepartureTime,
            formattedDepartureDate,
            airport,
            airportCode
    )
}

/**
 * Arrival uses the same fallback as departure, but it carries only a time and no date.
 */
fun ArrivalModel.toArrival(provider: LocalizationProvider): Arrival {
    return Arrival(
            formattedArrivalTime ?: DateUtil.formatDate(
                    arrivalTime,
                    provider.getLocalization(R.string.tc_dateformat_time_long)
            ) ?: "",
            airport,
            airportCode
    )
}

/**
 * Both "book before" texts replace their placeholder with bookBeforeDateTime in the short
 * date-time format, or with an empty string when formatting returns null. The raw
 * bookBeforeDateTime is also passed through unformatted. Seats keep their order, and a missing
 * ancillary stays null.
 */
fun SeatingModel.toSeating(provider: LocalizationProvider): Seating {
    return Seating(
            provider.getLocalization(
                    R.string.tc_localized_trip_view_card_flight_seating_book_seating_button_title,
                    R.string.tc_localized_trip_view_card_flight_seating_book_seating_button_title
            ),
            provider.getLocalization(
                    R.string.tc_localized_trip_view_card_flight_seating_book_seating_before_text,
                    R.string.tc_localized_trip_view_card_flight_seating_book_seating_before_text
            ).replace(flight_card_book_seating_date_placeholder, DateUtil.formatDate(
                    bookBeforeDateTime,
                    provider.getLocalization(R.string.tc_dateformat_date_time_short)
            ) ?: ""
            ),
            provider.getLocalization(
                    R.string.tc_localized_trip_view_card_flight_seating_book_seating_seats_title,
                    R.string.tc_localized_trip_view_card_flight_seating_book_seating_seats_title
            ),
            provider.getLocalization(
                    R.string.tc_localized_trip_view_card_flight_seating_book_seating_upgrade_seating_before_text,
                    R.string.tc_localized_trip_view_card_flight_seating_book_seating_upgrade_seating_before_text
            ).replace(flight_card_book_seating_date_placeholder, DateUtil.formatDate(
                    bookBeforeDateTime,
                    provider.getLocalization(R.string.tc_dateformat_date_time_short)
            ) ?: ""
            ),
            provider.getLocalization(
                    R.string.tc_localized_trip_view_card_flight_seating_book_seating_upgrade_seating_template_text,
                    R.string.tc_localized_trip_view_card_flight_seating_book_seating_upgrade_seating_template_text
            ),
            bookBeforeDateTime,
            seats.map { it.toSeat() },
            isBookable,
            hasBooked,
            bookHref,
            ancillary?.toSeatingAncillary()
    )
}

/**
 * Copies the seat, the passenger name and the passenger number one to one.
 */
fun SeatModel.toSeat(): Seat {
    return Seat(
            seat,
            passengerName,
            passengerNumber
    )
}

/**
 * Only the ancillary id is carried into the presentation model.
 */
fun SeatingAncillaryModel.toSeatingAncillary(): SeatingAncillary {
    return SeatingAncillary(id)
}
