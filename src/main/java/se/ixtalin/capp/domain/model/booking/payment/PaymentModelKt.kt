/*
 * Builds a PaymentDetailsModel from a PaymentModel by fetching the payment card's display texts
 * from a LocalizationProvider. toPaymentDetails looks up the fixed labels and hands the due-date
 * line to formatDueDateText, which only yields text when a next payment exists. The payment is
 * passed through unchanged alongside the texts.
 */
@file:JvmName("PaymentModelKt")

package se.ixtalin.capp.domain.model.booking.payment

import android.annotation.SuppressLint
import se.ixtalin.capp.R
import se.ixtalin.capp.domain.model.common.payment_card_due_date_placeholder
import se.ixtalin.capp.interactor.base.LocalizationProvider
import se.ixtalin.capp.util.DateUtil

fun PaymentModel.toPaymentDetails(provider: LocalizationProvider): PaymentDetailsModel {
    val localizations = PaymentLocalizations(
        title = provider.getLocalization(R.string.tc_localized_trip_card_payment_title, R.string.tc_localized_trip_card_payment_title),
        currencySymbol = provider.getLocalization(R.string.tc_localized_trip_card_payment_currency_symbol, R.string.tc_localized_trip_card_payment_currency_symbol),
        paidText = provider.getLocalization(R.string.tc_localized_trip_card_payment_everything_paid_text, R.string.tc_localized_trip_card_payment_everything_paid_text),
        formattedDueDateText = formatDueDateText(provider),
        payLabel = provider.getLocalization(R.string.tc_localized_trip_card_payment_button_pay, R.string.tc_localized_trip_card_payment_button_pay),
        paymentDetailsLabel = provider.getLocalization(R.string.tc_localized_trip_card_payment_button_payment_details, R.string.tc_localized_trip_card_payment_button_payment_details)
    )
    // The receiver is stored as the same instance, not rebuilt.
    return  PaymentDetailsModel(
        payment = this,
        localizations = localizations
    )
}

/**
 * Silences the lint warning about toLowerCase using the default locale.
 */
@SuppressLint("DefaultLocale")
internal fun PaymentModel.formatDueDateText(provider: LocalizationProvider): String? {
    // With no next payment this yields null, so formattedDueDateText stays null.
    return nextPayment?.let {
        val template = provider.getLocalization(R.string.tc_localized_trip_card_payment_due_date_template, R.string.tc_localized_trip_card_payment_due_date_template)
        val dueDateFormat = provider.getLocalization(R.string.tc_dateformat_date_long)
        // A null from formatDate becomes an empty string, so the template is still returned with
        // the placeholder removed.
        val formattedDate = DateUtil.formatDate(it.dueDate, dueDateFormat)?.toLowerCase() ?: ""
        // Every occurrence of the placeholder is replaced; a formatted date of "3 May" goes in as
        // "3 may".
        template.replace(payment_card_due_date_placeholder, formattedDate)
    }
}
