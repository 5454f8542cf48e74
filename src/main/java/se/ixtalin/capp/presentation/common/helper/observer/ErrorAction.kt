/*
 * Models error outcomes as a sealed hierarchy with an optional reason.
 */
package se.ixtalin.capp.presentation.common.helper.observer

import se.ixtalin.capp.presentation.viewmodel.trip.card.base.common.CardViewModel

sealed class ErrorAction(val reason: String? = null) {
    /**
     * The cause given here becomes the inherited reason.
     */
    data class RemoveCard(
        val cardToRemove: CardViewModel,
        val cause: String? = null,
    ) : ErrorAction(cause)
}
