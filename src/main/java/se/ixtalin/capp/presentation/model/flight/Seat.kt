/*
 * Immutable value tying a seat label to one passenger's name and number.
 */
package se.ixtalin.capp.presentation.model.flight

data class Seat(val seat: String, val passengerName: String, val passengerNumber: Int)
