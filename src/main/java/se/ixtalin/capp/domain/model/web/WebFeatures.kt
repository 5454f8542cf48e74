/*
 * Carries an optional redirect URL and a leave-warning time counted in whole seconds.
 */
package se.ixtalin.capp.domain.model.web

data class WebFeatures(
    val redirectUrl: String?,
    val leaveWarningSeconds: Int
)
