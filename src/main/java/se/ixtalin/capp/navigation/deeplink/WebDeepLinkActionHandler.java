/*
 * Handles web links whose url query parameter holds an http or https target, opening it in the
 * in-app web view with optional analytics and booking values, and builds such links. The route is
 * offered only while the delegate reports the device online.
 */
package se.ixtalin.capp.navigation.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;

import java.util.regex.Pattern;

import se.ixtalin.capp.R;
import se.ixtalin.capp.activities.WebViewActivity;
import se.ixtalin.capp.interfaces.OfflineStateDelegate;

public class WebDeepLinkActionHandler extends DeepLinkActionHandler {

    /**
     * Optional leading and trailing slash; the target address comes from the query, not the path.
     */
    private static final String WEB_PATH_REGEX = "^[/]?modal\\/web[/]?$";
    private static final String TEMPLATED_WEB_URI = "/modal/web";
    private static final String QUERY_PARAM_URL = "url";
    protected static final String QUERY_PARAM_ANALYTICS_SCREEN_ID = "analyticsScreenId";
    protected static final String QUERY_PARAM_ANALYTICS_CONTENT_TYPE = "analyticsContentType";
    protected static final String QUERY_PARAM_BOOKING_NUMBER = "bookingReference";

    /**
     * Only connectivity is needed, so the delegate is kept under its OfflineStateDelegate type.
     */
    private OfflineStateDelegate mOfflineStateDelegate;

    public WebDeepLinkActionHandler(@NonNull WebDeepLinkActionDelegate delegate) {
        this.mOfflineStateDelegate = delegate;
    }

    @Override
    public Intent findRoute(Context context, @NonNull Uri uri) {
        if (TextUtils.isEmpty(uri.getPath())) {
            return null;
        }
        // A missing url parameter or an offline device returns null before anything is parsed.
        if (Pattern.compile(WEB_PATH_REGEX).matcher(uri.getPath()).matches()
                && uri.getQueryParameter(QUERY_PARAM_URL) != null
                && mOfflineStateDelegate.isOnline()) {

            Uri url = Uri.parse(uri.getQueryParameter(QUERY_PARAM_URL));

            if (URLUtil.isHttpUrl(url.toString()) || URLUtil.isHttpsUrl(url.toString())) {
                String analyticsScreenId = uri.getQueryParameter(QUERY_PARAM_ANALYTICS_SCREEN_ID);

                // With no analyticsScreenId in the query, the push web view screen name from
                // resources is used instead. Content type and booking reference simply stay null
                // when absent.
                if (analyticsScreenId == null) {
                    analyticsScreenId = context.getString(R.string.tc_screen_push_webview);
                }

                String analyticsContentType = uri.getQueryParameter(QUERY_PARAM_ANALYTICS_CONTENT_TYPE);

                return performAction(context, url.toString(), analyticsScreenId, analyticsContentType,
                        uri.getQueryParameter(QUERY_PARAM_BOOKING_NUMBER));
            }
        }

        return null;
    }

    private Intent performAction(Context context, String uri, String analyticsScreenId, String analyticsContentType, String bookingNumber) {
        Intent intent = new WebViewActivity.IntentBuilder(uri)
                .analyticsScreenId(analyticsScreenId)
                .contentType(analyticsContentType)
                .bookingNumber(bookingNumber)
                .build(context);

        intent.putExtra(DeepLinkManager.ARG_START_WITH_PARENTS, true);

        return intent;
    }

    /**
     * Inverse of findRoute. The target is stored as the url query value, percent-encoded by the
     * builder, and each optional value is appended only when non-empty; an empty uri returns null.
     * No scheme check happens here, so only links built from http or https targets will route.
     */
    public static Uri getWebUri(String uri,
                                String analyticsScreenId,
                                String analyticsContentType,
                                String bookingNumber) {

        if (TextUtils.isEmpty(uri)) {
            return null;
        }

        Uri.Builder builder = Uri.parse(TEMPLATED_WEB_URI)
                .buildUpon()
                .appendQueryParameter(QUERY_PARAM_URL, uri);

        if (!TextUtils.isEmpty(analyticsScreenId)) {
            builder = builder.appendQueryParameter(QUERY_PARAM_ANALYTICS_SCREEN_ID, analyticsScreenId);
        }

        if (!TextUtils.isEmpty(analyticsContentType)) {
            builder = builder.appendQueryParameter(QUERY_PARAM_ANALYTICS_CONTENT_TYPE, analyticsContentType);
        }

        if (!TextUtils.isEmpty(bookingNumber)) {
            builder = builder.appendQueryParameter(QUERY_PARAM_BOOKING_NUMBER, bookingNumber);
        }

        return builder.build();
    }

    /**
     * Marker type: the web handler needs nothing beyond connectivity.
     */
    public interface WebDeepLinkActionDelegate extends OfflineStateDelegate {
    }
}
