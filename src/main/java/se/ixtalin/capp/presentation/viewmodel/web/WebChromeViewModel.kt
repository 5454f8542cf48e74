/*
 * Loads six localized strings for web alerts and the location-permission rationale as soon as the
 * view model is built, and exposes them through read-only getters. The init block starts a
 * coroutine in viewModelScope that asks the use case for each string in turn and then swaps in a
 * new holder with all six values. Until that finishes, every getter returns the holder's empty
 * defaults.
 */
package se.ixtalin.capp.presentation.viewmodel.web

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import se.ixtalin.capp.R
import se.ixtalin.capp.domain.interactor.localization.LocalizationsUseCase
import se.ixtalin.capp.presentation.common.extensions.emptyString
import se.ixtalin.capp.presentation.viewmodel.base.BaseLifecycleViewModel

class WebChromeViewModel(private val useCase: LocalizationsUseCase) :
    BaseLifecycleViewModel(),
    DefaultLifecycleObserver {

    /**
     * Replaced whole rather than changed field by field, and the getters read it on each access,
     * so they return the fetched texts once loading ends.
     */
    private var localizations = WebChromeLocalizations()
    /**
     * Created without a value and never set in this class.
     */
    val progress = MutableLiveData<Int>()

    /**
     * Computed on each read, so a caller that reads before loading ends gets an empty string.
     */
    val alertOk: String get() = localizations.alertOk
    val alertCancel: String get() = localizations.alertCancel

    val permissionRationaleTitle: String get() = localizations.locationTitle
    val permissionRationaleMessage: String get() = localizations.locationMessage
    val locationButtonOk: String get() = localizations.locationButtonOK
    val locationButtonCancel: String get() = localizations.locationButtonCancel

    init {
        fetchData()
    }

    private fun fetchData() {
        viewModelScope.launch {
            // A null lookup becomes an empty string, so a missing key leaves only that label
            // blank.
            val alertOk = useCase.getLocalization(R.string.tc_localized_webview_alert_ok) ?: ""
            val alertCancel = useCase.getLocalization(R.string.tc_localized_webview_alert_cancel) ?: ""

            val locationTitle = useCase.getLocalization(R.string.tc_localized_android_permissions_rationale_location_title) ?: ""
            val locationMessage = useCase.getLocalization(R.string.tc_localized_android_permissions_rationale_location_text) ?: ""
            val locationButtonOk = useCase.getLocalization(R.string.tc_localized_android_permissions_rationale_button_ok) ?: ""
            val locationButtonCancel = useCase.getLocalization(R.string.tc_localized_android_permissions_rationale_button_cancel) ?: ""

            // Built once, after all six lookups have returned, so the holder is never half-filled.
            localizations = WebChromeLocalizations(
                alertOk,
                alertCancel,
                locationTitle,
                locationMessage,
                locationButtonOk,
                locationButtonCancel
            )
        }
    }

    private data class WebChromeLocalizations(
        val alertOk: String = emptyString(),
        val alertCancel: String = emptyString(),

        val locationTitle: String = emptyString(),
        val locationMessage: String = emptyString(),
        val locationButtonOK: String = emptyString(),
        val locationButtonCancel: String = emptyString()
    )
}
