/*
 * Binds BookingInfoCardViewModel cards, subtypes included, to the booking info card layout through
 * the viewModel binding variable.
 */
package se.ixtalin.capp.presentation.ui.adapter

import se.ixtalin.capp.BR
import se.ixtalin.capp.R
import se.ixtalin.capp.presentation.viewmodel.trip.card.BookingInfoCardViewModel
import se.ixtalin.capp.presentation.viewmodel.trip.card.base.common.CardViewModel

class BookingCardAdapterDelegate : DataBindingAdapterDelegate<CardViewModel>(
    R.layout.tc_card_booking_info,
    BR.viewModel
) {

    override fun isForViewType(item: CardViewModel): Boolean =
        item is BookingInfoCardViewModel
}
