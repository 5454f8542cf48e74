/*
 * Immutable set of web view settings in which every boolean flag defaults to true except
 * displayZoomControls.
 */
package se.ixtalin.capp.presentation.model.web

data class WebViewSettingsConfig(
    val javascriptEnabled: Boolean = true,
    val geolocationEnabled: Boolean = true,
    val supportZoom: Boolean = true,
    val builtInZoomControls: Boolean = true,
    val displayZoomControls: Boolean = false,
    val domStorage: Boolean = true,
    val databaseEnabled: Boolean = true,
    val geolocationDatabasePath: String,
    val userAgent: UserAgentConfig
)
