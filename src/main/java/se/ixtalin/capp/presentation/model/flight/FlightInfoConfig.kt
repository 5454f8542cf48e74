/*
 * Pairs title and label strings, including a collapsed and an expanded label, with the
 * FlightConfig listing its flights.
 */
package se.ixtalin.capp.presentation.model.flight

data class FlightInfoConfig(
    val title: String,
    val dateLabel: String,
    val durationLabel: String,
    val durationText: String,
    val flightInfoTitle: String,
    val flightInfoText: String,
    val collapsedLabel: String,
    val expandedLabel: String,
    val flightConfig: FlightConfig
)
