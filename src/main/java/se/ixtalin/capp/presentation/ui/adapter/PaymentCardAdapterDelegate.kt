/*
 * Binds PaymentCardViewModel cards, subtypes included, to the payment card layout through the
 * viewModel binding variable.
 */
package se.ixtalin.capp.presentation.ui.adapter

import se.ixtalin.capp.BR
import se.ixtalin.capp.R
import se.ixtalin.capp.presentation.viewmodel.trip.card.PaymentCardViewModel
import se.ixtalin.capp.presentation.viewmodel.trip.card.base.common.CardViewModel

class PaymentCardAdapterDelegate : DataBindingAdapterDelegate<CardViewModel>(
    R.layout.tc_card_payment,
    BR.viewModel
) {

    override fun isForViewType(item: CardViewModel): Boolean =
        item is PaymentCardViewModel
}
