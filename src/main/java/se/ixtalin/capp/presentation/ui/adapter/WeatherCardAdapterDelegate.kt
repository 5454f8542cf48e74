/*
 * Binds weather cards to their layout through data binding, claiming only card items that are
 * WeatherCardViewModel instances.
 */
package se.ixtalin.capp.presentation.ui.adapter

import se.ixtalin.capp.BR
import se.ixtalin.capp.R
import se.ixtalin.capp.presentation.viewmodel.trip.card.WeatherCardViewModel
import se.ixtalin.capp.presentation.viewmodel.trip.card.base.common.CardViewModel

class WeatherCardAdapterDelegate : DataBindingAdapterDelegate<CardViewModel>(R.layout.tc_card_weather, BR.viewModel) {

    override fun isForViewType(item: CardViewModel): Boolean = item is WeatherCardViewModel
}
