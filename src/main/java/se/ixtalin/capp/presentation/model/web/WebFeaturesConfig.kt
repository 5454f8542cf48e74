/*
 * Immutable value pairing a nullable redirect URL with a whole-second count.
 */
package se.ixtalin.capp.presentation.model.web

data class WebFeaturesConfig(
    val redirectUrl: String?,
    val leaveWarningSeconds: Int
)
