package se.ixtalin.capp.web;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.ProgressBar;

import java.util.Map;

import se.ixtalin.capp.web.scheme.CustomSchemeManager;

/**
 * The type Tc check in web view client.
 */
public class TcCheckInWebViewClient extends TcWebViewClient {

    private String mPreviousUrl;
    private WebViewUrlLoadedListener mUrlLoadedListener;

    /**
     * Instantiates a new Tc check in web view client.
     *
     * @param schemeManager the scheme manager
     * @param progressBar   the progress bar
     */
    public TcCheckInWebViewClient(CustomSchemeManager schemeManager, ProgressBar progressBar) {
        super(schemeManager, progressBar);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url, Map<String, String> headers) {
        // Reported before the base class runs, so URLs taken by the scheme manager or handed to a
        // browser are reported too.
        onUrlLoaded(url);
        return super.shouldOverrideUrlLoading(view, url, headers);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Both callbacks report URLs. For example, navigating to A reports A from
        // shouldOverrideUrlLoading, and the following onPageFinished(A) is skipped as a repeat.
        onUrlLoaded(url);
        super.onPageFinished(view, url);
    }

    private void onUrlLoaded(String url) {
        if (mUrlLoadedListener != null) {
            // url must be non-null here. mPreviousUrl only advances while a listener is set.
            if (!url.equals(mPreviousUrl)) {
                mPreviousUrl = url;
                mUrlLoadedListener.onWebViewRedirect(url);
            }
        }
    }

    /**
     * Sets web view redirect listener.
     *
     * @param urlLoadedListener the url loaded listener
     */
    public void setWebViewRedirectListener(WebViewUrlLoadedListener urlLoadedListener) {
        mUrlLoadedListener = urlLoadedListener;
    }

    /**
     * The interface Web view url loaded listener.
     */
    public interface WebViewUrlLoadedListener {
        /**
         * On web view redirect.
         *
         * @param url the url
         */
        void onWebViewRedirect(String url);
    }
}
