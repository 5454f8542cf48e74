/*
 * Loads the booking summary for one reservation code in two steps: a config lookup keyed by the
 * code, then a summary fetch that uses that config. On success, the mapped summary fills a details
 * adapter and a LiveData, and the card state is set to not loading. Any failure is only logged.
 */
package se.ixtalin.capp.presentation.viewmodel.trip.card

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.launch

import se.ixtalin.capp.domain.model.common.Result
import se.ixtalin.capp.interactor.InteractorFactory
import se.ixtalin.capp.interactor.base.LocalizationProvider
import se.ixtalin.capp.models.ui.mapper.UiMapper
import se.ixtalin.capp.domain.model.booking.summary.SummaryDetailsModel
import se.ixtalin.capp.presentation.common.mapper.booking.BookingSummaryMapper
import se.ixtalin.capp.presentation.model.booking.info.BookingSummary
import se.ixtalin.capp.presentation.model.trip.card.base.CardState
import se.ixtalin.capp.presentation.ui.adapter.DetailsAdapter
import se.ixtalin.capp.presentation.ui.adapter.DetailsAdapterDelegate
import se.ixtalin.capp.presentation.viewmodel.details.DetailsViewModel
import se.ixtalin.capp.presentation.viewmodel.trip.card.base.common.CardViewModel

import timber.log.Timber

/**
 * A [CardViewModel] for the booking info card, which holds a [DetailsAdapter]
 * listing the details of the booking summary
 *
 * @property reservationCode the reservation code of the booking
 */
class BookingInfoCardViewModel(
    private val reservationCode: String,
    interactorFactory: InteractorFactory,
    provider: LocalizationProvider,
    private val bookingSummaryMapper: UiMapper<SummaryDetailsModel, BookingSummary> = BookingSummaryMapper()
) : CardViewModel() {
    private val summaryConfigUseCase = interactorFactory.getSummaryConfigUseCase()
    private val summaryUseCase = interactorFactory.getSummaryUseCase(provider)

    /**
     * Declared before the init block, so it exists when fetchData fills it. Its single delegate
     * renders the DetailsViewModel items.
     */
    private val adapter = DetailsAdapter().apply {
        addDelegate(DetailsAdapterDelegate())
    }
    fun getAdapter() = adapter

    private val mutableBookingSummary = MutableLiveData<BookingSummary>()
    val bookingSummary: LiveData<BookingSummary>
        get() = mutableBookingSummary

    init {
        fetchData()
    }

    /**
     * Fetches [bookingSummary], populates the [adapter],
     * and clears the card's loading state
     */
    override fun fetchData() {
        viewModelScope.launch {
            // The calls run one after the other inside the coroutine, and the summary fetch runs
            // only if the config lookup succeeds.
            when (val config = summaryConfigUseCase.performBlocking(reservationCode)) {
                is Result.Success -> {
                    when (val result = summaryUseCase.performBlocking(config.value)) {
                        is Result.Success -> {
                            bookingSummaryMapper.map(result.value).run {
                                // Each mapped detail is wrapped in a DetailsViewModel. The adapter
                                // is filled before bookingSummary is emitted, so observers that
                                // react to the summary find it already populated.
                                adapter.setItems(details.map { item -> DetailsViewModel(item) })
                                mutableBookingSummary.value = this
                            }
                            // This is set only on full success. On either error no branch touches
                            // cardState, so it keeps its previous value.
                            cardState.value = CardState(0, false)
                        }
                        is Result.Error -> Timber.e(result.message)
                    }
                }
                is Result.Error -> Timber.e(config.message)
            }
        }
    }
}
