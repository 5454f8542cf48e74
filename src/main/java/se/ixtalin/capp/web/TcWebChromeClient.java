/*
 * Routes a web page's JavaScript dialogs and geolocation requests to native UI. alert, confirm and
 * prompt open dialogs from NativeJSDialogFactory with localized button labels, and the page's
 * pending JsResult is completed from the dialog callbacks. Geolocation permission is asked through
 * the delegate, and the answer is passed back to the WebView. Each progress update goes to an
 * optional progress delegate, which TcWebViewClient implements.
 */
package se.ixtalin.capp.web;

import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import se.ixtalin.capp.R;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.dialogs.NativeJSDialogFactory;
import se.ixtalin.capp.helpers.PermissionsHelper;

/**
 * The type Tc web chrome client.
 */
public class TcWebChromeClient extends WebChromeClient {
    /**
     * onGeolocationPermissionsShowPrompt calls this without a null check, so it must be set for
     * pages that ask for location.
     */
    private TcWebChromeClientDelegate delegate;
    /**
     * Optional, because onProgressChanged checks it for null.
     */
    private TcWebChromeClientProgressDelegate progressDelegate;

    /**
     * Instantiates a new Tc web chrome client.
     *
     * @param delegate         the delegate
     * @param progressDelegate the progress delegate
     */
    public TcWebChromeClient(TcWebChromeClientDelegate delegate, TcWebChromeClientProgressDelegate progressDelegate) {
        this.delegate = delegate;
        this.progressDelegate = progressDelegate;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        // The dialog has an empty title and a single localized OK button. Returning true tells the
        // WebView this client handles the dialog, so the page waits until result.confirm runs when
        // the dialog is dismissed.
        NativeJSDialogFactory.showNativeAlert(view.getContext(), "", message, TcApplication.getApp().getLocalizationManager()
                        .getStringForKey(R.string.tc_localized_webview_alert_ok),
                new NativeJSDialogFactory.NativeAlertCallback() {
                    @Override
                    public void onDismiss() {
                        result.confirm();
                    }
                });
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {

        // OK maps to result.confirm and Cancel to result.cancel, so the page's confirm() returns
        // true or false.
        NativeJSDialogFactory.showNativeConfirm(view.getContext(), "",
                message,
                TcApplication.getApp().getLocalizationManager()
                        .getStringForKey(R.string.tc_localized_webview_alert_ok),
                TcApplication.getApp().getLocalizationManager()
                        .getStringForKey(R.string.tc_localized_webview_alert_cancel),
                new NativeJSDialogFactory.NativeConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        result.confirm();
                    }

                    @Override
                    public void onCancel() {
                        result.cancel();
                    }
                });
        return true;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final JsPromptResult result) {
        // The WebView itself is also passed in. The entered text goes to result.confirm(value),
        // and Cancel makes the page's prompt() get no value.
        NativeJSDialogFactory.showNativePrompt(view.getContext(), view, "", message, defaultValue,
                TcApplication.getApp().getLocalizationManager()
                        .getStringForKey(R.string.tc_localized_webview_alert_ok),
                TcApplication.getApp().getLocalizationManager()
                        .getStringForKey(R.string.tc_localized_webview_alert_cancel),
                new NativeJSDialogFactory.NativePromptCallback() {
                    @Override
                    public void onConfirm(String value) {
                        result.confirm(value);
                    }

                    @Override
                    public void onCancel() {
                        result.cancel();
                    }
                });
        return true;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
        // The WebView's callback gets allow true or false with retain false, so the choice is not
        // remembered and later requests from the same origin ask again.
        delegate.requestGeoLocation(
                new PermissionsHelper.OnPermissionGrantedCallback() {
                    @Override
                    public void onPermissionGranted() {
                        callback.invoke(origin, true, false);
                    }
                },
                new PermissionsHelper.OnPermissionDeniedCallback() {
                    @Override
                    public void onPermissionDenied() {
                        callback.invoke(origin, false, false);
                    }
                });
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // The superclass runs first, then the progress is forwarded if a delegate exists.
        super.onProgressChanged(view, newProgress);
        if (progressDelegate != null) {
            progressDelegate.setLoadingProgress(view, newProgress);
        }
    }

    /**
     * The interface Tc web chrome client delegate.
     */
    public interface TcWebChromeClientDelegate {
        /**
         * Request geo location.
         *
         * @param granted the granted
         * @param denied  the denied
         */
        void requestGeoLocation(PermissionsHelper.OnPermissionGrantedCallback granted, PermissionsHelper.OnPermissionDeniedCallback denied);
    }

    /**
     * The interface Tc web chrome client progress delegate.
     */
    public interface TcWebChromeClientProgressDelegate {
        /**
         * Sets loading progress.
         *
         * @param view        the view
         * @param newProgress the new progress
         */
        void setLoadingProgress(WebView view, int newProgress);
    }
}
