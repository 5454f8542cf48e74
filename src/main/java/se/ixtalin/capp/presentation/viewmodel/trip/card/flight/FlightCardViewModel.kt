/*
 * Loads one flight leg of a booking for a trip card and exposes it to the view as LiveData.
 * Construction starts fetchData, which runs the flight lookup and then the localization lookup in
 * viewModelScope. It maps both results into a FlightInfoConfig and derives the first and last
 * flights, the duration visibility and an optional seat-booking child view model. A failure in
 * either lookup emits a RemoveCard error event instead. The class is also the delegate for the
 * expand button and the seating child, turning their clicks into analytics calls and, for seating,
 * a web-view UI event.
 */
package se.ixtalin.capp.presentation.viewmodel.trip.card.flight

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.launch
import se.ixtalin.capp.analytics.AnalyticsWrapper
import se.ixtalin.capp.analytics.GAExpandData
import se.ixtalin.capp.analytics.GATripAncillariesData
import se.ixtalin.capp.domain.interactor.booking.FlightRetrievalParam
import se.ixtalin.capp.domain.model.common.Result
import se.ixtalin.capp.domain.model.common.flight_card_outbound
import se.ixtalin.capp.helpers.CurrentDateProvider
import se.ixtalin.capp.interactor.InteractorFactory
import se.ixtalin.capp.interactor.base.LocalizationProvider
import se.ixtalin.capp.presentation.common.helper.observer.ErrorAction
import se.ixtalin.capp.presentation.common.helper.observer.Event
import se.ixtalin.capp.presentation.common.helper.observer.UiAction
import se.ixtalin.capp.presentation.common.mapper.booking.toFlightInfoConfig
import se.ixtalin.capp.presentation.model.flight.Flight
import se.ixtalin.capp.presentation.model.flight.FlightInfoConfig
import se.ixtalin.capp.presentation.model.trip.card.base.CardState
import se.ixtalin.capp.presentation.viewmodel.trip.card.base.expand.ExpandCardButtonViewModel
import se.ixtalin.capp.presentation.viewmodel.trip.card.base.expand.ExpandCardViewModel
import timber.log.Timber

