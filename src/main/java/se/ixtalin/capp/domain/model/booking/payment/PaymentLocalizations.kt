/*
 * Holds display texts for a payment card; the due-date text may be absent.
 */
package se.ixtalin.capp.domain.model.booking.payment

data class PaymentLocalizations(
    val title: String,
    val currencySymbol: String,
    val paidText: String,
    val formattedDueDateText: String?,
    val payLabel: String,
    val paymentDetailsLabel: String
)
