/*
 * Holds a payment's texts and links plus integer price, deadline and currency strings.
 */
package se.ixtalin.capp.presentation.model.booking.payment

data class PaymentDetails(
    val simplePaymentDetails: SimplePaymentDetails,
    val price: Int,
    val paymentDeadline: String,
    val currency: String,
)
