/*
 * Binds SimplePaymentCardViewModel cards, subtypes included, to the simple payment card layout
 * through the viewModel binding variable.
 */
package se.ixtalin.capp.presentation.ui.adapter

import se.ixtalin.capp.BR
import se.ixtalin.capp.R
import se.ixtalin.capp.presentation.viewmodel.trip.card.SimplePaymentCardViewModel
import se.ixtalin.capp.presentation.viewmodel.trip.card.base.common.CardViewModel

class SimplePaymentCardAdapterDelegate : DataBindingAdapterDelegate<CardViewModel>(
    R.layout.tc_card_simple_payment,
    BR.viewModel
) {

    override fun isForViewType(item: CardViewModel): Boolean =
        item is SimplePaymentCardViewModel
}
