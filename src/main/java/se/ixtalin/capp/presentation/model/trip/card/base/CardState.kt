/*
 * Card display state whose content visibility defaults to View.GONE, hidden unless set.
 */
package se.ixtalin.capp.presentation.model.trip.card.base

import android.view.View

data class CardState(
    val contentVisibility: Int = View.GONE,
    val showProgress: Boolean
)
