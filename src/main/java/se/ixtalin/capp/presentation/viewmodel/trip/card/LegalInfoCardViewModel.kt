package se.ixtalin.capp.presentation.viewmodel.trip.card

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.launch

import se.ixtalin.capp.domain.interactor.localization.LocalizationsUseCase
import se.ixtalin.capp.presentation.common.helper.observer.ErrorAction
import se.ixtalin.capp.presentation.common.helper.observer.Event
import se.ixtalin.capp.presentation.model.trip.card.base.CardState
import se.ixtalin.capp.presentation.viewmodel.trip.card.base.common.CardViewModel

/**
 * A trip fragment card view model that exposes the localized text corresponding to a string key
 * that is passed into it on initialisation.
 *
 * It calls [fetchData] immediately on initialisation, which attempts to fetch its [legalText].
 *
 * If the text is null or blank, it sends an [ErrorAction.RemoveCard] event to have itself
 * removed from the list of cards.
 */
class LegalInfoCardViewModel(
    private val legalInfoKey: String?,
    private val localizationUseCase: LocalizationsUseCase
) : CardViewModel() {

    /**
     * Represents the text for the card's text field.
     */
    private val mutableLegalText = MutableLiveData<CharSequence>()
    val legalText: LiveData<CharSequence>
        get() = mutableLegalText

    init {
        // Stays below mutableLegalText so the fetch never touches an uninitialized property.
        fetchData()
    }

    /**
     * Called on initialisation
     */
    override fun fetchData() {
        viewModelScope.launch {
            // Shown as loading before the lookup; on removal it is never set back to false.
            cardState.value = CardState(0, true)
            // legalInfoKey may be null and is passed through as is; the result is checked below.
            val legalString = localizationUseCase.getLocalizationBlocking(legalInfoKey)
            when {
                // A null, empty or blank text makes the card ask to be removed, passing itself in
                // ErrorAction.RemoveCard so the owner can identify it.
                legalString.isNullOrBlank() -> errorEvents.value =
                    Event(
                        ErrorAction.RemoveCard(this@LegalInfoCardViewModel, "Legal text is null, empty or blank on ${this@LegalInfoCardViewModel::class.java.simpleName}")
                    )
                else -> {
                    mutableLegalText.value = legalString
                    cardState.value = CardState(0, false)
                }
            }
        }
    }
}
