/*
 * Wraps a single resort code string in its own type with value equality.
 */
package se.ixtalin.capp.domain.model.trip

data class WeatherCodeModel(val resortCode: String)
