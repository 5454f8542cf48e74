/*
 * Shows one reservation's trip screen and keeps a live countdown for it. On construction,
 * fetchData loads the trip and its countdown config at the same time, then hands both results to
 * displayTrip and displayCountdownConfig, which fill the LiveData the screen observes. The
 * countdown runs as one cancellable coroutine: it is started once the config arrives and on each
 * onResume, and stopped on onPause. Scroll and tab listeners turn user actions into title alpha
 * values and analytics calls.
 */
package se.ixtalin.capp.presentation.viewmodel.trip

import android.graphics.Bitmap
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import se.ixtalin.capp.analytics.AnalyticsWrapper
import se.ixtalin.capp.domain.interactor.trip.TripCountDownUseCase
import se.ixtalin.capp.domain.interactor.trip.TripUseCase
import se.ixtalin.capp.domain.model.booking.CountDownConfig
import se.ixtalin.capp.domain.model.common.Result
import se.ixtalin.capp.domain.model.common.trip_title_placeholder
import se.ixtalin.capp.domain.model.trip.IntervalModel
import se.ixtalin.capp.helpers.CurrentDateProvider
import se.ixtalin.capp.helpers.TcImageLoader
import se.ixtalin.capp.interactor.InteractorFactory
import se.ixtalin.capp.interactor.base.LocalizationProvider
import se.ixtalin.capp.presentation.common.helper.observer.Event
import se.ixtalin.capp.presentation.common.helper.observer.UiAction
import se.ixtalin.capp.presentation.common.helper.trip.TripCountdownHelper
import se.ixtalin.capp.presentation.common.mapper.trip.TripConfigMapper
import se.ixtalin.capp.presentation.model.image.ImageLoadConfig
import se.ixtalin.capp.presentation.model.trip.TripConfig
import se.ixtalin.capp.presentation.ui.view.base.AppBarStateChangedListener
import se.ixtalin.capp.presentation.ui.view.base.DefaultOnTabSelectedListener
import se.ixtalin.capp.presentation.viewmodel.base.BaseAnalyticsViewModel
import timber.log.Timber
import kotlin.math.abs

