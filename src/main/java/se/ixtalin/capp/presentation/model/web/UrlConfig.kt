/*
 * Wraps one URL string; unlike ReloadBookingConfig it is not parcelable.
 */
package se.ixtalin.capp.presentation.model.web

data class UrlConfig(val url: String)
