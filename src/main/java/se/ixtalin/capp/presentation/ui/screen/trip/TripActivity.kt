/*
 * Hosts the trip screen, backed by a TripViewModel built with the reservation code from the
 * launching intent. The view model drives a data-bound layout and a tab pager fed by its UI
 * configuration. One-shot UI events from the view model are routed to helpers that open the
 * feedback, web view or weather screens, or close this one. Callers should build the launching
 * intent with getIntent so that the reservation code extra is present.
 */
package se.ixtalin.capp.presentation.ui.screen.trip

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import kotlin.LazyThreadSafetyMode.NONE


import se.ixtalin.capp.R
import se.ixtalin.capp.TcApplication
import se.ixtalin.capp.activities.FeedbackActivity
import se.ixtalin.capp.activities.ThemedFragmentActivity
import se.ixtalin.capp.databinding.TcActivityTripBinding
import se.ixtalin.capp.fragments.weather.SevenDayWeatherForecastFragment
import se.ixtalin.capp.helpers.CurrentDateProvider
import se.ixtalin.capp.helpers.LocalizationProviderImpl
import se.ixtalin.capp.models.business.feedback.FeedbackTopicModel
import se.ixtalin.capp.presentation.common.helper.observer.EventObserver
import se.ixtalin.capp.presentation.common.helper.observer.UiAction
import se.ixtalin.capp.presentation.ui.adapter.TabPagerAdapter
import se.ixtalin.capp.activities.BaseActivity
import se.ixtalin.capp.presentation.ui.screen.web.WebViewActivity
import se.ixtalin.capp.presentation.viewmodel.trip.TripViewModel

class TripActivity : BaseActivity() {
    /**
     * The first access on each activity instance fetches the retained view model, or builds it
     * through the factory, and adds its lifecycle observers to this activity's lifecycle. NONE
     * skips locking because access happens in main-thread callbacks.
     */
    private val tripViewModel: TripViewModel by lazy(NONE) {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            // The cast is unchecked because the factory ignores modelClass and always builds a
            // TripViewModel; it matches only because get asks for TripViewModel.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                TripViewModel(
                    reservationCode = intent.getStringExtra(reservationCodeKey),
                    analytics = TcApplication.getApp().analyticsWrapper,
                    interactorFactory = TcApplication.getApp().interactorFactory,
                    localizationProvider = LocalizationProviderImpl(resources),
                    dateProvider = CurrentDateProvider()
                ) as T
        }).get(TripViewModel::class.java).also { viewModel ->
            viewModel.provideLifecycleObservers().forEach { lifecycle.addObserver(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<TcActivityTripBinding>(this, R.layout.tc_activity_trip)
        // A lifecycle owner lets LiveData expressions in the layout refresh the views while this
        // activity is active.
        binding.lifecycleOwner = this
        binding.viewModel = tripViewModel
        setSupportActionBar(findViewById(R.id.booking_activity_toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // Setup ViewPager.
        findViewById<androidx.viewpager.widget.ViewPager>(R.id.booking_activity_view_pager).adapter =
            TabPagerAdapter(
                fm = supportFragmentManager,
                tripConfig = tripViewModel.uiConfiguration,
                parentLifecycleOwner = this,
                reservationCode = intent.getStringExtra(reservationCodeKey)
            )

        // Setup UI actions.
        tripViewModel.uiEvents.observe(this, EventObserver { onUiEvent(it) })
    }

    override fun onBackPressed() {
        // The exit is logged before the default back handling, which may finish the activity.
        tripViewModel.logOnExitScreen()
        super.onBackPressed()
    }

    private fun openFeedback() {
        startActivity(
            FeedbackActivity.newIntent(
                this,
                FeedbackTopicModel.Builder()
                    .titleRes(R.string.tc_localized_feedback_sneak_peek_title)
                    .subTitleRes(R.string.tc_localized_feedback_sneak_peek_subtitle)
                    .feedbackHintTextRes(R.string.tc_localized_feedback_sneak_peek_placeholder)
                    .screenPrefix(resources.getString(R.string.tc_screen_trip_view_sneak_peek))
                    .source(resources.getString(R.string.tc_feedback_source_sneak_peek))
                    .showContactDetails(false)
                    .build()
            )
        )
    }

    private fun switchToOldTripView() {
        // Closing this screen returns to whatever is beneath it in the back stack, running any
        // shared element return transition.
        finishAfterTransition()
    }

    private fun openWebView(url: String, reservationCode: String, analyticsScreenRes: Int) {
        // The analytics screen name is resolved from a string resource here, so callers pass only
        // the resource id.
        val analyticsScreen = getString(analyticsScreenRes)
        startActivity(WebViewActivity.getIntent(this, url, analyticsScreen, reservationCode, true))
    }

    private fun openWeatherDetails(reservationCode: String, resortCode: String) {
        startActivity(
            ThemedFragmentActivity.newLightThemeIntent(
                this,
                SevenDayWeatherForecastFragment::class.java,
                SevenDayWeatherForecastFragment.getBundle(
                    reservationCode, resortCode,
                    getString(R.string.tc_screen_trip_view_sneak_peek_weather), true
                )
            )
        )
    }

    private fun onUiEvent(action: UiAction) {
        // Book-seating events use a fixed analytics screen, while booking web view events carry
        // their own resource id. Any other action type is ignored.
        when (action) {
            is UiAction.OpenFeedback -> {
                openFeedback()
            }
            is UiAction.SwitchToOldTripView -> {
                switchToOldTripView()
            }
            is UiAction.OpenWeatherDetails -> {
                openWeatherDetails(action.reservationCode, action.resortCode)
            }
            is UiAction.OpenBookSeatingWebView -> {
                openWebView(
                    action.url, action.reservationCode,
                    R.string.tc_screen_trip_view_sneak_peek_book_seating_web
                )
            }
            is UiAction.OpenBookingWebView -> {
                openWebView(action.url, action.reservationCode, action.analyticsScreenRes)
            }
            else -> {}
        }
    }

    companion object {
        /**
         * Extra key written by getIntent and read twice in onCreate paths: once for the view model
         * factory and once for the pager. If the extra is absent, getStringExtra returns null.
         */
        private const val reservationCodeKey = "reservation_code"

        @JvmStatic
        fun getIntent(context: Context, reservationCode: String): Intent =
            Intent(context, TripActivity::class.java).apply {
                // The reservation code is the only extra this screen reads from its intent.
                putExtra(reservationCodeKey, reservationCode)
            }
    }
}
