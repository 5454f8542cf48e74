/*
 * Groups a screen id, nullable reservation code and redesign flag; not parcelable.
 */
package se.ixtalin.capp.presentation.model.web

data class AnalyticsConfig(
    val screenId: String,
    val reservationCode: String?,
    val isOpeningFromRedesign: Boolean
)
