/*
 * Creates and caches Api objects keyed by their resolved root URL, so every Api it returns shares
 * one header provider, one auth-token provider and one Volley queue that sends through OkHttpStack
 * with the given cookie jar. Error-message keys and the logging flag are stored here and pushed to
 * existing and later-created Api objects alike. The manager registers itself as each new Api's
 * refresh-failure listener and relays that event to its own listeners.
 */
package se.ixtalin.capi;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.CookieJar;

import se.ixtalin.capi.volley.VolleyAuthTokenProvider;
import se.ixtalin.capi.volley.header.VolleyHttpHeaderProvider;

/**
 *
 * API Manager class is used to create Api instances that all share the same
 * HTTP Header provider and RequestQueue.
 */
public class ApiManager implements Api.AuthTokenRefreshFailListener {

    public static final String KEY_USER_AGENT = "User-Agent";
    private final VolleyHttpHeaderProvider mHeaderProvider;
    private final VolleyAuthTokenProvider mAuthTokenProvider;
    /**
     * Cache of Api objects by the string from UrlHelper.getRootUrl; an entry is added once and
     * never removed.
     */
    private Map<String, Api> mApis = new HashMap<>();
    private List<Api.AuthTokenRefreshFailListener> mAuthTokenRefreshFailListeners;
    private RequestQueue mRequestQueue;
    /**
     * Kept so that Api objects created after setStandardErrorMessageKeys get the same keys; null
     * until that method is called.
     */
    private String mTimeoutErrorMessageKey;
    private String mNoConnectionErrorMessageKey;
    private String mGeneralErrorMessageKey;
    private boolean mLoggingEnabled;


    public ApiManager(Context context, VolleyHttpHeaderProvider headerProvider, VolleyAuthTokenProvider authTokenProvider, CookieJar cookieJar) {
        mHeaderProvider = headerProvider;
        mAuthTokenProvider = authTokenProvider;
        mAuthTokenRefreshFailListeners = new ArrayList<>();
        // One queue for all Api objects, so they share the OkHttpStack and its cookie jar.
        mRequestQueue = Volley.newRequestQueue(context, new OkHttpStack(cookieJar));
    }

    public void setStandardErrorMessageKeys(String timeoutErrorMessageKey, String noConnectionErrorMessageKey, String generalErrorMessageKey) {
        mTimeoutErrorMessageKey = timeoutErrorMessageKey;
        mNoConnectionErrorMessageKey = noConnectionErrorMessageKey;
        mGeneralErrorMessageKey = generalErrorMessageKey;

        for (Api api : mApis.values()) {
            api.setStandardErrorMessageKeys(mTimeoutErrorMessageKey, mNoConnectionErrorMessageKey, mGeneralErrorMessageKey);
        }
    }

    public void setLoggingEnabled(boolean enabled) {
        mLoggingEnabled = enabled;

        for (Api api : mApis.values()) {
            api.setIsLoggingEnabled(mLoggingEnabled);
        }
    }

    public void addAuthTokenRefreshFailListener(Api.AuthTokenRefreshFailListener listener) {
        mAuthTokenRefreshFailListeners.add(listener);
    }

    /**
     * With no root URL, UrlHelper resolves the root from the base URL alone, so the cache key is
     * the base URL as re-parsed by Uri.
     */
    public Api getApiInstance(String baseUrl) {
        return getApiInstance(baseUrl, null);
    }

    public Api getApiInstance(String baseUrl, String rootUrl) {
        if (baseUrl == null) {
            return null;
        }

        UrlHelper urlHelper = new UrlHelper(baseUrl, rootUrl);
        String rootUrlString = urlHelper.getRootUrl();
        // A later call with a different base URL but the same root URL returns the first Api,
        // which keeps the first base URL.
        Api api = mApis.get(rootUrlString);
        if (api != null) {
            return api;
        }

        api = new Api(baseUrl, rootUrl, mHeaderProvider, mAuthTokenProvider, mRequestQueue);
        api.setStandardErrorMessageKeys(mTimeoutErrorMessageKey, mNoConnectionErrorMessageKey, mGeneralErrorMessageKey);
        api.setIsLoggingEnabled(mLoggingEnabled);
        api.setRefreshAuthTokenListener(this);
        mApis.put(rootUrlString, api);
        return api;
    }

    @Override
    public void onRefreshTokenFail() {
        for (Api.AuthTokenRefreshFailListener listener : mAuthTokenRefreshFailListeners) {
            listener.onRefreshTokenFail();
        }
    }
}
