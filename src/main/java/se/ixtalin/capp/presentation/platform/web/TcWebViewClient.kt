/*
 * Watches WebView navigation for app-specific URIs. Each URL about to load goes through
 * matchCustomAction, which returns zero or more SchemaAction values. Each value is posted to the
 * view model's schemaEvents wrapped in an Event, and any match stops the load. When a page
 * finishes, its title is published to screenTitle; the start and error callbacks only log.
 */
package se.ixtalin.capp.presentation.platform.web

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.VisibleForTesting

import se.ixtalin.capp.presentation.common.extensions.emptyString
import se.ixtalin.capp.presentation.common.extensions.getActionParamBookingUrl
import se.ixtalin.capp.presentation.common.extensions.getActionParamExtraButtonKey
import se.ixtalin.capp.presentation.common.extensions.getActionParamExtraImmediatePayment
import se.ixtalin.capp.presentation.common.extensions.getActionParamExtraMessageKey
import se.ixtalin.capp.presentation.common.extensions.getProvidedAnalytics
import se.ixtalin.capp.presentation.common.extensions.hasProvidedAnalytics
import se.ixtalin.capp.presentation.common.extensions.isAddedExtraAction
import se.ixtalin.capp.presentation.common.extensions.isCloseAction
import se.ixtalin.capp.presentation.common.extensions.isMailToAction
import se.ixtalin.capp.presentation.common.extensions.isPDFAction
import se.ixtalin.capp.presentation.common.extensions.isRefreshAuthAction
import se.ixtalin.capp.presentation.common.extensions.isReloadBookingAction
import se.ixtalin.capp.presentation.common.extensions.isSMSAction
import se.ixtalin.capp.presentation.common.extensions.isTelephoneAction
import se.ixtalin.capp.presentation.common.helper.observer.Event
import se.ixtalin.capp.presentation.common.helper.observer.SchemaAction
import se.ixtalin.capp.presentation.viewmodel.web.WebViewClientViewModel

import timber.log.Timber

class TcWebViewClient(
        private val viewModel: WebViewClientViewModel

) : WebViewClient() {

    init {
        // Clears the title until the first page finishes loading.
        viewModel.screenTitle.value = emptyString()
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        val matchingActions = matchCustomAction(Uri.parse(url))
        matchingActions.forEach {
            // Actions are posted one after another, in the order matchCustomAction added them.
            viewModel.schemaEvents.value = Event(it)
            Timber.d("Matching Custom Action found: %s", it)
        }
        // Returns true when at least one action matched, so WebView does not load that URI itself.
        // With no match, the default decision applies.
        return matchingActions.isNotEmpty() || super.shouldOverrideUrlLoading(view, url)

    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val matchingActions = matchCustomAction(request.url)
        matchingActions.forEach {
            viewModel.schemaEvents.value = Event(it)
            Timber.d("Matching Custom Action found: %s", it)
        }
        // WebView uses this request-based overload from API 24. It repeats the string-based logic
        // above.
        return matchingActions.isNotEmpty() || super.shouldOverrideUrlLoading(view, request)
    }

    override fun onPageFinished(view: WebView, url: String?) {
        Timber.d("onPageFinished: url: %s", url)
        super.onPageFinished(view, url)
        // WebView's title can be null, for example on a page without one.
        viewModel.screenTitle.value = view.title
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        Timber.d("onReceivedError: request: %s, error: %s", request, error)
        // The error is only logged and is not reported to the view model.
        super.onReceivedError(view, request, error)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        Timber.d("onPageStarted: url: %s", url)
        super.onPageStarted(view, url, favicon)
    }

    // Can return multiple actions if the uri carries more than one action
    @VisibleForTesting
    fun matchCustomAction(uri: Uri): List<SchemaAction> {
        val actions = mutableListOf<SchemaAction>()
        // Only the first of these five checks that matches adds an action. A URI that satisfies
        // two of them yields just one, with priority in the order written.
        when {
            uri.isMailToAction() -> actions.add(SchemaAction.MailToAction(uri))
            uri.isTelephoneAction() -> actions.add(SchemaAction.TelephoneAction(uri))
            uri.isSMSAction() -> actions.add(SchemaAction.SMSAction(uri))
            uri.isPDFAction() -> actions.add(SchemaAction.OpenPdf(uri))
            uri.isRefreshAuthAction() -> actions.add(SchemaAction.RefreshAuth(uri))
        }
        // The checks from here on are independent of each other. One URI can add an action from
        // the block above, plus analytics, reload booking, added extra and close, giving up to
        // five actions in that order.
        if (uri.hasProvidedAnalytics()) {
            // Only a String result adds an action; any other value, null included, is dropped.
            when (val analyticsData = uri.getProvidedAnalytics()) {
                is String -> actions.add(SchemaAction.LogAnalytics(analyticsData))
            }
        }

        if (uri.isReloadBookingAction()) {
            // A reload action needs the booking URL. If that URL is not a String, this check adds
            // nothing.
            when (val bookingUrl = uri.getActionParamBookingUrl()) {
                is String -> actions.add(SchemaAction.ReloadBooking(uri, bookingUrl))
            }
        }
        if (uri.isAddedExtraAction()) {
            // Only the message key must be a String. The button key and the immediate-payment
            // value are passed on exactly as returned, without any check.
            when (val messageKey = uri.getActionParamExtraMessageKey()) {
                is String -> actions.add(
                        SchemaAction.AddedExtra(
                                uri,
                                messageKey,
                                uri.getActionParamExtraButtonKey(),
                                uri.getActionParamExtraImmediatePayment()
                        )
                )
            }
        }
        if (uri.isCloseAction()) {
            actions.add(SchemaAction.CloseAction(uri))
        }
        // An empty list means that no custom action matched, and the URL loads normally.
        return actions
    }

}
