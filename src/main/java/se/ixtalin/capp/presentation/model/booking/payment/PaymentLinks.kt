/*
 * Holds two link strings, one for payment and one for details.
 */
package se.ixtalin.capp.presentation.model.booking.payment

data class PaymentLinks(
    val paymentLink: String,
    val paymentDetailsLinks: String,
)
