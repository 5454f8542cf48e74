/*
 * Summarises a booking's payments as integer totals, with an optional receipt list and next-due
 * receipt, either of which may be null.
 */
package se.ixtalin.capp.data.api.booking.entity.response.booking

data class PaymentEntity(val _links: PaymentLinksEntity
                         , val totalAmount: Int
                         , val totalAmountPayed: Int
                         , val remainingPayment: Int
                         , val payments: List<PaymentReceiptEntity>?
                         , val nextPayment: PaymentReceiptEntity?)
