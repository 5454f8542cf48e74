/*
 * Extension functions that convert a booking's transport entity tree into domain models.
 * toTransportModel sits at the top: it builds the out and home flight summaries and maps each out
 * and home flight leg. Each leg then converts its carrier, departure, arrival and optional
 * seating, and seating converts its seats and ancillary entry. Every field is copied as is, with
 * no reformatting.
 */
@file:JvmName("TransportMapperKt")

package se.ixtalin.capp.data.common.mapper.booking

import se.ixtalin.capp.data.api.booking.entity.response.booking.ArrivalEntity
import se.ixtalin.capp.data.api.booking.entity.response.booking.CarrierEntity
import se.ixtalin.capp.data.api.booking.entity.response.booking.DepartureEntity
import se.ixtalin.capp.data.api.booking.entity.response.booking.FlightEntity
import se.ixtalin.capp.data.api.booking.entity.response.booking.FlightInfoEntity
import se.ixtalin.capp.data.api.booking.entity.response.booking.SeatEntity
import se.ixtalin.capp.data.api.booking.entity.response.booking.SeatingAncillaryEntity
import se.ixtalin.capp.data.api.booking.entity.response.booking.SeatingEntity
import se.ixtalin.capp.data.api.booking.entity.response.booking.TransportEntity
import se.ixtalin.capp.domain.model.booking.ArrivalModel
import se.ixtalin.capp.domain.model.booking.CarrierModel
import se.ixtalin.capp.domain.model.booking.DepartureModel
import se.ixtalin.capp.domain.model.booking.FlightInfoModel
import se.ixtalin.capp.domain.model.booking.FlightModel
import se.ixtalin.capp.domain.model.booking.SeatModel
import se.ixtalin.capp.domain.model.booking.SeatingAncillaryModel
import se.ixtalin.capp.domain.model.booking.SeatingModel
import se.ixtalin.capp.domain.model.booking.TransportModel

/**
 * out and home stay null when absent, while outFlights and homeFlights are mapped with no null
 * check and keep their original leg order.
 */
fun TransportEntity.toTransportModel() =
    TransportModel(
        out = out?.toFlightInfoModel(),
        home = home?.toFlightInfoModel(),
        outFlight = outFlights.map { it.toFlightModel() },
        homeFlight = homeFlights.map { it.toFlightModel() }
    )

fun FlightInfoEntity.toFlightInfoModel() =
    FlightInfoModel(
        flightTime = flightTime,
        formattedFlightTime = formattedFlightTime
    )

/**
 * Carrier, departure and arrival are always converted; only seating may be missing, in which case
 * the leg's seating is null.
 */
fun FlightEntity.toFlightModel() =
    FlightModel(
        flightTime = flightTime,
        formattedFlightTime = formattedFlightTime,
        carrier = carrier.toCarrierModel(),
        departure = departure.toDepartureModel(),
        arrival = arrival.toArrivalModel(),
        seating = seating?.toSeatingModel()
    )

fun CarrierEntity.toCarrierModel() =
    CarrierModel(
        code = code,
        name = name,
        flightNumber = flightNumber
    )

/**
 * Departure and arrival conversions copy the raw time together with its preformatted time and date
 * strings.
 */
fun DepartureEntity.toDepartureModel() =
    DepartureModel(
        departureTime = departureTime,
        formattedDepartureTime = formattedDepartureTime,
        formattedDepartureDate = formattedDepartureDate,
        airport = airport,
        airportCode = airportCode
    )

fun ArrivalEntity.toArrivalModel() =
    ArrivalModel(
        arrivalTime = arrivalTime,
        formattedArrivalTime = formattedArrivalTime,
        formattedArrivalDate = formattedArrivalDate,
        airport = airport,
        airportCode = airportCode
    )

/**
 * The ancillary model is built from the entity's analytics field and is null when that field is
 * null.
 */
fun SeatingEntity.toSeatingModel() =
    SeatingModel(
        seats = seats.map { it.toSeatModel() },
        isBookable = isBookable,
        hasBooked = hasBooked,
        bookBeforeDateTime = bookBeforeDateTime,
        bookHref = bookHref,
        ancillary = analytics?.toSeatingAncillaryModel()
    )

/**
 * Copies one seat assignment with its passenger name and number unchanged.
 */
fun SeatEntity.toSeatModel() =
    SeatModel(
        seat = seat,
        passengerName = passengerName,
        passengerNumber = passengerNumber
    )

fun SeatingAncillaryEntity.toSeatingAncillaryModel() =
    SeatingAncillaryModel(
        id = id
    )
