package se.ixtalin.capp.presentation.ui.adapter

import se.ixtalin.capp.R
import se.ixtalin.capp.presentation.viewmodel.trip.card.base.common.CardViewModel
import se.ixtalin.capp.presentation.viewmodel.trip.card.flight.FlightCardViewModel

class FlightCardAdapterDelegate : DataBindingAdapterDelegate<CardViewModel>(
    R.layout.tc_card_flight,
    79 // data binding variable id of the view model
) {

    /**
     * Claims FlightCardViewModel items, subclasses included, since the check uses is.
     */
    override fun isForViewType(item: CardViewModel): Boolean = item is FlightCardViewModel
}
