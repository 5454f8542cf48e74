/*
 * Binds FlightCardViewModel cards, subtypes included, to the flight card layout through the
 * viewModel binding variable.
 */
package se.ixtalin.capp.presentation.ui.adapter

import se.ixtalin.capp.BR
import se.ixtalin.capp.R
import se.ixtalin.capp.presentation.viewmodel.trip.card.base.common.CardViewModel
import se.ixtalin.capp.presentation.viewmodel.trip.card.flight.FlightCardViewModel

class FlightCardAdapterDelegate : DataBindingAdapterDelegate<CardViewModel>(
    R.layout.tc_card_flight,
    BR.viewModel
) {

    override fun isForViewType(item: CardViewModel): Boolean = item is FlightCardViewModel
}
