/*
 * Groups four text labels for payment display: title, button, link and success.
 */
package se.ixtalin.capp.presentation.model.booking.payment

data class PaymentDetailsLocalizations(
    val title: String,
    val paymentButtonLabel: String,
    val linkLabel: String,
    val successPaymentLabel: String,
)
