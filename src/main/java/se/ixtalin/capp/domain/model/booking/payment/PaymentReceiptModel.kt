/*
 * Immutable value holding an integer amount, a due date and a paid flag.
 */
package se.ixtalin.capp.domain.model.booking.payment

import java.util.Date

data class PaymentReceiptModel(
    val amount: Int,
    val dueDate: Date,
    val payed: Boolean

)
