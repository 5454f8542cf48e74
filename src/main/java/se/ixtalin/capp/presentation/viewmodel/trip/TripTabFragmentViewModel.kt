/*
 * Builds the card view models for one trip tab during construction, keeps only those that resolve
 * successfully, and publishes them as a list. Each card's UI and error event streams are merged
 * into two fragment-wide LiveData feeds. Cards that are DefaultLifecycleObservers are appended to
 * the list returned by provideLifecycleObservers. Cards can later be taken out of the published
 * list.
 */
package se.ixtalin.capp.presentation.viewmodel.trip

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import se.ixtalin.capp.analytics.AnalyticsWrapper
import se.ixtalin.capp.domain.model.common.Result
import se.ixtalin.capp.interactor.InteractorFactory
import se.ixtalin.capp.interactor.base.LocalizationProvider
import se.ixtalin.capp.presentation.common.extensions.resolveViewModel
import se.ixtalin.capp.presentation.common.helper.observer.ErrorAction
import se.ixtalin.capp.presentation.common.helper.observer.Event
import se.ixtalin.capp.presentation.common.helper.observer.UiAction
import se.ixtalin.capp.presentation.model.trip.Tab
import se.ixtalin.capp.presentation.viewmodel.base.BaseLifecycleViewModel
import se.ixtalin.capp.presentation.viewmodel.trip.card.base.common.CardViewModel

import timber.log.Timber

/**
 * A [BaseLifecycleViewModel] that holds and manipulates a list of [CardViewModel]s
 * exposed through [cardViewModels].
 */
class TripTabFragmentViewModel(
    internal val reservationCode: String,
    private val tab: Tab,
    interactorFactory: InteractorFactory,
    localizationProvider: LocalizationProvider,
    private val analyticsWrapper: AnalyticsWrapper
) : BaseLifecycleViewModel() {

    private val mutableCardViewModels = MutableLiveData<List<CardViewModel>>()
    val cardViewModels: LiveData<List<CardViewModel>>
        get() = mutableCardViewModels

    /**
     * A LiveData that holds [UiAction]s
     */
    private val mutableFragmentUiEvents = MediatorLiveData<Event<UiAction>>()
    val fragmentUiEvents: LiveData<Event<UiAction>>
        get() = mutableFragmentUiEvents

    /**
     * A LiveData that holds [ErrorAction]s
     */
    private val mutableFragmentErrorEvents = MediatorLiveData<Event<ErrorAction>>()
    val fragmentErrorEvents: LiveData<Event<ErrorAction>>
        get() = mutableFragmentErrorEvents

    /**
     * This list holds all instances of [LifecycleObserver]s that should be registered to
     * this fragment's lifecycle.
     *
     * The first item is always the current instance, since this view model is a
     * [LifecycleObserver]
     */
    private val lifecycleObservers = mutableListOf<LifecycleObserver>(this)
    /**
     * Returns the mutable list itself, so the cards added during init and the clearing in
     * onCleared show through to whoever holds it.
     */
    override fun provideLifecycleObservers() = lifecycleObservers

    init {
        // This init block comes after the property initializers above, so lifecycleObservers and
        // both mediators already exist when initViewModels uses them.
        mutableCardViewModels.value = initViewModels(interactorFactory, localizationProvider)
    }

    private fun initViewModels(interactorFactory: InteractorFactory,
                               localizationProvider: LocalizationProvider
    ) = mutableListOf<CardViewModel>().apply {
        // Cards are handled in tab order. A card that fails to resolve is logged at debug level
        // and left out, so the list can be shorter than tab.cards, or empty.
        tab.cards.forEach { cardData ->
            when (val cardViewModelResult =
                    resolveViewModel(interactorFactory,
                                     localizationProvider, analyticsWrapper, cardData)
            ) {
                is Result.Success -> {
                    cardViewModelResult.value.let {
                        addDisposable(it)
                        // Only cards that implement DefaultLifecycleObserver join the list, after
                        // this view model, which stays first.
                        if (it is DefaultLifecycleObserver) {
                            lifecycleObservers.add(it)
                        }
                        add(it)
                        // Each card event is passed on unchanged, so one observer of
                        // fragmentUiEvents sees events from every card.
                        mutableFragmentUiEvents.addSource(it.getCardEventStream()) {
                            mutableFragmentUiEvents.value = it
                        }
                        mutableFragmentErrorEvents.addSource(it.getErrorEventStream()) {
                            mutableFragmentErrorEvents.value = it
                        }
                    }
                }
                is Result.Error -> Timber.d(cardViewModelResult.message)
            }
        }
    }

    /**
     * Removes the card view model from the [cardViewModels] list and notifies its observers.
     *
     * @param cardToRemove: The [CardViewModel] to remove from the list
     */
    fun removeCardViewModel(cardToRemove: CardViewModel) {
        // Works on a copy, so the list that was published before is never changed. If the value is
        // null, nothing happens. Only the first equal entry is removed, and a card that is not in
        // the list still republishes an equal list.
        cardViewModels.value?.toMutableList()?.also { list ->
            list.remove(cardToRemove)
            mutableCardViewModels.value = list
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Drops this view model and the cards from the list that was handed to the lifecycle
        // owner.
        lifecycleObservers.clear()
    }
}
