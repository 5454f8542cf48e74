/*
 * Assigns one seat to a passenger, who is identified by name and number.
 */
package se.ixtalin.capp.data.api.booking.entity.response.booking

data class SeatEntity(val seat: String
                      , val passengerName: String
                      , val passengerNumber: Int)
