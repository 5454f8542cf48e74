/*
 * Groups a resort's titles and code with its ordered list of Daytime forecast entries.
 */
package se.ixtalin.capp.presentation.model.booking.weather

data class Weather(
    val title: String,
    val linkTitle: String,
    val resortCode: String,
    val forecast: List<Daytime>
)
