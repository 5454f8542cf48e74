/*
 * Connects a WebView's page-level callbacks to the app. Load progress is copied into the view
 * model's progress value. JavaScript alert, confirm and prompt calls become AlertDialogs, and each
 * dialog settles the page's JsResult. Geolocation requests are passed to a PermissionsHelper. The
 * hosting activity must forward runtime permission results to onRequestPermissionsResult here,
 * because the same helper that made the request must receive the answer before the granted or
 * denied lambda can run.
 */
package se.ixtalin.capp.presentation.platform.web

import android.app.Activity
import android.view.LayoutInflater
import android.webkit.GeolocationPermissions
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat

import se.ixtalin.capp.R
import se.ixtalin.capp.helpers.PermissionsHelper
import se.ixtalin.capp.presentation.common.extensions.emptyString
import se.ixtalin.capp.presentation.viewmodel.web.WebChromeViewModel
import se.ixtalin.capp.widget.TcEditText

import timber.log.Timber

class TcWebChromeClient(
         private val activity: Activity,
         private val viewModel: WebChromeViewModel
) : WebChromeClient(), ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Created lazily on the first geolocation request, so it reads the view model's labels at that
     * moment. One instance serves both the permission check and the forwarded result.
     */
    private val permissionsHelper: PermissionsHelper by lazy {
        PermissionsHelper(

                viewModel.permissionRationaleTitle,
                viewModel.permissionRationaleMessage,
                viewModel.locationButtonCancel,
                viewModel.locationButtonOk)
    }



    init {
        // Sets progress to 0 when the client is created, before any onProgressChanged call
        // arrives.
        viewModel.progress.value = 0
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // WebView reports progress in the range 0 to 100.
        viewModel.progress.value = newProgress
    }


    override fun onJsAlert(view: WebView, url: String, message: String?, result: JsResult): Boolean {
        AlertDialog.Builder(view.context)
                .setTitle(emptyString())
                .setMessage(message)
                .setPositiveButton(viewModel.alertOk) { _, _ -> result.confirm() }
                .setCancelable(true)
                .setOnCancelListener { result.cancel() }
                .show()
        // Returning true tells WebView that the app shows the dialog. The page's script waits
        // until result.confirm or result.cancel runs. Here the OK button confirms, and a back
        // press or outside tap cancels through the cancel listener.
        return true
    }

    override fun onJsPrompt(view: WebView, url: String, message: String?, defaultValue: String?, result: JsPromptResult): Boolean {
        // Passes the WebView as parent only so the layout params resolve. The view is not attached
        // here; the dialog attaches it through setView.
        val promptView = LayoutInflater.from(view.context).inflate(R.layout.tc_dialog_webview_prompt, view, false)
        // A null or empty default leaves the input field as the layout defines it.
        if (!defaultValue.isNullOrEmpty()) {
            promptView.findViewById<TcEditText>(R.id.input).setText(defaultValue)
        }
        AlertDialog.Builder(view.context)
                .setTitle(emptyString())
                .setView(promptView)
                .setMessage(message)
                .setPositiveButton(viewModel.alertOk) { _, _ -> 
                    val input = promptView.findViewById<TcEditText>(R.id.input)
                    // Reads the field when OK is clicked, so the text the user typed becomes the
                    // return value of the page's prompt() call.
                    result.confirm(input.text.toString())
                }
                .setNegativeButton(viewModel.alertCancel) { _, _ -> result.cancel() }
                .setCancelable(true)
                .setOnCancelListener { result.cancel() }
                .show()
        // OK, Cancel and dismissal each settle the result, so the page's prompt never stays
        // pending.
        return true
    }

    override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean {
        AlertDialog.Builder(view.context)
                .setTitle(emptyString())
                .setMessage(message)
                .setPositiveButton(viewModel.alertOk) { _, _ -> result.confirm() }
                .setNegativeButton(viewModel.alertCancel) { _, _ -> result.cancel() }
                .setCancelable(true)
                .setOnCancelListener { result.cancel() }
                .show()
        // In the page's confirm() call, OK maps to true, while Cancel and dismissal map to false.
        return true
    }

    override fun onGeolocationPermissionsShowPrompt(
            origin: String?,
            callback: GeolocationPermissions.Callback
    ) {
        Timber.d("Geolocation request received.")
        // The third argument, retain, is false in both branches, so WebView does not remember the
        // decision and asks again on the next request from this origin.
        permissionsHelper.checkLocationPermission(activity,
                //granted
                {
                    Timber.d("Geolocation request granted.")
                    callback.invoke(origin, true, false)
                },
                //denied
                {
                    Timber.d("Geolocation request denied.")
                    callback.invoke(origin, false, false)
                }
        )
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Implementing the interface does not register this client for results, so the activity
        // must call this method itself.
        permissionsHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
