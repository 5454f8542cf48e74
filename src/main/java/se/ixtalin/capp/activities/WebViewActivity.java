/*
 * Hosts a WebView that shows the URL passed as intent data, optionally routed through a redirect
 * link from the features manager, and opens and closes with slide transitions. Loading waits until
 * the application's persisted data has loaded. Only then is the analytics event logged, the
 * permissions helper and features manager assigned, and the page requested through the custom web
 * view client. While in the foreground the activity registers itself for the close, mailto, tel
 * and sms custom schemes and handles them in performAction. Back navigation walks page history
 * unless the previous page is the redirect, and a user close may first ask for confirmation after
 * a configured time.
 */
package se.ixtalin.capp.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.webkit.CookieManager;
import android.webkit.WebBackForwardList;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;

import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.dialogs.AbstractDialogInterface;
import se.ixtalin.capp.features.FeaturesManager;
import se.ixtalin.capp.helpers.PermissionsHelper;
import se.ixtalin.capp.helpers.persistence.LoadPersistedDataHelper;
import se.ixtalin.capp.interfaces.CustomSchemeActionInterface;
import se.ixtalin.capp.web.TcWebChromeClient;
import se.ixtalin.capp.web.TcWebViewClient;
import se.ixtalin.capp.web.scheme.CustomSchemeAction;
import se.ixtalin.capp.web.scheme.CustomSchemeManager;

