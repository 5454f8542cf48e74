/*
 * Carries the link, resort code, location and display titles for a weather card.
 */
package se.ixtalin.capp.domain.model.booking

data class WeatherConfig(
        val url: String,
        val resortCode: String,
        val location: String,
        val headerTitle: String,
        val linkTitle: String
)
