/*
 * Holds payment amounts and links, the receipts made so far, and the next receipt, if any.
 */
package se.ixtalin.capp.domain.model.booking.payment

data class PaymentModel(
    val paymentLink: String?,
    val priceDetailsWebLink: String?,
    val totalAmount: Int,
    val totalAmountPayed: Int,
    val remainingPayment: Int,
    val payments: List<PaymentReceiptModel>,
    val nextPayment: PaymentReceiptModel?
)
