/*
 * Groups four required sub-configurations into one immutable value, and none of them may be null.
 */
package se.ixtalin.capp.presentation.model.web

data class WebViewConfig(
    val settingsConfig: WebViewSettingsConfig,
    val urlConfig: UrlConfig,
    val analytics: AnalyticsConfig,
    val apiConfig: ApiConfig
)
