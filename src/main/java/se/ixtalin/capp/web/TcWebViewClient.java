package se.ixtalin.capp.web;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import java.util.HashMap;
import java.util.Map;

import se.ixtalin.capp.helpers.Pdf;
import se.ixtalin.capp.web.scheme.CustomSchemeManager;

/**
 * The type Tc web view client.
 */
public class TcWebViewClient extends WebViewClient implements TcWebChromeClient.TcWebChromeClientProgressDelegate {
    private static final String KEY_HEADER_REFERER = "Referer";
    private static final int PROGRESS_COMPLETED = 100;
    // The last highest possible phase of progress loading before redirect (probably) start
    // Always suppose that redirect is in process if progress is less than 10%
    private static final int PROGRESS_POSSIBLE_REDIRECT = 10;

    private CustomSchemeManager mCustomSchemeManager;
    private ProgressBar mProgressBar;
    // Used to monitor progress loading
    private boolean mLoadingFinished;
    private boolean mRedirect;
    // Url captured once the progress passed the redirect phase
    private String mProgressFinalUrl;
    // Holds the current referrer for redirect inside webview
    // The html referer is always set to the last loaded document or page
    private String mCurrentReferrerUrl;

    /**
     * Instantiates a new Tc web view client.
     *
     * @param schemeManager the scheme manager
     * @param progressBar   the progress bar
     */
    public TcWebViewClient(CustomSchemeManager schemeManager, ProgressBar progressBar) {
        mCustomSchemeManager = schemeManager;
        mProgressBar = progressBar;
    }

    /**
     * Delegates to the header-aware overload so the referrer header can be set for the request.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return shouldOverrideUrlLoading(view, url, null);
    }

    /**
     * Should override url loading boolean.
     *
     * @param view    the view
     * @param url     the url
     * @param headers the headers
     * @return the boolean
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url, Map<String, String> headers) {
        // A positive result means the scheme manager handled the URL, so the WebView does not load
        // it.
        if (mCustomSchemeManager != null && mCustomSchemeManager.handleUrl(url) > 0)
            return true;

        if (Pdf.isURLOfTypePDF(url)) {
            // If handing the PDF to a browser fails, the URL falls through and loads in the
            // WebView.
            if (Pdf.downloadPDFWithBrowser(view.getContext(), url))
                return true;
        }

        // Handle the rest of the url load (handled by WebView)
        setProgressLoadingNotFinishedState();
        // Returning true after loading here keeps WebView from loading the same URL a second time,
        // while this request carries the extra headers.
        view.loadUrl(url, updateDocumentReferer(url, headers));
        return true;
    }

    private Map<String, String> updateDocumentReferer(String url, Map<String, String> headers) {
        // Add the referer header to the HTTP request
        Map<String, String> hashMap = new HashMap<>();

        // Don't change anything else than referer unless you know what you are doing
        if (headers != null && !headers.isEmpty())
            hashMap.putAll(headers);

        // Overwrites any caller-supplied Referer with the previously loaded URL, then remembers
        // this one. Loading A then B sends Referer A with B; the first load sends a null value.
        hashMap.put(KEY_HEADER_REFERER, mCurrentReferrerUrl);

        // Update the current referrer that we will use the next load
        mCurrentReferrerUrl = url;

        return hashMap;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        setProgressPageFinishedState(url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        setProgressOnReceivedError();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        setProgressOnPageStartedState();
    }


    /**
     * Completes the bar when the finished URL matches the captured final URL; otherwise only when
     * no redirect has been flagged.
     */
    private void setProgressPageFinishedState(String finalUrl) {
        // Using custom progress bar render that calculates a progress by analyzing url status
        if (mProgressFinalUrl != null && mProgressFinalUrl.equals(finalUrl)) {
            mProgressBar.setProgress(PROGRESS_COMPLETED);
        }
        // If maybe was performed a redirect during opening url => url loading still in process
        //  (ignore such case for custom progress bar render, since we have analyzed the final url)
        else {
            // Indicate that loading is not finished yet,
            // but only, if we are not supposed to perform a redirection
            if (!mRedirect)
                mLoadingFinished = true;

            if (mLoadingFinished && !mRedirect) {
                // Remove progress bar
                mProgressBar.setProgress(PROGRESS_COMPLETED);
            }
        }
    }

    private void setProgressOnPageStartedState() {
        mLoadingFinished = false;
        mProgressFinalUrl = null;
    }

    private void setProgressLoadingNotFinishedState() {
        // A new load requested while the previous one is still unfinished is treated as a
        // redirect.
        if (!mLoadingFinished) {
            mRedirect = true;
        }

        mLoadingFinished = false;
    }

    private void setProgressOnReceivedError() {
        // Any resource error, including one for a subresource, sets the bar to full.
        mProgressBar.setProgress(PROGRESS_COMPLETED);
    }

    // Implementation of TcWebChromeClientProgressDelegate interface
    @Override
    public void setLoadingProgress(WebView view, int newProgress) {
        // Probably, we have got a final url (fires for ajax pages)
        if (mProgressFinalUrl == null && newProgress > PROGRESS_POSSIBLE_REDIRECT && newProgress < PROGRESS_COMPLETED) {
            // Captured once, on the first progress strictly between 10 and 100. Until then,
            // progress is shown only within 10 to 99: 5 and 100 are dropped, 10 is shown but not
            // captured, and 11 is captured and shown.
            mProgressFinalUrl = view.getUrl();
        }

        // Use progress bar and show progress only for a final url or when passed redirect phase and only then,
        // when values much likely indicate that we are in regular loading phase
        if (mProgressFinalUrl != null || (newProgress >= PROGRESS_POSSIBLE_REDIRECT && newProgress < PROGRESS_COMPLETED))
            mProgressBar.setProgress(newProgress);
    }
}