public class WebViewActivity extends FragmentActivity implements CustomSchemeActionInterface,
        TcWebChromeClient.TcWebChromeClientDelegate
{
    private static final String ANALYTICS_SCREEN_ID = "analytics_screen_id";
    private static final String ANALYTICS_CONTENT_TYPE = "analytics_content_type";
    private static final String ANALYTICS_BOOKING_NUMBER = "analytics_booking_number";

    private TcWebChromeClient mTcWebChromeClient;
    protected ProgressBar mProgressBar;
    protected TcWebViewClient mTcWebViewClient;
    private WebView mWebView;
    /**
     * Query parameter name under which the real target URL is appended to the redirect link.
     */
    private static final String REDIRECT_TARGET_URL_PARAMETER = "to";

    /**
     * Null until persisted data has loaded, so the permission callbacks below check it before use.
     */
    PermissionsHelper mPermissionsHelper;
    /**
     * Wall-clock milliseconds taken in onCreate; showLeaveWarning measures time on screen from
     * this value.
     */
    private long activityStartedTimestamp;
    /**
     * Stays null until persisted data finishes loading, so getRedirectUrl returns null before
     * then.
     */
    private FeaturesManager featuresManager;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tc_activity_web);
        setupToolbar(R.drawable.ic_close);
        setTitle("");

        activityStartedTimestamp = System.currentTimeMillis();

        // The target page is read here but loaded only once persisted data is ready.
        final Uri uri = getIntent().getData();

        mProgressBar = (ProgressBar) findViewById(R.id.progress);
        mProgressBar.setMax(100);
        mWebView = (WebView) findViewById(uk.ixtalin.capp.R.id.webview);
        // Third-party cookie control exists only from API 21; earlier versions skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
        }
        // Created before the chrome client because that client is built with it, and after the
        // progress bar lookup because initWebViewClient passes mProgressBar on.
        mTcWebViewClient = initWebViewClient();
        mWebView.setWebViewClient(mTcWebViewClient);

        //load settings
        setupSettings();

        mTcWebChromeClient = new TcWebChromeClient(this, mTcWebViewClient);
        mWebView.setWebChromeClient(mTcWebChromeClient);

        final TcApplication app = TcApplication.getApp();
        // Everything that depends on persisted data runs in this callback, including the first
        // page load; until it completes the web view stays empty.
        app.loadAllPersistedData(new LoadPersistedDataHelper.OnLoadPersistedDataListener()
        {
            @Override
            public void onCompleted()
            {
                logWebViewScreenIdFromIntent(getIntent());
                mPermissionsHelper = new PermissionsHelper(app.getLocalizationManager());
                registerCustomSchemeActions();
                featuresManager = app.getFeaturesManager();
                mProgressBar.setProgress(0);
                // Example: with redirect link R and target U, the request goes to R with query
                // parameter to=U, encoded by the Uri builder, and carries the API's default
                // headers. Without a redirect link, U loads directly without those headers.
                if (!TextUtils.isEmpty(getRedirectUrl())) {
                    Uri redirectUri = Uri.parse(getRedirectUrl()).buildUpon()
                            .appendQueryParameter(REDIRECT_TARGET_URL_PARAMETER, uri.toString())
                            .build();
                    mTcWebViewClient.shouldOverrideUrlLoading(mWebView, redirectUri.toString(),
                            app.getApi().getDefaultHeaders());
                } else {
                    mTcWebViewClient.shouldOverrideUrlLoading(mWebView, uri.toString());
                }
            }
        }, null);
        // The up arrow shown here ends up in onOptionsItemSelected, which closes the view.
        ActionBar ab = getSupportActionBar();
        if (ab != null)
        {
            ab.show();
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    // Allows for override in subclasses
    protected TcWebViewClient initWebViewClient()
    {
        // The default client sets the activity title to the page title each time a page finishes,
        // after the parent's own handling.
        return new TcWebViewClient(TcApplication.getApp().getCustomSchemeManager(), mProgressBar)
        {
            @Override
            public void onPageFinished(WebView view, String url)
            {
                super.onPageFinished(view, url);
                setTitle(view.getTitle());
            }
        };
    }

    private void setupSettings()
    {
        // Enables JavaScript, geolocation, pinch zoom without on-screen controls, DOM storage and
        // databases, and extends the user agent.
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
        {
            // Before API 24 geolocation needs an explicit database path, so a private app
            // directory named databases is used.
            webSettings.setGeolocationDatabasePath(getDir("databases", Context.MODE_PRIVATE).getPath());
        }
        // The platform user agent stays first and a bracketed app tag follows it.
        webSettings.setUserAgentString(String.format("%s [%s;%s;%s/%s]",
                webSettings.getUserAgentString(), "CAPP", "exampleBrandUK", "Android", "4.87.0"));
    }

    /**
     * Registers this activity in the application-wide custom scheme manager as the handler for
     * these four scheme names.
     */
    private void registerCustomSchemeActions()
    {
        TcApplication.getApp().getCustomSchemeManager().registerCustomSchemeAction
                ("close", this);
        TcApplication.getApp().getCustomSchemeManager().registerCustomSchemeAction
                ("mailto", this);
        TcApplication.getApp().getCustomSchemeManager().registerCustomSchemeAction
                ("tel", this);
        TcApplication.getApp().getCustomSchemeManager().registerCustomSchemeAction
                ("sms", this);
    }

    /**
     * Removes the same four names. It is called from onPause, so a paused activity is no longer
     * the registered handler.
     */
    private void unregisterCustomSchemeActions()
    {
        TcApplication.getApp().getCustomSchemeManager().unregisterCustomSchemeAction
                ("close");
        TcApplication.getApp().getCustomSchemeManager().unregisterCustomSchemeAction
                ("mailto");
        TcApplication.getApp().getCustomSchemeManager().unregisterCustomSchemeAction
                ("tel");
        TcApplication.getApp().getCustomSchemeManager().unregisterCustomSchemeAction
                ("sms");
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        registerCustomSchemeActions();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        unregisterCustomSchemeActions();
    }

    @Override
    public void onBackPressed() {
        // Goes back in page history when allowed; otherwise closes, which may show the leave
        // warning.
        if (mWebView != null && canGoBack()) {
            mWebView.goBack();
        } else {
            closeWebView();
        }
    }

    private boolean canGoBack() {
        // The short-circuit matters because isPreviousUrlApiRedirect reads the entry before the
        // current one, which exists only when the web view can go back. If that entry is the
        // redirect page, back closes the activity instead of returning to it.
        return mWebView.canGoBack() && !isPreviousUrlApiRedirect(getRedirectUrl());
    }

    @Nullable
    private String getRedirectUrl() {
        // Null when features are not loaded yet or no redirect link is configured.
        return featuresManager != null
                && featuresManager.getWebViewRedirectLink() != null
                ? featuresManager.getWebViewRedirectLink().href : null;
    }

    private boolean isPreviousUrlApiRedirect(@Nullable String url) {
        // A null or empty link means no redirect is in use.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        WebBackForwardList history = mWebView.copyBackForwardList();
        String previousUrl = history.getItemAtIndex(history.getCurrentIndex() - 1).getUrl();
        // This is a substring match, so a previous URL that carries extra query parameters such as
        // to=... still counts as the redirect.
        return previousUrl.contains(url);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        overridePendingTransition(R.anim.tc_slide_in_from_right, R.anim.tc_fade_and_zoom_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                closeWebView();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void finish()
    {
        if (mWebView != null)
        {
            mWebView.stopLoading();
        }
        super.finish();
        // The exit animation is set after super.finish so that it applies to this activity's
        // closing transition.
        overridePendingTransition(R.anim.tc_fade_and_zoom_in, R.anim.tc_slide_out_to_right);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results that arrive before persisted data has loaded have no helper and are dropped.
        if (mPermissionsHelper != null) {
            mPermissionsHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(@NonNull String permission) {
        return false;
    }

    @Override
    public void requestGeoLocation(PermissionsHelper.OnPermissionGrantedCallback callbackGranted,
                                   PermissionsHelper.OnPermissionDeniedCallback callbackDenied) {
        // Until the helper exists, geolocation requests are ignored and neither callback runs.
        if (mPermissionsHelper != null) {
            mPermissionsHelper.checkLocationPermission(this, callbackGranted, callbackDenied);
        }
    }

    private void closeWebView()
    {
        closeWebView(null);
    }

    private boolean showLeaveWarning() {
        FeaturesManager featuresManager = TcApplication.getApp().getFeaturesManager();
        // Seconds on screen, truncated: 45,900 ms gives 45. With a threshold of 30 the warning
        // applies; at exactly 30 it does not, because the test is strictly greater.
        long duration = (System.currentTimeMillis() - activityStartedTimestamp) / 1000;
        return featuresManager.showLeaveWebviewWarning() && duration > featuresManager.getLeaveWebviewWarningSecondsThreshold();
    }

    private void closeWebView(@Nullable String schemeAction)
    {
        // Only user-initiated closes, with a null action, may warn; the close scheme finishes at
        // once.
        if (schemeAction == null && showLeaveWarning())
        {
            showCloseAlert(schemeAction);
        }
        else
        {
            finishWithResult(schemeAction);
        }
    }

    private void showCloseAlert(@Nullable final String schemeAction) {
        getAlertDialogFactory().createAlertDialog(this,
                R.string.tc_localized_webview_alert_close_title,
                R.string.tc_localized_webview_alert_close_body,
                R.string.tc_localized_webview_alert_ok,
                R.string.tc_localized_webview_alert_cancel,
                false,
                new AbstractDialogInterface() {
                    @Override
                    public void onPositive() {
                        // On this path schemeAction is always null, so confirming finishes without
                        // setting a result.
                        finishWithResult(schemeAction);
                    }
                }).show();
    }

    private void finishWithResult(@Nullable String schemeAction)
    {
        Intent intent = new Intent();
        // Only a scheme-triggered close reports RESULT_OK, with the action name under
        // args_scheme_action. Other closes leave the result unset, which Android delivers as
        // RESULT_CANCELED.
        if (schemeAction != null)
        {
            intent.putExtra("args_scheme_action", schemeAction);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public void performAction(CustomSchemeAction action, CustomSchemeManager.OnCustomActionCompleted onCustomActionCompleted)
    {
        // Dispatches on the action name of the matched pattern; names other than these four do
        // nothing.
        String actionName = action.getPattern().getAction();
        if ("close".equals(actionName))
        {
            closeWebView(actionName);
        }
        else if ("mailto".equals(actionName))
        {
            // ACTION_SENDTO with the link's URI opens an email composer.
            Intent intent = new Intent(Intent.ACTION_SENDTO, action.getUri());
            startActivity(intent);
        }
        else if ("tel".equals(actionName))
        {
            // ACTION_DIAL fills in the dialer with the number but does not place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, action.getUri());
            startActivity(intent);
        }
        else if ("sms".equals(actionName))
        {
            Intent intent = new Intent(Intent.ACTION_VIEW, action.getUri());
            startActivity(intent);
        }
    }

    private void logWebViewScreenIdFromIntent(Intent intent) {
        if (intent != null) {
            // These extras come from IntentBuilder. Logging happens only when a screen id was
            // supplied, and a booking number is resolved to its model through the booking manager;
            // without one the model is null.
            String screenId = intent.getStringExtra(ANALYTICS_SCREEN_ID);
            String contentType = intent.getStringExtra(ANALYTICS_CONTENT_TYPE);
            String bookingNumber = intent.getStringExtra(ANALYTICS_BOOKING_NUMBER);
            if (screenId != null) {
                BookingModel bookingModel = bookingNumber == null ? null :
                        TcApplication.getApp().getBookingManager()
                                .getBookingModel(bookingNumber);
                logWebViewScreenId(screenId, contentType, bookingModel);
            }
        }
    }

    private void logWebViewScreenId(String screenId, @Nullable String contentType, @Nullable BookingModel bookingModel) {
        getAnalytics().logWebView(screenId, contentType, bookingModel);
    }

    /**
     * Collects the URL and optional analytics values. build stores each non-null value under the
     * keys that onCreate reads and sets the URL as the intent data.
     */
    public static class IntentBuilder {
        private String mUrl;
        private String mAnalyticsScreenId;
        private String mContentType;
        protected String mBookingNumber;

        public IntentBuilder(String url) {
            mUrl = url;
        }
        public IntentBuilder analyticsScreenId(String screenId) {
            mAnalyticsScreenId = screenId;
            return this;
        }
        public IntentBuilder contentType(String contentType) {
            mContentType = contentType;
            return this;
        }
        public IntentBuilder bookingNumber(String bookingNumber) {
            mBookingNumber = bookingNumber;
            return this;
        }
        public Intent build(Context context) {
            return setupIntent(new Intent(context, WebViewActivity.class), this);
        }

        /**
         * Fills whatever intent it is given, so a subclass can supply an intent for another
         * activity and reuse the same extras.
         */
        protected Intent setupIntent(Intent intent, IntentBuilder builder) {
            if (builder.mAnalyticsScreenId != null) {
                intent.putExtra(ANALYTICS_SCREEN_ID, builder.mAnalyticsScreenId);
            }
            if (builder.mContentType != null) {
                intent.putExtra(ANALYTICS_CONTENT_TYPE, builder.mContentType);
            }
            if (builder.mBookingNumber != null) {
                intent.putExtra(ANALYTICS_BOOKING_NUMBER, builder.mBookingNumber);
            }
            // onCreate reads this back through getIntent().getData().
            intent.setData(Uri.parse(builder.mUrl));
            return intent;
        }
    }
}
