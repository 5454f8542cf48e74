/*
 * Data binding adapters that configure a WebView from layout attributes. One copies a settings
 * config into the WebSettings and user agent and installs page and chrome clients. The other loads
 * the URL or redirect carried by an event. Both are static and run from generated binding code
 * whenever the bound values change.
 */
package se.ixtalin.capp.adapters.databinding;

import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.BindingAdapter;

import se.ixtalin.capp.presentation.common.helper.observer.Event;
import se.ixtalin.capp.presentation.common.helper.observer.WebViewAction;
import se.ixtalin.capp.presentation.model.web.WebViewSettingsConfig;

public class WebViewBindingAdapter {

    /**
     * With requireAll false, the adapter runs when any of the three attributes is set. Absent ones
     * arrive as null and are skipped, so a layout may set only the clients or only the config.
     */
    @BindingAdapter(value = {"settingsConfig", "webViewClient", "webChromeClient"}, requireAll = false)
    public static void setWebViewSettings(WebView webView, WebViewSettingsConfig settingsConfig,
                                          WebViewClient webViewClient, WebChromeClient webChromeClient) {
        final WebSettings settings = webView.getSettings();
        if (settings != null && settingsConfig != null) {
            settings.setJavaScriptEnabled(settingsConfig.getJavascriptEnabled());
            settings.setSupportZoom(settingsConfig.getSupportZoom());
            settings.setBuiltInZoomControls(settingsConfig.getBuiltInZoomControls());
            settings.setDisplayZoomControls(settingsConfig.getDisplayZoomControls());
            settings.setDomStorageEnabled(settingsConfig.getDomStorage());
            settings.setDatabaseEnabled(settingsConfig.getDatabaseEnabled());
            settings.setGeolocationEnabled(settingsConfig.getGeolocationEnabled());
            // From Android N on, this setting has no effect, so it is passed only on older
            // versions.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                settings.setGeolocationDatabasePath(settingsConfig.getGeolocationDatabasePath());
            }
            // Appends app details to the default user agent, e.g. "<platform UA>
            // [module;flavour;os/version]". Each call starts from the default string, so binding
            // again replaces the bracket rather than adding another.
            settings.setUserAgentString(String.format(
                    "%s [%s;%s;%s/%s]",
                    WebSettings.getDefaultUserAgent(webView.getContext()),
                    settingsConfig.getUserAgent().getModuleName(),
                    settingsConfig.getUserAgent().getFlavour(),
                    settingsConfig.getUserAgent().getOperatingSystem(),
                    settingsConfig.getUserAgent().getVersionName()));
        }
        // Clients are replaced only when provided, so a null leaves the client the WebView already
        // had.
        if (webViewClient != null) {
            webView.setWebViewClient(webViewClient);
        }
        if (webChromeClient != null) {
            webView.setWebChromeClient(webChromeClient);
        }
    }

    @BindingAdapter("webViewEvents")
    public static void sendWebViewEvent(WebView webView, Event<WebViewAction> webViewActionEvent) {
        if (webViewActionEvent == null) {
            return;
        }
        final WebViewAction webViewAction = webViewActionEvent.getContentIfNotHandled();
        // Any value that is neither a LoadUrl nor a Redirect, null included, fails both instanceof
        // checks and loads nothing.
        if (webViewAction instanceof WebViewAction.LoadUrl) {
            final WebViewAction.LoadUrl loadUrl = (WebViewAction.LoadUrl) webViewAction;
            webView.loadUrl(loadUrl.getUrl());
        } else if (webViewAction instanceof WebViewAction.Redirect) {
            final WebViewAction.Redirect redirect = (WebViewAction.Redirect) webViewAction;
            // A redirect is loaded with its extra request headers handed to loadUrl.
            webView.loadUrl(redirect.getRedirectWithTarget(), redirect.getRedirectHeaders());
        }
    }
}
