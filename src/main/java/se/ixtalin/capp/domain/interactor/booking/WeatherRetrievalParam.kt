package se.ixtalin.capp.domain.interactor.booking

/**
 * Param object for a weather retrieval request.
 *
 * @param [reservationCode] - Booking reservation code.
 * @param [accommodationId] - Accommodation id of a booking item.
 *
 * @constructor Creates a weather retrieval param.
 */
data class WeatherRetrievalParam(val reservationCode: String, val accommodationId: String)
