/*
 * Wraps a Volley RequestQueue to load HAL resources and to send logout, add-booking and excursion
 * requests. Each public method resolves its endpoint against UrlHelper and builds a request with
 * shared listeners that report into an Api.Callback. It then tags the request so it can be
 * cancelled as a group and enqueues it. Failures become a TcApiError carrying a status code and a
 * message key, and go first to the callback and then to the global ErrorListener. A request that
 * reports an expired token is parked in mPendingRequests. The first parked request starts a
 * refresh, and all parked requests are then resent or failed together.
 */
package se.ixtalin.capi;

import com.android.volley.Cache;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.stream.JsonReader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.ixtalin.capi.halligan.TcResource;
import se.ixtalin.capi.models.BookExcursionResponseModel;
import se.ixtalin.capi.models.BookingsPageModel;
import se.ixtalin.capi.models.ImageResponseModel;
import se.ixtalin.capi.models.LogoutResponseModel;
import se.ixtalin.capi.models.MessagesModel;
import se.ixtalin.capi.models.PromotionsModel;
import se.ixtalin.capi.models.TcApiError;
import se.ixtalin.capi.models.booking.BookingExtrasModel;
import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capi.models.booking.CruiseModel;
import se.ixtalin.capi.models.booking.HolidayPlannerModel;
import se.ixtalin.capi.models.booking.HotelModel;
import se.ixtalin.capi.models.booking.ResortModel;
import se.ixtalin.capi.models.booking.excursion.ExcursionsModel;
import se.ixtalin.capi.models.booking.resort.ResortPointsOfInterestModel;
import se.ixtalin.capi.models.booking.resort.ResortWeatherModel;
import se.ixtalin.capi.models.lms.LastMinuteSalesDeparturesModel;
import se.ixtalin.capi.models.lms.LastMinuteSalesModel;
import se.ixtalin.capi.util.Log;
import se.ixtalin.capi.volley.VolleyAuthToken;
import se.ixtalin.capi.volley.VolleyAuthTokenProvider;
import se.ixtalin.capi.volley.header.VolleyHttpHeaderProvider;
import se.ixtalin.capi.volley.requests.AuthedAddBookingRequest;
import se.ixtalin.capi.volley.requests.BaseRequest;
import se.ixtalin.capi.volley.requests.BookExcursionRequest;
import se.ixtalin.capi.volley.requests.HalRequest;
import se.ixtalin.capi.volley.requests.JsonReaderRequest;
import se.ixtalin.capi.volley.requests.LogoutRequest;

import timber.log.Timber;

public class Api {

    public static final String KEY_REFRESH_TOKEN = "refreshToken";
    public static final String HEADER_AUTHORIZATION = "Authorization";

    private static final String TAG = Api.class.getSimpleName();


    private final VolleyAuthTokenProvider mAuthTokenProvider;

    private final VolleyHttpHeaderProvider mHeaderProvider;

    private RequestQueue mRequestQueue;

    private UrlHelper mUrlHelper;

    /**
     * Message keys copied into TcApiError for timeouts, missing connections and other failures.
     * They stay null until setStandardErrorMessageKeys is called.
     */
    private String mTimeoutErrorMessageKey;
    private String mNoConnectionErrorMessageKey;
    private String mGeneralErrorMessageKey;

    private ErrorListener mErrorListener;
    private AuthTokenRefreshFailListener mAuthTokenRefreshFailListener;
    /**
     * Counts refresh attempts in the current cycle. It is increased after each refreshAuthToken
     * call and reset to 0 on success or on final failure.
     */
    private int mRefreshTokenRetries = 1;
    private final int REFRESH_TOKEN_MAX_RETRIES = 2;
    /**
     * Requests waiting on a token refresh, paired with the error that parked them. Every access is
     * synchronized on the list itself.
     */
    private final List<PendingRequest> mPendingRequests;

