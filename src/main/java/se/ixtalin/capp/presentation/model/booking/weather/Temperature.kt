/*
 * Display temperature; label concatenates value then unit, so "3" and "°C" give "3°C".
 */
package se.ixtalin.capp.presentation.model.booking.weather

data class Temperature(
    val unit: String,
    val value: String
) {
    val label: String get() = "$value$unit"
}
