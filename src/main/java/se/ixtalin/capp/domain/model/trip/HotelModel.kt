/*
 * Hotel reference holding only its code, so equality compares that code alone.
 */
package se.ixtalin.capp.domain.model.trip

data class HotelModel(val code: String)
