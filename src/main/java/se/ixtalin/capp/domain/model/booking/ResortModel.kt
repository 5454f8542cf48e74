/*
 * Holds a resort's location, code and weather link, all required non-null strings.
 */
package se.ixtalin.capp.domain.model.booking

data class ResortModel(
        val location: String,
        val code: String,
        val weatherLink: String
)