class TripViewModel(
    private val reservationCode: String,
    analytics: AnalyticsWrapper,
    interactorFactory: InteractorFactory,
    private val localizationProvider: LocalizationProvider,
    private val dateProvider: CurrentDateProvider
) : BaseAnalyticsViewModel(analytics) {

    private val tripUseCase: TripUseCase = interactorFactory.getTripUseCase(localizationProvider)
    private val countDownUseCase: TripCountDownUseCase = interactorFactory.getTripCountDownUseCase(localizationProvider)
    /**
     * Single source for the toolbar title, top title and top image; each derived LiveData
     * re-evaluates whenever a new config is set here.
     */
    private val uiConfig = MutableLiveData<TripConfig>()

    private val mutableBookingFabMenuViewModel: MutableLiveData<BookingFabMenuViewModel> = MutableLiveData()
    private val mutableTopSectionTitleAlpha: MutableLiveData<Float> = MutableLiveData()
    private val mutableToolbarTitleAlpha: MutableLiveData<Float> = MutableLiveData()
    private val mutableCountdown: MutableLiveData<CharSequence?> = MutableLiveData()
    /**
     * Starts true so a spinner shows until either the top image finishes loading or the trip
     * request fails.
     */
    private val mutableShowProgress: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply {
        value = true
    }

    val uiEvents: MediatorLiveData<Event<UiAction>> = MediatorLiveData()

    val uiConfiguration: LiveData<TripConfig>
        get() = uiConfig

    val toolbarTitle: LiveData<String> = Transformations.map(uiConfig) {
        // Replaces every occurrence of trip_title_placeholder in the screen title with the top
        // section title.
        it.topSection.screenTitle.replace(trip_title_placeholder, it.topSection.title)
    }

    val topSectionTitle: LiveData<String> = Transformations.map(uiConfig) {
        it.topSection.title
    }

    val topSectionTitleAlpha: LiveData<Float>
        get() = mutableTopSectionTitleAlpha

    val toolbarTitleAlpha: LiveData<Float>
        get() = mutableToolbarTitleAlpha

    val topImageLoadConfig: LiveData<ImageLoadConfig> = Transformations.map(uiConfig) {
        // Reads uiConfig.value instead of the mapped argument; it is set on the main thread just
        // before this mapping runs, so both hold the same config.
        ImageLoadConfig(
            url = uiConfig.value?.topSection?.imageHref,
            callback = object : TcImageLoader.Callback {
                override fun onLoaded(bitmap: Bitmap?) {
                    // Hides progress whenever the loader reports completion, even when the bitmap
                    // is null.
                    mutableShowProgress.value = false
                }
            })
    }

    val countdown: LiveData<CharSequence?>
        get() = mutableCountdown

    val showProgress: LiveData<Boolean>
        get() = mutableShowProgress

    val bookingFabMenuViewModel: MutableLiveData<BookingFabMenuViewModel>
        get() = mutableBookingFabMenuViewModel

    val onTabSelectedListener: DefaultOnTabSelectedListener = object : DefaultOnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let {
                // Logs only when a config is loaded, the tab at that position exists and that tab
                // carries analytics data.
                uiConfig.value?.tabs?.get(it.position)?.analytics?.let { tabAnalytics ->
                    analytics.logSelectedBookingTab(tabAnalytics, tab.position, reservationCode)
                }
            }
        }
    }

    val appBarStateChangeListener: AppBarStateChangedListener = object : AppBarStateChangedListener() {
        override fun onStateChanged(state: Int) {
        }

        override fun onScroll(offset: Int, totalScrollRange: Int) {
            // The offset is negative when collapsing, so abs makes it a 0..1 fraction. For offset
            // -225 and range 300: scrolled 0.75, top title alpha 0.25, toolbar alpha (0.75 - 0.5)
            // / 0.5 = 0.5. The toolbar alpha runs from -1 when expanded to 1 when fully collapsed
            // and passes 0 at the halfway point.
            val percentScrolled = abs(offset.toFloat()) / totalScrollRange
            val percentVisible = 1 - percentScrolled
            val percentTitleVisible = (percentScrolled - 0.5f) / 0.5f
            mutableTopSectionTitleAlpha.value = percentVisible
            mutableToolbarTitleAlpha.value = percentTitleVisible
        }
    }

    /**
     * Holds at most one running countdown loop; launchCountDown cancels the old job before
     * replacing it.
     */
    private var countDownJob: Job? = null
    private var countDownHelper: TripCountdownHelper? = null

    init {
        fetchData()
    }

    fun logOnExitScreen() {
        analytics.logSneakPeekTripViewBackButtonPressed(reservationCode)
    }

    /**
     * Both requests run concurrently in viewModelScope. Results are shown only after both finish,
     * with the trip handled before the countdown.
     */
    fun fetchData() {
        viewModelScope.launch {
            val tripInterval = async { tripUseCase.performBlocking(reservationCode) }
            val countDown = async { countDownUseCase.performBlocking(reservationCode) }
            displayResults(tripInterval.await(), countDown.await())
        }
    }

    private fun displayResults(tripInterval: Result<IntervalModel>, countDown: Result<CountDownConfig>) {
        displayTrip(tripInterval)
        displayCountdownConfig(countDown)
    }

    private fun displayTrip(tripInterval: Result<IntervalModel>) {
        when (tripInterval) {
            is Result.Success -> {
                // A new fab menu model is built on every successful fetch and shares uiEvents, so
                // its events reach the same observers as this view model's.
                mutableBookingFabMenuViewModel.value = BookingFabMenuViewModel(
                    uiEvents,
                    analytics,
                    localizationProvider,
                    reservationCode)
                uiConfig.value = TripConfigMapper().map(tripInterval.value)
            }
            is Result.Error -> {
                Timber.e(tripInterval.message)
                mutableShowProgress.value = false
            }
        }
    }

    private fun displayCountdownConfig(countDown: Result<CountDownConfig>) {
        when (countDown) {
            is Result.Success -> {
                // Replacing the helper and relaunching means a repeated fetch restarts the loop
                // with the new config.
                countDownHelper = TripCountdownHelper(countDown.value)
                launchCountDown()
            }
            is Result.Error -> {
                Timber.e(countDown.message)
            }
        }
    }

    override val analyticsScreenId: String get() {
        return analytics.getString(se.ixtalin.capp.R.string.tc_screen_trip_view_sneak_peek)
    }

    override fun logAnalyticsScreenEvent(screenId: String) {
        analytics.logTripScreenView(screenId, reservationCode, true)
    }

    /**
     * If the countdown config has not arrived yet, nothing starts here; displayCountdownConfig
     * starts the loop later.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        launchCountDown()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Stops the loop while the screen is hidden; delay is cancellable, so the job ends at its
        // current wait.
        cancelCountDown()
    }

    private fun launchCountDown() {
        if (isCountDownReady()) {
            cancelCountDown()
            // Runs on the IO dispatcher, which is why updateCountDown uses postValue instead of
            // setting value.
            countDownJob = viewModelScope.launch(Dispatchers.IO) { updateCountDown() }
        }
    }

    private fun cancelCountDown() = countDownJob?.cancel()

    private fun isCountDownReady() = countDownHelper != null

    // Posts the countdown message, then waits until the next update time and repeats.
    private suspend fun updateCountDown() {
        while (true) {
            countDownHelper?.let {
                val now = dateProvider.getCurrentDate()
                mutableCountdown.postValue(it.getMessage(now))
                val nextUpdate = it.getNextCountDownUpdateTime(now)
                // Waits exactly until the next update. With now at 10:00:00.000 and a next update
                // at 10:01:00.000, it sleeps 60000 ms. A target at or before now gives a
                // non-positive delay, which returns at once. The loop ends only through the break
                // or through cancellation of countDownJob.
                delay(nextUpdate.time - now.time)
            } ?: break
        }
    }
}
