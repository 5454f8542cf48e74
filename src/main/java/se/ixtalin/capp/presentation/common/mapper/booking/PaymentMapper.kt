/*
 * Maps payment domain details to presentation details. The SimplePaymentMapper builds the simple
 * part from the whole model, the total amount becomes the price, and a null due-date text becomes
 * an empty string.
 */
package se.ixtalin.capp.presentation.common.mapper.booking

import se.ixtalin.capp.domain.model.booking.payment.PaymentDetailsModel
import se.ixtalin.capp.models.ui.mapper.UiMapper
import se.ixtalin.capp.presentation.model.booking.payment.PaymentDetails

class PaymentMapper(
        private val simplePaymentMapper: SimplePaymentMapper
) : UiMapper<PaymentDetailsModel, PaymentDetails> {
    override fun map(model: PaymentDetailsModel): PaymentDetails {
        return model.toPaymentDetails(simplePaymentMapper)
    }
}

/**
 * The default argument builds a new SimplePaymentMapper, so callers without an injected mapper can
 * still use this extension.
 */
fun PaymentDetailsModel.toPaymentDetails(
    simplePaymentMapper: SimplePaymentMapper = SimplePaymentMapper()
): PaymentDetails = PaymentDetails(
    simplePaymentDetails = simplePaymentMapper.map(this),
    price = payment.totalAmount,
    paymentDeadline = localizations.formattedDueDateText.orEmpty(),
    currency = localizations.currencySymbol
)
