/*
 * Diffing card adapter whose delegates come from the manager passed in.
 */
package se.ixtalin.capp.presentation.ui.adapter

import se.ixtalin.capp.presentation.viewmodel.trip.card.base.common.CardViewModel

class CardsAdapter(
    manager: AdapterDelegatesManager<CardViewModel, DataBindingViewHolder>
) : AsyncDiffDataBindingAdapter<CardViewModel>(manager)
