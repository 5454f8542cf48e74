/*
 * Base for card view models. It holds a card's state and two one-shot event streams in mutable
 * LiveData, and exposes them to observers only as read-only LiveData. Subclasses load their data
 * through fetchData.
 */
package se.ixtalin.capp.presentation.viewmodel.trip.card.base.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import se.ixtalin.capp.presentation.common.helper.observer.ErrorAction
import se.ixtalin.capp.presentation.common.helper.observer.Event
import se.ixtalin.capp.presentation.common.helper.observer.UiAction
import se.ixtalin.capp.presentation.model.trip.card.base.CardState
import se.ixtalin.capp.presentation.viewmodel.base.DisposableViewModel

abstract class CardViewModel : DisposableViewModel() {

    protected val cardState = MutableLiveData<CardState>()

    protected val cardEvents = MutableLiveData<Event<UiAction>>()

    protected val errorEvents = MutableLiveData<Event<ErrorAction>>()

    /**
     * The state starts with progress shown, so an observer sees a loading card before fetchData
     * delivers anything.
     */
    init {
        // First argument left at its default, second one set
        cardState.value = CardState(showProgress = true)
    }

    fun getState(): LiveData<CardState> = cardState

    fun getCardEventStream(): LiveData<Event<UiAction>> = cardEvents

    fun getErrorEventStream(): LiveData<Event<ErrorAction>> = errorEvents

    abstract fun fetchData()
}