    public Api(String baseUrl, String rootUrl, VolleyHttpHeaderProvider headerProvider, VolleyAuthTokenProvider authTokenProvider, RequestQueue requestQueue) {

        mRequestQueue = requestQueue;
        mUrlHelper = new UrlHelper(baseUrl, rootUrl);
        mHeaderProvider = headerProvider;
        mAuthTokenProvider = authTokenProvider;
        mPendingRequests = new ArrayList<>();

    }

    public void setStandardErrorMessageKeys(String timeoutErrorMessageKey, String noConnectionErrorMessageKey, String generalErrorMessageKey) {
        mTimeoutErrorMessageKey = timeoutErrorMessageKey;
        mNoConnectionErrorMessageKey = noConnectionErrorMessageKey;
        mGeneralErrorMessageKey = generalErrorMessageKey;
    }

    public void setErrorListener(ErrorListener errorListener) {
        mErrorListener = errorListener;
    }

    public void setRefreshAuthTokenListener(AuthTokenRefreshFailListener authTokenRefreshFailListener) {
        mAuthTokenRefreshFailListener = authTokenRefreshFailListener;
    }

    public void loadLastMinuteSales(Object tag, String lastMinuteSalesUrl,
                                    Callback<LastMinuteSalesModel> callback) {
        addNewHalRequestWithRelativeUrl(tag, lastMinuteSalesUrl, callback, LastMinuteSalesModel.class);
    }

    public void loadLastMinuteSalesDepartures(Object tag, String departuresUrl,
                                              Callback<LastMinuteSalesDeparturesModel> callback) {
        addNewHalRequestWithRelativeUrl(tag, departuresUrl, callback, LastMinuteSalesDeparturesModel.class);
    }


    public void loadPromotions(Object tag, String promotionsUrl, Callback<PromotionsModel> callback) {
        addNewHalRequestWithRelativeUrl(tag, promotionsUrl, callback, PromotionsModel.class);
    }

    public void loadMessages(Object tag, String messagesUrl, Callback<MessagesModel> callback) {
        addNewHalRequestWithRelativeUrl(tag, messagesUrl, callback, MessagesModel.class);
    }


    /**
     * @param logoutUrl the logout endpoint url, relative to the base url.
     */
    public void logoutUser(Object tag, String logoutUrl, Callback<LogoutResponseModel> callback) {
        String absoluteUrl = mUrlHelper.getAbsoluteUrl(logoutUrl);
        VolleyAuthToken authToken = mAuthTokenProvider.getVolleyAuthToken();
        String refreshToken = null;
        if (authToken != null) {
            refreshToken = authToken.getRefreshToken();
        }

        LogoutRequest logoutRequest = new LogoutRequest(refreshToken, absoluteUrl, createStandardListener(callback),
                createStandardErrorListener(callback), mHeaderProvider);
        addRequestToQueueWithTag(tag, logoutRequest);
    }

    /**
     * Adds a booking to the user's account.
     *
     * @param addBookingUrl the add booking endpoint url, relative to the base url.
     */
    public void addBookingToMyAccount(Object tag, String addBookingUrl, String bookingNumber,
                                      String firstName, String lastName, Callback<BookingsPageModel> callback) {
        String absoluteUrl = mUrlHelper.getAbsoluteUrl(addBookingUrl);
        BaseRequest addBookingRequest = new AuthedAddBookingRequest(
                absoluteUrl, bookingNumber, firstName, lastName, createStandardListener(callback),
                createStandardErrorListener(callback), mHeaderProvider);
        addRequestToQueueWithTag(tag, addBookingRequest);
    }

    /**
     * Builds the booking url from the booking number, names and force flag, then loads it through
     * the relative-url overload below.
     */
    public void loadBooking(Object tag, String bookingUrl, String bookingNumber,
                            String firstName, String lastName, boolean forceLoad,
                            Callback<BookingModel> callback) {
        loadBooking(tag, UrlHelper.getGetBookingUrl(bookingUrl, bookingNumber, firstName,
                lastName, forceLoad), forceLoad, callback);
    }

