/*
 * Pairs a payment with the localized texts needed to display it.
 */
package se.ixtalin.capp.domain.model.booking.payment

data class PaymentDetailsModel(
    val payment: PaymentModel,
    val localizations: PaymentLocalizations
)
