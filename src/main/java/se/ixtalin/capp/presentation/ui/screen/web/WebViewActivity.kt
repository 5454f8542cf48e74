/*
 * Hosts a WebView screen that loads a URL passed in through the launching intent and relays what
 * the page does back to the app. Three view models are created lazily through factories. The page
 * view model is built from intent extras, app-wide API headers and the other two view models, and
 * is bound to the layout together with the client objects made in onCreate. Custom-scheme events
 * emitted by that view model are dispatched to mail, dial, SMS, PDF, analytics and result
 * handlers. Extras for the caller accumulate in one result intent, which is delivered only when a
 * close event calls setResult.
 */
package se.ixtalin.capp.presentation.ui.screen.web

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import se.ixtalin.capp.R
import se.ixtalin.capp.TcApplication
import se.ixtalin.capp.databinding.TcActivityWebviewBinding
import se.ixtalin.capp.helpers.CurrentDateProvider
import se.ixtalin.capp.helpers.LocalizationProviderImpl
import se.ixtalin.capp.presentation.common.helper.observer.EventObserver
import se.ixtalin.capp.presentation.common.helper.observer.SchemaAction
import se.ixtalin.capp.presentation.model.web.AddedExtraConfig
import se.ixtalin.capp.presentation.model.web.AnalyticsConfig
import se.ixtalin.capp.presentation.model.web.ApiConfig
import se.ixtalin.capp.presentation.model.web.ReloadBookingConfig
import se.ixtalin.capp.presentation.model.web.UrlConfig
import se.ixtalin.capp.presentation.model.web.UserAgentConfig
import se.ixtalin.capp.presentation.model.web.WebViewConfig
import se.ixtalin.capp.presentation.model.web.WebViewSettingsConfig
import se.ixtalin.capp.presentation.platform.web.TcWebChromeClient
import se.ixtalin.capp.presentation.platform.web.TcWebViewClient
import se.ixtalin.capp.activities.BaseActivity
import se.ixtalin.capp.presentation.viewmodel.web.LeaveDialogUiModel
import se.ixtalin.capp.presentation.viewmodel.web.WebChromeViewModel
import se.ixtalin.capp.presentation.viewmodel.web.WebViewClientViewModel
import se.ixtalin.capp.presentation.viewmodel.web.WebViewViewModel
import se.ixtalin.capp.util.Util

class WebViewActivity : BaseActivity() {

    /**
     * Kept so onPause can dismiss the dialog; it stays set after dismissal and is replaced each
     * time a new dialog is shown.
     */
    private var leaveDialog : AlertDialog? = null

    /**
     * Both clients are assigned in onCreate before the binding uses them; reading either earlier
     * throws because they are lateinit.
     */
    lateinit var webChromeClient : TcWebChromeClient
    lateinit var webViewClient : TcWebViewClient

    // Returned to the launching activity as the result on close
    private val resultIntent = Intent()

