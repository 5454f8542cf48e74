/*
 * Drives a web screen by fetching web features once at creation and emitting one navigation event:
 * either a redirect to the features' URL, carrying the start URL and API headers, or a plain load
 * of the start URL when there is no redirect or the fetch fails. On success it also builds a
 * localized leave-warning dialog model, which is offered only after the screen has been open
 * longer than the configured seconds. Title and progress come from the web and chrome client view
 * models. Analytics calls pick the trip variant whenever a reservation code is present.
 */
package se.ixtalin.capp.presentation.viewmodel.web

import android.net.Uri
import android.webkit.WebBackForwardList

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import se.ixtalin.capp.R
import se.ixtalin.capp.analytics.AnalyticsWrapper
import se.ixtalin.capp.domain.interactor.localization.LocalizationsUseCase
import se.ixtalin.capp.domain.interactor.web.WebFeaturesUseCase
import se.ixtalin.capp.domain.model.common.Result
import se.ixtalin.capp.helpers.CurrentDateProvider
import se.ixtalin.capp.interactor.InteractorFactory
import se.ixtalin.capp.interactor.base.LocalizationProvider
import se.ixtalin.capp.presentation.common.helper.observer.Event
import se.ixtalin.capp.presentation.common.helper.observer.SchemaAction
import se.ixtalin.capp.presentation.common.helper.observer.WebViewAction
import se.ixtalin.capp.presentation.common.mapper.web.toWebFeaturesConfig
import se.ixtalin.capp.presentation.model.web.WebViewConfig
import se.ixtalin.capp.presentation.model.web.WebViewSettingsConfig
import se.ixtalin.capp.presentation.viewmodel.base.BaseAnalyticsViewModel

class WebViewViewModel(
    private val config: WebViewConfig,
    private val dateProvider: CurrentDateProvider,
    chromeClientViewModel: WebChromeViewModel,
    webClientViewModel: WebViewClientViewModel,
    localizations: LocalizationProvider,
    interactorFactory: InteractorFactory,
    analytics: AnalyticsWrapper
) : BaseAnalyticsViewModel(analytics) {

    private val featuresUseCase: WebFeaturesUseCase = interactorFactory.getFeaturesWebUseCase()
    private val localizationsUseCase: LocalizationsUseCase = interactorFactory.getLocalizationUseCase(localizations)

    val toolbarViewModel = WebViewToolbarViewModel(
        webClientViewModel.screenTitle,
        chromeClientViewModel.progress
    )

    /**
     * Captured at construction, so the leave warning measures time since the view model was
     * created, not since the page finished loading.
     */
    private var initializedTimestamp: Long = dateProvider.getCurrentTimeMillis()

    /**
     * The identity map re-exposes the web client's schema events unchanged as read-only LiveData.
     */
    val schemaEvents: LiveData<Event<SchemaAction>> = Transformations.map(webClientViewModel.schemaEvents) { it }

    private val mutableWebViewEvents = MutableLiveData<Event<WebViewAction>>()
    val webViewEvents get(): LiveData<Event<WebViewAction>> = mutableWebViewEvents

    /**
     * Stays null until the features call succeeds, so no leave warning is offered before then or
     * after an error.
     */
    private var leaveDialogModel: LeaveDialogUiModel? = null

    val settingsConfig: WebViewSettingsConfig get() = config.settingsConfig

    init {
        // Only Success and Error emit a navigation event; any other result leaves the web view
        // without a URL to load.
        viewModelScope.launch {
            // Load the web features
            when (val features = featuresUseCase.performBlocking()) {
                is Result.Success -> {
                    // Redirect if the features provide a redirect URL, otherwise load the start URL
                    redirectIfPossible(
                        features.value.toWebFeaturesConfig().redirectUrl
                    )

                    // Get localizations for the leave warning dialog
                    leaveDialogModel = LeaveDialogUiModel(
                        leaveTimeSeconds = features.value.leaveWarningSeconds,
                        title = localizationsUseCase.getLocalization(R.string.tc_localized_webview_alert_close_title) ?: "",
                        text = localizationsUseCase.getLocalization(R.string.tc_localized_webview_alert_close_body) ?: "",
                        positiveButton = localizationsUseCase.getLocalization(R.string.tc_localized_webview_alert_ok) ?: "",
                        negativeButton = localizationsUseCase.getLocalization(R.string.tc_localized_webview_alert_cancel) ?: ""
                    )
                }
                is Result.Error -> {
                    // Fall back to the start URL
                    mutableWebViewEvents.value = StartUrlEvent
                }
                else -> Unit
            }
        }
    }

    override val analyticsScreenId: String get() = config.analytics.screenId

    /**
     * A null reservation code logs a plain screen view; otherwise the code and redesign flag go
     * with the trip variant.
     */
    override fun logAnalyticsScreenEvent(screenId: String) {
        if (config.analytics.reservationCode == null) {
            analytics.logScreenView(screenId)
        } else {
            analytics.logTripScreenView(screenId, config.analytics.reservationCode, config.analytics.isOpeningFromRedesign)
        }
    }


    /**
     * An index above zero means an earlier history entry exists; index 0, or -1 for an empty list,
     * gives false.
     */
    fun canGoBack(history: WebBackForwardList): Boolean = (history.currentIndex > 0)

    private fun redirectIfPossible(redirectUrl: String?) {
        mutableWebViewEvents.value = if (redirectUrl.isNullOrEmpty()) {
            StartUrlEvent
        } else {
            // appendQueryParameter encodes the start URL, so a redirect path /login becomes
            // /login?to= followed by the encoded start URL, and existing query parameters are
            // kept.
            val redirectUrlWithDestination = Uri.parse(redirectUrl).buildUpon()
                .appendQueryParameter(REDIRECT_TO_TARGET_PARAMETER, config.urlConfig.url)
                .build()
                .toString()

            Event(WebViewAction.Redirect(redirectUrlWithDestination, config.apiConfig.apiHeaders))
        }
    }

    /**
     * The getter builds a fresh Event on each read, so every emission is a new one-shot event.
     */
    private val StartUrlEvent get(): Event<WebViewAction> = Event(WebViewAction.LoadUrl(config.urlConfig.url))

    fun getLeaveWarning(): LeaveDialogUiModel? = leaveDialogModel?.let {
        // Integer division truncates, and the comparison is strict: with a limit of 5, 5999 ms
        // gives 5 and no warning, while 6000 ms gives 6 and shows it.
        val leaveTimeSeconds = (dateProvider.getCurrentTimeMillis() - initializedTimestamp) / 1000
        if (leaveTimeSeconds > it.leaveTimeSeconds) leaveDialogModel else null
    }

    /**
     * Branches on the reservation code the same way as the screen event logging.
     */
    fun logProvidedAnalyticsObject(serializedObject: String) {
        if (config.analytics.reservationCode == null) {
            analytics.logProvidedAnalyticsData(serializedObject)
        } else {
            analytics.logProvidedAnalyticsData(serializedObject, config.analytics.reservationCode, config.analytics.isOpeningFromRedesign)
        }
    }

    companion object {
        /**
         * Query parameter name under which the start URL is passed to the redirect target.
         */
        const val REDIRECT_TO_TARGET_PARAMETER = "to"
    }

}