class FlightCardViewModel(bookingNumber: String,
                          flightType: String,
                          private val reservationNumber: String,
                          interactorFactory: InteractorFactory,
                          localizationProvider: LocalizationProvider,
                          analyticsWrapper: AnalyticsWrapper)
    : ExpandCardViewModel(analyticsWrapper = analyticsWrapper), DefaultLifecycleObserver, ExpandCardButtonViewModel.ExpandButtonDelegate, FlightCardBookSeatingViewModel.FlightCardBookSeatingDelegate {

    private val flightUseCase = interactorFactory.getFlightUseCase(localizationProvider)
    private val localizationUseCase = interactorFactory.getLocalizationUseCase(localizationProvider)

    /**
     * The leg is outbound only when flightType equals flight_card_outbound; any other string is
     * treated as the home leg, which also picks the "HomeFlight" analytics label.
     */
    private val retrievalParam = FlightRetrievalParam(bookingNumber, flightType == flight_card_outbound)

    private val _bookSeatingViewModel = MutableLiveData<FlightCardBookSeatingViewModel>()
    val bookSeatingViewModel: LiveData<FlightCardBookSeatingViewModel>
        get() = _bookSeatingViewModel

    /**
     * Starts as GONE, so the seating row stays hidden unless the first flight carries seating data
     * that is bookable.
     */
    private val _bookSeatingVisibility = MutableLiveData<Int>().apply { value = View.GONE }
    val bookSeatingVisibility: LiveData<Int>
        get() = _bookSeatingVisibility

    private val _flightInfoConfig = MutableLiveData<FlightInfoConfig>()
    val config: LiveData<FlightInfoConfig>
        get() = _flightInfoConfig

    private val _flightDurationVisibility = MutableLiveData<Int>().apply { value = View.GONE }
    val flightDurationVisibility: LiveData<Int>
        get() = _flightDurationVisibility

    /**
     * Both are set from the two ends of the same flights list, so a single-segment leg gives the
     * same Flight twice, and an empty list gives null for both.
     */
    val firstFlight = MutableLiveData<Flight>()
    val lastFlight = MutableLiveData<Flight>()

    init {
        // Loading begins as soon as the view model is constructed, so observers may attach after
        // the values are already set.
        fetchData()
    }

    override fun fetchData() {
        viewModelScope.launch {

            // The second flag is true here and is set back to false only on full success; the
            // error branches leave it and remove the card instead.
            cardState.value = CardState(0, true)

            val result = flightUseCase.performBlocking(retrievalParam)

            when (result) {
                is Result.Success -> {
                    val transportModel = result.value

                    // The localization lookup runs only after the flight lookup succeeds, so a
                    // flight error never reaches it.
                    val localization = localizationUseCase.performBlocking()

                    when (localization) {
                        is Result.Success -> {
                            val config = transportModel.toFlightInfoConfig(retrievalParam.reservationCode,
                                    localization.value, retrievalParam.isOutFlight)

                            _flightInfoConfig.value = config

                            firstFlight.value = config.flightConfig.flights.firstOrNull()
                            lastFlight.value = config.flightConfig.flights.lastOrNull()

                            cardState.value = CardState(0, false)

                            // The duration is shown only when durationText is non-empty; for
                            // example, "" gives GONE.
                            _flightDurationVisibility.value = when {
                                config.durationText.isNotEmpty() -> View.VISIBLE
                                else -> View.GONE
                            }

                            // Only the first segment's seating is used. Without it,
                            // bookSeatingViewModel stays unset and the row keeps its GONE value.
                            // This view model is passed in as the delegate, so seating clicks
                            // return to onBookSeatingClicked.
                            config.flightConfig.flights.firstOrNull()?.let {
                                it.seating?.let {
                                    _bookSeatingViewModel.value = FlightCardBookSeatingViewModel(it, CurrentDateProvider(), this@FlightCardViewModel)
                                    _bookSeatingVisibility.value = when {
                                        it.isBookable -> View.VISIBLE
                                        else -> View.GONE
                                    }
                                }
                            }
                        }
                        is Result.Error -> {
                            // The card is removed just as for a flight failure, but this path logs
                            // the cause at error level rather than a message at warning level.
                            Timber.e(localization.cause)
                            errorEvents.value = Event(ErrorAction.RemoveCard(this@FlightCardViewModel))
                        }
                    }
                }

                is Result.Error -> {
                    Timber.w(result.message)

                    errorEvents.value = Event(ErrorAction.RemoveCard(this@FlightCardViewModel))
                }
            }
        }
    }

    /**
     * Only logs analytics and changes no state; isExpanded is passed through as given.
     */
    override fun onExpandButtonClicked(isExpanded: Boolean) {
        val label = when {
            retrievalParam.isOutFlight -> "OutFlight"
            else -> "HomeFlight"
        }

        val expandData = GAExpandData.Builder()
                .setCategory("Trip view")
                .setIsExpanding(isExpanded)
                .setLabel(label)
                .build()

        analyticsWrapper.logTripCardExpandEvent(reservationNumber, expandData)
    }

    override fun onBookSeatingClicked(url: String, ancillaryId: String?) {
        // The event is logged before the UI event is emitted. ancillaryId may be null and is
        // passed to the builder as is.
        analyticsWrapper.logTripCardBookSeatingClickEvent(reservationNumber,
                GATripAncillariesData.Builder().setId(ancillaryId).build())

        // The web view is keyed by reservationNumber, not by the booking number used for the
        // lookup.
        cardEvents.value = Event(UiAction.OpenBookSeatingWebView(reservationNumber, url))
    }
}
