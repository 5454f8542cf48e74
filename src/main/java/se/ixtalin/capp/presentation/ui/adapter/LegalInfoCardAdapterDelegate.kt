/*
 * Binds LegalInfoCardViewModel cards, subtypes included, to the legal info card layout through the
 * viewModel binding variable.
 */
package se.ixtalin.capp.presentation.ui.adapter

import se.ixtalin.capp.BR
import se.ixtalin.capp.R
import se.ixtalin.capp.presentation.viewmodel.trip.card.LegalInfoCardViewModel
import se.ixtalin.capp.presentation.viewmodel.trip.card.base.common.CardViewModel

class LegalInfoCardAdapterDelegate : DataBindingAdapterDelegate<CardViewModel>(
    R.layout.tc_card_legal_info,
    BR.viewModel
) {

    override fun isForViewType(item: CardViewModel): Boolean =
        item is LegalInfoCardViewModel
}
