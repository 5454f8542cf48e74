/*
 * Holds string constants for URI schemes, paths, query parameter names and a file extension,
 * exposed as compile-time values through the companion object.
 */
package se.ixtalin.capp.presentation.common.extensions

internal class UriConstants {
    companion object {
        /**
         * Scheme names are bare, with no trailing colon.
         */
        const val scheme_phone = "tel"
        const val scheme_mailto = "mailto"
        const val scheme_sms = "sms"
        const val scheme_capp = "capp"

        const val path_close = "close"
        const val path_added_extra = "addedExtra"
        const val path_refresh_auth = "refreshAuthToken"
        const val path_reload_booking = "updateBooking"

        const val query_param_booking_url = "bookingUrl"
        const val query_param_extra_button = "extraButton"
        const val query_param_extra_message = "extraMessage"
        const val query_param_extra_immediate_payment = "extraImmediatePayment"
        const val query_param_to_data_layer = "toAppDataLayer"

        /**
         * Includes the leading dot, so it can be compared as a name suffix.
         */
        const val pdf_extension = ".pdf"
    }
}
