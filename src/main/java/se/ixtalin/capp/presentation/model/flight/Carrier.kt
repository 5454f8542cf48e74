/*
 * Names the carrier and flight code, both kept as plain strings.
 */
package se.ixtalin.capp.presentation.model.flight

data class Carrier(
    val name: String,
    val flightCodeNumber: String
)
