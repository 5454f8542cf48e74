/*
 * Input for FlightUseCase: a reservation code and the flight direction.
 */
package se.ixtalin.capp.domain.interactor.booking

data class FlightRetrievalParam(
    val reservationCode: String,
    val isOutFlight: Boolean
)
