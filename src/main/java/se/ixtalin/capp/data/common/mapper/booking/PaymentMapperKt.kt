/*
 * Extension functions that convert a payment entity and its receipts into domain models, applied
 * by PaymentMapper to each embedded payment.
 */
@file:JvmName("PaymentMapperKt")

package se.ixtalin.capp.data.common.mapper.booking

import se.ixtalin.capp.data.api.booking.entity.response.booking.PaymentEntity
import se.ixtalin.capp.data.api.booking.entity.response.booking.PaymentReceiptEntity
import se.ixtalin.capp.domain.model.booking.payment.PaymentModel
import se.ixtalin.capp.domain.model.booking.payment.PaymentReceiptModel

fun PaymentEntity.toPaymentModel() =
    PaymentModel(
        paymentLink = _links.paymentLink?.firstOrNull()?.href,
        priceDetailsWebLink = _links.priceDetailsWebLink?.firstOrNull()?.href,
        totalAmount = totalAmount,
        totalAmountPayed = totalAmountPayed,
        remainingPayment = remainingPayment,
        payments = payments?.map { it.toPaymentReceiptModel() } ?: emptyList(),
        nextPayment = nextPayment?.toPaymentReceiptModel()
    )

fun PaymentReceiptEntity.toPaymentReceiptModel() =
    PaymentReceiptModel(
        amount = amount,
        dueDate = dueDate,
        payed = payed
    )
