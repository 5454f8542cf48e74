/*
 * One payment entry with an integer amount, a due date and a paid flag.
 */
package se.ixtalin.capp.data.api.booking.entity.response.booking

import java.util.Date

data class PaymentReceiptEntity(val amount: Int
                                , val dueDate: Date
                                , val payed: Boolean)