    public void loadBooking(Object tag, String bookingUrl, boolean forceLoad,
                            Callback<BookingModel> callback) {
        if (forceLoad) {
            evictUrlFromCache(mUrlHelper.getAbsoluteUrl(bookingUrl));
        }
        addNewHalRequestWithRelativeUrl(tag, bookingUrl, callback, BookingModel.class);
    }

    public void loadBookingExtras(Object tag, String bookingExtrasUrl,
                                  Callback<BookingExtrasModel> callback) {
        addNewHalRequestWithRelativeUrl(tag, bookingExtrasUrl, callback, BookingExtrasModel.class);
    }

    public void bookExcursion(String bookExcursionUrl, Object tag, String startTime,
                              String endTime, int[] passengerIds, String allotmentType,
                              int sequenceNumber, final Callback<BookExcursionResponseModel> callback) {
        String absoluteUrl = mUrlHelper.getAbsoluteUrl(bookExcursionUrl);
        BaseRequest request = new BookExcursionRequest(absoluteUrl, startTime, endTime,
                passengerIds, allotmentType, sequenceNumber, createStandardListener(callback),
                createStandardErrorListener(callback), mHeaderProvider);
        addRequestToQueueWithTag(tag, request);
    }


    public void loadResort(Object tag, String resortUrl, final Callback<ResortModel> callback) {
        addNewHalRequestWithRelativeUrl(tag, resortUrl, callback, ResortModel.class);
    }

    public void loadHotel(Object tag, String hotelUrl, final Callback<HotelModel> callback) {
        addNewHalRequestWithRelativeUrl(tag, hotelUrl, callback, HotelModel.class);
    }

    public void loadHolidayPlanner(Object tag, String holidayPlannerEndpoint, final Callback<HolidayPlannerModel>
            callback) {
        addNewHalRequestWithRelativeUrl(tag, holidayPlannerEndpoint, callback, HolidayPlannerModel.class);
    }

    public void loadCruise(Object tag, String cruiseUrl, Callback<CruiseModel> callback) {
        addNewHalRequestWithRelativeUrl(tag, cruiseUrl, callback, CruiseModel.class);
    }

    public void loadAccommodationExcursions(Object tag, String excursionsUrl, Callback<ExcursionsModel> callback) {
        addNewHalRequestWithRelativeUrl(tag, excursionsUrl, callback, ExcursionsModel.class);
    }

    public void loadPointsOfInterest(Object tag, String poisUrl, Callback<ResortPointsOfInterestModel> callback) {
        addNewHalRequestWithRelativeUrl(tag, poisUrl, callback, ResortPointsOfInterestModel.class);
    }

    public void loadWeather(Object tag, String weatherUrl, Callback<ResortWeatherModel> callback) {
        addNewHalRequestWithRelativeUrl(tag, weatherUrl, callback, ResortWeatherModel.class);
    }

    /**
     * The shared path for every HAL load: resolve the url, wrap it in a HalRequest that parses
     * into clazz, then tag and enqueue it.
     */
    private <T extends TcResource> void addNewHalRequestWithRelativeUrl(Object tag, String url, Callback<T> callback,
                                                                        Class<T> clazz) {
        String absoluteUrl = mUrlHelper.getAbsoluteUrl(url);
        addNewHalRequest(tag, absoluteUrl, callback, clazz);
    }

    private <T extends TcResource> void addNewHalRequest(Object tag, String absoluteUrl, Callback<T> callback, Class<T> clazz) {
        BaseRequest request = new HalRequest(absoluteUrl, clazz, createStandardListener(callback),
                createStandardErrorListener(callback), mHeaderProvider);
        addRequestToQueueWithTag(tag, request);
    }

    private void addRequestToQueueWithTag(Object tag, BaseRequest request) {
        // Each enqueue gets a fresh listener bound to this request, so an expired token parks
        // exactly this request for a retry.
        addRequestToQueueWithTag(tag, request, new TokenExpiredListener() {
            @Override
            public void onTokenExpired(VolleyError error) {
                refreshToken(request, error);
            }
        });
    }

