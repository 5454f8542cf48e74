/*
 * Drives a trip weather card. On construction it fetches a weather configuration for the
 * reservation and accommodation, then the weather itself, and maps that weather into live data. If
 * either lookup fails, it logs a warning and emits an event to remove the card. After a successful
 * load, a coroutine sleeps until the current forecast period ends, re-emits the weather so
 * observers recompute the still-valid periods, and repeats while more than one period remains.
 * Resuming the lifecycle owner restarts this timer, and dispose cancels it.
 */
package se.ixtalin.capp.presentation.viewmodel.trip.card

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import se.ixtalin.capp.domain.interactor.booking.WeatherRetrievalParam
import se.ixtalin.capp.domain.model.booking.WeatherConfig
import se.ixtalin.capp.domain.model.booking.WeatherInfoModel
import se.ixtalin.capp.domain.model.common.Result
import se.ixtalin.capp.helpers.CurrentDateProvider
import se.ixtalin.capp.interactor.InteractorFactory
import se.ixtalin.capp.interactor.base.LocalizationProvider
import se.ixtalin.capp.models.ui.mapper.UiMapper
import se.ixtalin.capp.presentation.common.extensions.notifyChange
import se.ixtalin.capp.presentation.common.helper.observer.ErrorAction
import se.ixtalin.capp.presentation.common.helper.observer.Event
import se.ixtalin.capp.presentation.common.helper.observer.UiAction
import se.ixtalin.capp.presentation.model.booking.weather.Daytime
import se.ixtalin.capp.presentation.model.booking.weather.Weather
import se.ixtalin.capp.presentation.model.trip.card.base.CardState
import se.ixtalin.capp.presentation.viewmodel.trip.card.base.common.CardViewModel
import timber.log.Timber

class WeatherCardViewModel(
    private val reservationCode: String,
    private val accommodationId: String,
    private val weatherUiMapper: UiMapper<WeatherInfoModel, Weather>,
    interactorFactory: InteractorFactory,
    localizationProvider: LocalizationProvider
) : CardViewModel(), DefaultLifecycleObserver {

    private val retrieveWeatherUrlUseCase = interactorFactory
        .getRetrieveWeatherConfigUseCase(localizationProvider)

    private val weatherUseCase = interactorFactory.getWeatherUseCase()

    private val weatherLiveData = MutableLiveData<Weather>()

    private val dateProvider = CurrentDateProvider()

    private var timerJob: Job? = null

    init {
        fetchData()
    }

    /**
     * Clicks do nothing until weather has been loaded, because the event needs the resort code
     * from the loaded weather.
     */
    val onLinkClickListener = object : View.OnClickListener {
        override fun onClick(view: View?) {
            weatherLiveData.value?.let { weather ->
                cardEvents.value = Event(
                    UiAction.OpenWeatherDetails(
                        reservationCode = reservationCode,
                        resortCode = weather.resortCode
                    )
                )
            }
        }
    }

    override fun fetchData() {
        viewModelScope.launch {
            cardState.value = CardState(0, true)
            val result = retrieveWeatherUrlUseCase.performBlocking(
                WeatherRetrievalParam(reservationCode, accommodationId)
            )

            if (result is Result.Success) {
                retrieveWeather(result.value)
            } else if (result is Result.Error) {
                Timber.w(result.message)
                // The qualified this is required because, inside launch, plain this refers to the
                // coroutine scope rather than the card.
                errorEvents.value = Event(ErrorAction.RemoveCard(this@WeatherCardViewModel))
            }
        }
    }

    private suspend fun retrieveWeather(weatherConfig: WeatherConfig) {
        val result = weatherUseCase.performBlocking(weatherConfig)

        if (result is Result.Success) {
            val weather = weatherUiMapper.map(result.value)
            cardState.value = CardState(0, false)
            // The weather must be set before the next line, because calculateForecastPeriods reads
            // the periods from this live data value.
            weatherLiveData.value = weather
            iterateToNextPeriod(calculateForecastPeriods())
        } else if (result is Result.Error) {
            Timber.w(result.message)
            errorEvents.value = Event(ErrorAction.RemoveCard(this))
        }
    }

    // Waits until the current forecast period ends, refreshes the weather and moves on to the next period.
    private fun iterateToNextPeriod(forecasts: List<Daytime>) {
        if (isForecastUpdateNeeded(forecasts)) {
            // Each recursive call assigns its new job here, so timerJob always holds the most
            // recently scheduled wait, which is the one that cancel must stop.
            timerJob = viewModelScope.launch(Dispatchers.IO) {
                // Example: if the period shows until 18:00 and it is now 17:30, the wait is
                // 1,800,000 ms. A negative value makes delay return at once.
                val timeLeft = retrieveNextForecastUpdateInterval(forecasts.first())
                delay(timeLeft)
                // The list is not filtered by time again here; the first entry is assumed to be
                // the period that just ended.
                val remainingForecasts = forecasts.toMutableList().drop(1)
                weatherLiveData.notifyChange()
                iterateToNextPeriod(remainingForecasts)
            }
        }
    }

    private fun isForecastUpdateNeeded(forecasts: List<Daytime>): Boolean {
        // With one period or none left, no timer is started, so the last period stays on screen.
        return forecasts.size > 1
    }

    private fun retrieveNextForecastUpdateInterval(currentForecast: Daytime): Long {
        return (currentForecast.showUntilDate.time - dateProvider.getCurrentDate().time)
    }

    /**
     * Each call returns a new mapped LiveData. Every emission, including notifyChange, re-filters
     * the periods against the current time.
     */
    fun getForecast(): LiveData<List<Daytime>> = Transformations.map(weatherLiveData) {
        calculateForecastPeriods()
    }

    fun getWeather(): LiveData<Weather> = weatherLiveData

    private fun calculateForecastPeriods(): List<Daytime> {
        return weatherLiveData.value?.forecast
            ?.let { forecast ->
                val currentDate = dateProvider.getCurrentDate()
                // The comparison is strict, so a period whose end equals the current time is
                // already dropped.
                forecast.filter { currentDate < it.showUntilDate }
            } ?: emptyList()
    }

    override fun onResume(owner: LifecycleOwner) {
        // Periods that expired while the owner was paused are dropped on re-emission. The timer is
        // then rebuilt from a fresh list, replacing the stale one.
        weatherLiveData.notifyChange()
        restartForecastPeriodsTimer()
    }

    private fun restartForecastPeriodsTimer() {
        timerJob?.cancel()
        iterateToNextPeriod(calculateForecastPeriods())
    }

    override fun dispose() {
        super.dispose()
        timerJob?.cancel()
    }

}
