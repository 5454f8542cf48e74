/*
 * Holds a carrier's code, name and flight number, compared by value.
 */
package se.ixtalin.capp.domain.model.booking

data class CarrierModel(
        val code: String,
        val name: String,
        val flightNumber: String)
