/*
 * Builds request URLs. Instances resolve relative paths against a base URL and derive a root URL
 * the same way; static helpers fill booking placeholders in a URL template and set query
 * parameters, replacing an existing value in place rather than adding a second one. Query
 * arguments given as a map are applied one at a time through setUriParameter.
 */
package se.ixtalin.capi;

import android.net.Uri;
import android.webkit.URLUtil;

import androidx.annotation.Nullable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;

import se.ixtalin.capi.util.Log;

public class UrlHelper {

    private static final String TAG = "UrlHelper";

    private static final String KEY_REPLACEMENT_BOOKING = "{bookingnumber}";
    private static final String KEY_REPLACEMENT_LAST_NAME = "{lastname}";
    private static final String KEY_REPLACEMENT_FIRST_NAME = "{firstname}";
    private static final String KEY_ARGUMENT_FORCE = "forceReload";
    private static final String TRUE = "true";

    private final String mBaseUrl;
    private final String mRootUrl;

    public UrlHelper(String baseUrl, String rootUrl) {
        mBaseUrl = baseUrl;
        mRootUrl = rootUrl;
    }

    public static String getGetBookingUrl(String url, String bookingNumber, String firstname, String lastname) {
        return getGetBookingUrl(url, bookingNumber, firstname, lastname, false);
    }

    public static String getGetBookingUrl(String url, String bookingNumber, String firstname, String lastname, boolean forceReload) {
        if (url == null) {
            return null;
        }

        // Each placeholder is replaced everywhere it appears by the form-encoded value; a null
        // value yields an empty string, and e.g. first name "a b" becomes "a+b".
        url = url.replace(KEY_REPLACEMENT_BOOKING, urlEncode(bookingNumber));
        url = url.replace(KEY_REPLACEMENT_FIRST_NAME, urlEncode(firstname));
        url = url.replace(KEY_REPLACEMENT_LAST_NAME, urlEncode(lastname));
        Uri uri = Uri.parse(url);
        // Appends forceReload=true, or overwrites an existing forceReload value.
        if (forceReload) {
            uri = setUriParameter(uri, urlEncode(KEY_ARGUMENT_FORCE), urlEncode(TRUE));
        }
        return uri.toString();
    }

    protected static String urlEncode(@Nullable String unencoded) {
        // Returns the empty string for null input and when UTF-8 encoding is reported unsupported.
        String encoded = "";
        if (unencoded != null) {
            try {
                encoded = URLEncoder.encode(unencoded, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                Log.w(TAG, e);
            }
        }
        return encoded;
    }

    public String getBaseUrl() {
        return mBaseUrl;
    }

    public String getRootUrl() {
        return getRootUri().toString();
    }

    public Uri getRootUri() {
        // The root URL is resolved like any relative path; with a null root it is just the base
        // URL re-parsed.
        return getAbsoluteUriFromRelativeUrl(mRootUrl, null);
    }

    public String getAbsoluteUrl(String url) {
        return getAbsoluteUrl(url, null);
    }

    public String getAbsoluteUrl(String url, Map<String, String> arguments) {
        Uri uri = getAbsoluteUri(url, arguments);
        return uri != null ? uri.toString() : null;
    }

    private Uri getAbsoluteUri(String url, Map<String, String> arguments) {
        // An http or https URL is used as given, only gaining the arguments; anything else is
        // treated as relative to the base URL.
        if (URLUtil.isNetworkUrl(url)) {
            return setUriParameters(Uri.parse(url), arguments);
        }
        return getAbsoluteUriFromRelativeUrl(url, arguments);
    }

    private Uri getAbsoluteUriFromRelativeUrl(String url, Map<String, String> arguments) {
        String baseUrl = getBaseUrl();
        Uri.Builder uriBuilder = Uri.parse(baseUrl).buildUpon();

        if (url != null) {
            Uri relativeUri = Uri.parse(url);

            // A leading slash replaces the base path, e.g. base path /api with "/items" gives
            // /items, while "items" is appended to give /api/items; a lone "/" appends an empty
            // segment.
            boolean shouldRemoveDuplicateSlash = url.startsWith("/");
            if (shouldRemoveDuplicateSlash && url.length() > 1) {
                uriBuilder.encodedPath(relativeUri.getEncodedPath());
            } else if (shouldRemoveDuplicateSlash) {
                uriBuilder.appendEncodedPath("");
            } else {
                uriBuilder.appendEncodedPath(relativeUri.getEncodedPath());
            }

            // The base URL's query and fragment are replaced by those of url, and cleared when url
            // has none.
            uriBuilder.encodedQuery(relativeUri.getEncodedQuery());
            uriBuilder.encodedFragment(relativeUri.getEncodedFragment());
        }
        return setUriParameters(uriBuilder.build(), arguments);
    }

    private static Uri setUriParameters(Uri uri, Map<String, String> parameters) {
        if (uri == null || parameters == null || parameters.isEmpty()) {
            return uri;
        }

        for (Map.Entry<String, String> parameter : parameters.entrySet()) {
            uri = setUriParameter(uri, parameter.getKey(), parameter.getValue());
        }

        return uri;
    }

    public static Uri setUriParameter(Uri uri, String key, String value) {
        Set<String> queryParameterNames = uri.getQueryParameterNames();

        // A new key is simply appended to the end of the query.
        if (!queryParameterNames.contains(key)) {
            return uri.buildUpon().appendQueryParameter(key, value).build();
        }

        // For an existing key the query is rebuilt in the original name order with that key's
        // value swapped; any name that appeared more than once keeps only its first value.
        Uri.Builder builder = uri.buildUpon().clearQuery();

        for (String parameterName : queryParameterNames) {
            String parameterValue = parameterName.equals(key) ? value : uri.getQueryParameter(parameterName);
            builder.appendQueryParameter(parameterName, parameterValue);
        }
        return builder.build();
    }
}
