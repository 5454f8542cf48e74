/*
 * Converts payment details from the domain model into the simple payment UI model. The mapper only
 * combines two extension functions, one for the localized texts and one for the links.
 */
package se.ixtalin.capp.presentation.common.mapper.booking

import se.ixtalin.capp.domain.model.booking.payment.PaymentDetailsModel
import se.ixtalin.capp.domain.model.booking.payment.PaymentLocalizations
import se.ixtalin.capp.domain.model.booking.payment.PaymentModel
import se.ixtalin.capp.models.ui.mapper.UiMapper
import se.ixtalin.capp.presentation.common.extensions.emptyString
import se.ixtalin.capp.presentation.model.booking.payment.PaymentDetailsLocalizations
import se.ixtalin.capp.presentation.model.booking.payment.PaymentLinks
import se.ixtalin.capp.presentation.model.booking.payment.SimplePaymentDetails

class SimplePaymentMapper: UiMapper<PaymentDetailsModel, SimplePaymentDetails> {
    override fun map(model: PaymentDetailsModel): SimplePaymentDetails = SimplePaymentDetails(
        localizations = model.localizations.toPaymentLocalizations(),
        paymentLinks = model.payment.toPaymentLinks()
    )
}

/**
 * Copies the localized texts field by field. paymentDetailsLabel becomes linkLabel, payLabel the
 * button label and paidText the success label.
 */
fun PaymentLocalizations.toPaymentLocalizations(): PaymentDetailsLocalizations = PaymentDetailsLocalizations(
    title = title,
    linkLabel = paymentDetailsLabel,
    paymentButtonLabel = payLabel,
    successPaymentLabel = paidText
)

/**
 * A null link becomes emptyString(), so PaymentLinks never receives null from this function.
 */
fun PaymentModel.toPaymentLinks(): PaymentLinks = PaymentLinks(
    paymentLink = paymentLink ?: emptyString(),
    paymentDetailsLinks = priceDetailsWebLink ?: emptyString()
)
