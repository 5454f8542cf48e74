/*
 * Wraps the list of flights to show; an empty list is allowed.
 */
package se.ixtalin.capp.presentation.model.flight

data class FlightConfig(
    val flights: List<Flight>
)