    private void addRequestToQueueWithTag(Object tag, BaseRequest request, TokenExpiredListener listener) {
        Log.v(TAG, "Performing " + request.getMethod() + "" + request.getUrl());
        // POST and PUT responses are never cached. GET responses keep the queue's default caching,
        // which loadBooking's eviction depends on.
        if (request.getMethod() == Request.Method.POST || request.getMethod() == Request.Method.PUT) {
            request.setShouldCache(false);
        }
        request.setTag(tag);
        request.setOnTokenExpiredListener(listener);
        mRequestQueue.add(request);
    }

    public void cancelRequestsForTag(Object tag) {
        mRequestQueue.cancelAll(tag);
    }

    /**
     * A successful response reaches the callback with a null error and the response headers.
     */
    private <T> JsonReaderRequest.ResponseListener<T> createStandardListener(final Callback<T> callback) {
        return new JsonReaderRequest.ResponseListener<T>() {
            @Override
            public void onResponse(T response, Map<String, String> headers) {
                callback.onLoaded(null, response, headers);
            }
        };
    }

    private <T> Response.ErrorListener createStandardErrorListener(final Callback<T> callback) {
        return new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                TcApiError tcApiError = new TcApiError();
                tcApiError.setException(error);
                if (error.networkResponse != null) {
                    tcApiError.setHttpStatusCode(error.networkResponse.statusCode);
                    if (error.networkResponse.data != null) {
                        // The body is logged using the charset from the response headers, while
                        // the reader here uses the platform default charset.
                        ByteArrayInputStream inputStream = new ByteArrayInputStream(error.networkResponse.data);
                        InputStreamReader inputReader = new InputStreamReader(inputStream);
                        try {
                            Log.w(TAG, new String(error.networkResponse.data,
                                    HttpHeaderParser.parseCharset(error.networkResponse.headers)));
                        } catch (UnsupportedEncodingException e) {
                            Timber.d(e);
                        }
                        JsonReader jsonReader = new JsonReader(inputReader);
                        try {
                            tcApiError.parse(jsonReader);
                        } catch (IOException e) {
                            final TcApiError parseError = new TcApiError();
                            parseError.setException(e);
                            if (mErrorListener != null) {
                                mErrorListener.onError(parseError);
                            }
                        }
                    }
                } else if (error instanceof TimeoutError) {
                    tcApiError.setHttpStatusCode(-1);
                    tcApiError.setErrorKey(mTimeoutErrorMessageKey);
                } else if (error instanceof NoConnectionError && error.getCause() instanceof InterruptedIOException) {
                    tcApiError.setHttpStatusCode(-1);
                    tcApiError.setErrorKey(mTimeoutErrorMessageKey);
                } else if (error instanceof NoConnectionError || error instanceof NetworkError) {
                    tcApiError.setErrorKey(mNoConnectionErrorMessageKey);
                } else {
                    tcApiError.setHttpStatusCode(-1);
                    tcApiError.setErrorKey(mGeneralErrorMessageKey);
                }
                // The callback always gets the error first, and the global listener is told
                // afterwards.
                callback.onLoaded(tcApiError, null, null);

                if (mErrorListener != null) {
                    mErrorListener.onError(tcApiError);
                }
            }
        };
    }

    public interface Callback<T> {
        void onLoaded(TcApiError error, T response, Map<String, String> headers);
    }

    public interface ImageCallback {
        void onLoaded(TcApiError error, ImageResponseModel response);
    }

    public interface ErrorListener {
        void onError(TcApiError error);
    }

    public interface AuthTokenRefreshFailListener {
        void onRefreshTokenFail();
    }

    /**
     * Each request is re-added through the normal path, which gives it a new token-expired
     * listener, so it can be parked again if it fails once more. Synchronization is reentrant, so
     * parking during the loop does not deadlock on this lock.
     */
    private void resendPendingRequests() {
        synchronized (mPendingRequests) {
            for (PendingRequest request : mPendingRequests) {
                addRequestToQueueWithTag(request.request.getTag(), request.request);
            }
            mPendingRequests.clear();
        }
    }

    /**
     * Each parked request's own error listener is called with the error that originally parked it,
     * so its callback gets a normal TcApiError.
     */
    private void failPendingRequests() {
        synchronized (mPendingRequests) {
            for (PendingRequest request : mPendingRequests) {
                Response.ErrorListener listener = request.request.getErrorListener();
                listener.onErrorResponse(request.error);
            }
            mPendingRequests.clear();
        }
    }

    /**
     * The Authorization header the failed request was sent with is checked first. If the provider
     * reports that token as not valid, the parked requests are resent at once with no refresh and
     * no change to the retry count.
     */
    private void sendRefreshAccessTokenRequest(final JsonReaderRequest<?> request) {
        String accessToken = request.getRequestHeaders().get(HEADER_AUTHORIZATION);

        boolean isValid = mAuthTokenProvider.validateAccessToken(accessToken);

        if (!isValid) {
            resendPendingRequests();
            return;
        }

        VolleyAuthToken authToken = mAuthTokenProvider.getVolleyAuthToken();

        // Suppose the listener runs after this method returns. The count starts at 1, so it is 2
        // by the first failure, and 2 >= 2 fails everything at once. After a reset to 0, the first
        // failure sees 1 and retries, and the second sees 2 and gives up.
        mAuthTokenProvider.refreshAuthToken(authToken, new VolleyAuthTokenProvider.RefreshAccessTokenListener() {
            @Override
            public void onSuccess(VolleyAuthToken newToken) {
                mRefreshTokenRetries = 0;
                resendPendingRequests();
            }

            @Override
            public void onFailure(Throwable error) {
                if (mRefreshTokenRetries >= REFRESH_TOKEN_MAX_RETRIES) {
                    failPendingRequests();
                    mRefreshTokenRetries = 0;
                    // On final failure, every parked request is failed before the refresh-failure
                    // listener is notified.
                    mAuthTokenRefreshFailListener.onRefreshTokenFail();
                } else {
                    sendRefreshAccessTokenRequest(request);
                }
            }
        });

        mRefreshTokenRetries++;

    }

    /**
     * Parks the request together with the error that reported the expired token.
     */
    private void refreshToken(BaseRequest request, VolleyError error) {
        synchronized (mPendingRequests) {
            mPendingRequests.add(new PendingRequest(request, error));
            // only the first pending request triggers a token refresh
            if (mPendingRequests.size() == 1) {
                sendRefreshAccessTokenRequest(request);
            }
        }
    }


    private static class PendingRequest {

        private final BaseRequest request;

        private final VolleyError error;

        PendingRequest(BaseRequest request, VolleyError error) {
            this.request = request;
            this.error = error;
        }

    }

    /**
     * The headers are copied into a new HashMap, so changes by the caller do not touch the
     * provider's map.
     */
    public Map<String, String> getDefaultHeaders() {
        return new HashMap<>(mHeaderProvider.getHeaders());
    }

    public void setIsLoggingEnabled(boolean isLoggingEnabled) {
        Log.setLoggingEnabled(isLoggingEnabled);
    }


    /**
     * Removes the entry only if the queue's cache currently holds one for this url.
     */
    private void evictUrlFromCache(String absoluteUrl) {
        Cache cache = mRequestQueue.getCache();
        if (cache.get(absoluteUrl) != null) {
            cache.remove(absoluteUrl);
        }
    }

    public String getBaseUrl() {
        return mUrlHelper.getBaseUrl();
    }

    public String getAbsoluteUrl(String endpointUrl) {
        return mUrlHelper.getAbsoluteUrl(endpointUrl);
    }

    /**
     * Set on every enqueued request, which calls it when the server reports an expired token.
     * Api's listener then parks that request.
     */
    public interface TokenExpiredListener {
        void onTokenExpired(VolleyError volleyError);

    }
}