    /**
     * Created on first access by a lazy without synchronization, so it must only be read on the
     * main thread. ViewModelProviders returns the retained instance after a configuration change,
     * so the factory runs only when none exists yet. Lifecycle observers are added to this
     * activity when the lazy value is first read.
     */
    internal val chromeViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                with(TcApplication.getApp()) {
                    @Suppress("UNCHECKED_CAST")
                    return WebChromeViewModel(interactorFactory.getLocalizationUseCase(LocalizationProviderImpl(this@WebViewActivity.resources))) as T
                }
            }
        }).get(WebChromeViewModel::class.java).also { viewModel ->
            viewModel.provideLifecycleObservers().forEach(lifecycle::addObserver)
        }
    }

    /**
     * Same pattern as chromeViewModel; it must exist before webViewViewModel, whose factory reads
     * it.
     */
    internal val webViewClientViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return WebViewClientViewModel() as T
            }
        }).get(WebViewClientViewModel::class.java).also { viewModel ->
            viewModel.provideLifecycleObservers().forEach(lifecycle::addObserver)
        }
    }

    // Backs the layout binding and emits the custom schema events
    private val webViewViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Intent extras and app headers are read only when the factory runs, so a recreated
        // activity keeps the config from the first creation. Reading chromeViewModel and
        // webViewClientViewModel here forces those lazies to initialize first.
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Missing string extras become null and the redesign flag defaults to false. For
                // example, an intent built by the three-argument getIntent yields a null
                // reservation code and false.
                val newConfig = WebViewConfig(
                        settingsConfig = WebViewSettingsConfig(geolocationDatabasePath = getGeolocationPath(), userAgent = getUserAgent()),
                        urlConfig = UrlConfig(intent.getStringExtra(urlKey)),
                        analytics = AnalyticsConfig(intent.getStringExtra(screenIdKey), intent.getStringExtra(reservationCodeKey), intent.getBooleanExtra(isRedesignKey, false)),
                        apiConfig = ApiConfig(apiHeaders = with(TcApplication.getApp()) { api.defaultHeaders }))

                @Suppress("UNCHECKED_CAST")
                return WebViewViewModel(
                        config = newConfig,
                        dateProvider = CurrentDateProvider(),
                        chromeClientViewModel = chromeViewModel,
                        webClientViewModel = webViewClientViewModel,
                        localizations = LocalizationProviderImpl(resources),
                        interactorFactory = with(TcApplication.getApp()) {
                            interactorFactory
                        },
                        analytics = with(TcApplication.getApp()) {
                            analyticsWrapper
                        }) as T
            }
        }).get(WebViewViewModel::class.java).also { viewModel ->
            viewModel.provideLifecycleObservers().forEach(lifecycle::addObserver)
        }
    }


    companion object {
        /**
         * Public keys under which the caller finds the extras placed in the result intent.
         */
        const val webAddedExtraConfigKey = "se.ixtalin.web_added_extra"
        const val webReloadBookingConfigKey = "se.ixtalin.web_reload_booking"
        /**
         * Keys for the launch extras that getIntent writes and the webViewViewModel factory reads.
         */
        private const val urlKey = "urlConfig"
        private const val screenIdKey = "screen_id"
        private const val reservationCodeKey = "reservation_code"
        private const val isRedesignKey = "is_redesign"

        /**
         * Private app directory whose path becomes the geolocation database path.
         */
        private const val databasesDir = "databases"

        /**
         * Create a new intent to open this activity without a reservation code
         * @param context the context opening the activity
         * @param url the url to load in the webview
         * @param screenId the screen id for analytics
         * @return the intent to start the activity
         */
        @JvmStatic
        fun getIntent(context: Context, url: String, screenId: String): Intent {
            // Delegates with a null reservation code and the redesign flag set to false.
            return getIntent(context, url, screenId, null, false)
        }

        /**
         * Create a new intent to open this activity with a url to be opened in the webview as well as the screen id for analytics
         * @param context the context opening the activity
         * @param url the url to load in the webview
         * @param screenId the screen id for analytics
         * @param reservationCode: the booking reference related to the url
         * @param isOpeningFromRedesign: true if the web page is opened from the redesign
         * @return the intent to start the activity
         */
        @JvmStatic
        fun getIntent(context: Context, url: String, screenId: String, reservationCode: String?, isOpeningFromRedesign: Boolean): Intent {
            return Intent(context, WebViewActivity::class.java).apply {
                putExtra(urlKey, url)
                putExtra(screenIdKey, screenId)
                putExtra(isRedesignKey, isOpeningFromRedesign)
                // The extra is left out when the code is null, so getStringExtra later returns
                // null for it.
                if (reservationCode != null) putExtra(reservationCodeKey, reservationCode)
            }
        }
    }

    override fun shouldShowRequestPermissionRationale(permission: String): Boolean {
        // A rationale is never shown
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clients are built before the binding so the layout receives non-null instances. Building
        // them reads the lazy view models, which initializes them here.
        webViewClient = TcWebViewClient(webViewClientViewModel)
        webChromeClient = TcWebChromeClient(this, chromeViewModel)

        DataBindingUtil.setContentView<TcActivityWebviewBinding>(this, R.layout.tc_activity_webview).also {
            it.lifecycleOwner = this
            it.viewModel = webViewViewModel
            it.webViewClient = webViewClient
            it.webChromeClient = webChromeClient
        }

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        // Schema events from the page view model are routed to onCustomSchemaEvent while this
        // activity is the lifecycle owner.
        webViewViewModel.schemaEvents.observe(this, EventObserver{ action ->
            onCustomSchemaEvent(action)
        })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Forwarded without calling super; it relies on onCreate having already assigned
        // webChromeClient.
        webChromeClient.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    internal fun getGeolocationPath() : String {
        // getDir creates the private directory if it is missing and returns its path.
        return this.getDir(databasesDir, Context.MODE_PRIVATE).path
    }

    internal fun getUserAgent() : UserAgentConfig {
        // Fixed values that reach the page view model through WebViewSettingsConfig.
        return UserAgentConfig("CAPP", "ixtaLinUK", "Android", "4.87.0")
    }

    override fun onPause() {
        super.onPause()
        // Dismissed so the dialog does not outlive the paused screen; the user must trigger
        // leaving again to see it.
        leaveDialog?.dismiss()
    }

    override fun onBackPressed() {
        // The view model decides from this history snapshot whether a web back step is allowed.
        // Only when it refuses does the activity consider leaving.
        val history = findViewById<WebView>(R.id.webview).copyBackForwardList()
        if (webViewViewModel.canGoBack(history)) {
            findViewById<WebView>(R.id.webview).goBack()
        } else {
            // When a leave warning exists, the dialog takes over and the default back handling,
            // which closes the activity, is skipped.
            if (!checkForLeaveDialog()) super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            android.R.id.home -> {
                // The toolbar up button skips web history entirely but still honors the leave
                // warning before finishing.
                if (!checkForLeaveDialog()) finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Returns true when the view model supplies a warning and the dialog was shown, telling the
     * caller not to close. Returns false when there is no warning.
     */
    private fun checkForLeaveDialog() : Boolean {
        webViewViewModel.getLeaveWarning()?.let {
            showLeaveDialog(it)
            return true
        }
        return false
    }

    /**
     * Only the positive button finishes the activity. The negative button and cancelling just
     * dismiss the dialog, leaving the user on the page.
     */
    private fun showLeaveDialog(dialog: LeaveDialogUiModel) {
        leaveDialog =
                AlertDialog.Builder(this)
                        .setTitle(dialog.title)
                        .setMessage(dialog.text)
                        .setPositiveButton(dialog.positiveButton, object : DialogInterface.OnClickListener {
                            override fun onClick(di: DialogInterface, i: Int) {
                                finish()
                            }
                        })
                        .setNegativeButton(dialog.negativeButton, null)
                        .setCancelable(true)
                        .show()
    }

    /*
     * Region - Custom URL Handling
     */

    private fun onCustomSchemaEvent(action: SchemaAction) {
        // Each action maps to exactly one handler. The when is used as a statement, so an action
        // type with no branch would be ignored.
        when (action) {
            is SchemaAction.MailToAction -> {
                openMail(action.uri)
            }
            is SchemaAction.TelephoneAction -> {
                openTelephone(action.uri)
            }
            is SchemaAction.SMSAction -> {
                openSMS(action.uri)
            }
            is SchemaAction.OpenPdf -> {
                openPdf(action.uri)
            }
            is SchemaAction.RefreshAuth -> {
                refreshAuth()
            }
            is SchemaAction.CloseAction -> {
                closeWebView(RESULT_OK)
            }
            is SchemaAction.LogAnalytics -> {
                logProvidedAnalyticsObject(action.serializedObject)
            }
            is SchemaAction.ReloadBooking -> {
                reloadBooking(action.bookingUrl)
            }
            is SchemaAction.AddedExtra -> {
                setAddedExtraOnResult(action.messageKey, action.buttonKey, action.immediatePayment)
            }
        }
    }

    /**
     * Uses ACTION_SENDTO for the mail uri and returns without starting anything when
     * Util.isIntentSafe rejects the intent.
     */
    private fun openMail(uri: Uri) {
        val gotoIntent = Intent(Intent.ACTION_SENDTO, uri)
        if (!Util.isIntentSafe(this, gotoIntent)) return
        startActivity(gotoIntent)
    }

    private fun openTelephone(uri: Uri) {
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
        val gotoIntent = Intent(Intent.ACTION_DIAL, uri)
        if (!Util.isIntentSafe(this, gotoIntent)) return
        startActivity(gotoIntent)
    }

    private fun openSMS(uri: Uri) {
        // Uses the generic view action for the SMS uri, guarded the same way as the other
        // handlers.
        val gotoIntent = Intent(Intent.ACTION_VIEW, uri)
        if (!Util.isIntentSafe(this, gotoIntent)) return
        startActivity(gotoIntent)
    }

    private fun openPdf(uri: Uri) {
        // Hands the PDF uri to whatever app can view it; nothing happens if Util.isIntentSafe
        // rejects the intent.
        val gotoIntent = Intent(Intent.ACTION_VIEW, uri)
        if (!Util.isIntentSafe(this, gotoIntent)) return
        startActivity(gotoIntent)
    }

    private fun refreshAuth() {
        // Intentionally does nothing
    }

    /**
     * The only place that calls setResult, so extras gathered by reloadBooking and
     * setAddedExtraOnResult reach the caller only through here. The close action passes RESULT_OK.
     */
    private fun closeWebView(resultCode: Int) {
        setResult(resultCode, resultIntent)
        finish()
    }

    private fun logProvidedAnalyticsObject(serializedObject: String) {
        // Parsing and logging of the serialized object are left to the page view model.
        webViewViewModel.logProvidedAnalyticsObject(serializedObject)
    }

    private fun reloadBooking(url: String) {
        // A later reload event overwrites the earlier url under the same key. Nothing is sent
        // until closeWebView runs.
        resultIntent.putExtra(webReloadBookingConfigKey, ReloadBookingConfig(url))
    }

    private fun setAddedExtraOnResult(messageKey: String, buttonKey: String?, immediatePayment: Boolean) {
        // A later AddedExtra event replaces the previous config under the same key, carrying the
        // nullable button key as given.
        resultIntent.putExtra(webAddedExtraConfigKey, AddedExtraConfig(messageKey, buttonKey, immediatePayment))
    }
    /*
     * endregion
     */
}
