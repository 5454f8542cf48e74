/*
 * Pairs payment labels with payment links, without price, deadline or currency.
 */
package se.ixtalin.capp.presentation.model.booking.payment

data class SimplePaymentDetails(
    val localizations: PaymentDetailsLocalizations,
    val paymentLinks: PaymentLinks,
)
