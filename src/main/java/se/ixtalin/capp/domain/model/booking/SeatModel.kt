/*
 * Holds one seat assignment together with the passenger's name and number.
 */
package se.ixtalin.capp.domain.model.booking

data class SeatModel(val seat: String,
                     val passengerName: String,
                     val passengerNumber: Int)
