/*
 * Models the actions that can be requested, mostly through a Uri, as a sealed hierarchy, so an
 * exhaustive when over SchemaAction must handle every case listed here.
 */
package se.ixtalin.capp.presentation.common.helper.observer

import android.net.Uri

sealed class SchemaAction {
    data class MailToAction(val uri: Uri) : SchemaAction()
    data class TelephoneAction(val uri: Uri) : SchemaAction()
    data class SMSAction(val uri: Uri) : SchemaAction()
    data class OpenPdf(val uri: Uri) : SchemaAction()
    data class CloseAction(val uri: Uri) : SchemaAction()
    /**
     * Carries a booking URL string alongside the Uri.
     */
    data class ReloadBooking(
        val uri: Uri,
        val bookingUrl: String
    ) : SchemaAction()
    data class AddedExtra(
        val uri: Uri,
        val messageKey: String,
        val buttonKey: String?,
        val immediatePayment: Boolean
    ) : SchemaAction()
    data class RefreshAuth(val uri: Uri) : SchemaAction()
    /**
     * This is the only case without a Uri; it holds just a serialized string.
     */
    data class LogAnalytics(val serializedObject: String) : SchemaAction()
}
