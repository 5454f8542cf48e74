/*
 * Adds token-expiry routing to JSON requests by giving Volley a private AuthErrorListener. That
 * listener sends 401 and 403 responses to a token-expired callback and every other failure to the
 * caller's own error listener. The caller's listener is kept in a separate field so
 * getErrorListener() can still return it.
 */
package se.ixtalin.capi.volley.requests;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.net.HttpURLConnection;

import se.ixtalin.capi.Api;
import se.ixtalin.capi.halligan.TcResource;
import se.ixtalin.capi.volley.header.VolleyHttpHeaderProvider;

public abstract class BaseRequest<T extends TcResource> extends JsonReaderRequest<T> {
    protected ResponseListener mFinalListener;
    protected Response.ErrorListener mFinalErrorListener;
    protected AuthErrorListener mAuthErrorListener;

    public BaseRequest(int method, String url, ResponseListener responseListener,
                       Response.ErrorListener errorListener, VolleyHttpHeaderProvider headerProvider) {
        super(method, url, responseListener, new AuthErrorListener(), headerProvider);
        mFinalListener = responseListener;
        mFinalErrorListener = errorListener;

        // super. is needed here because the override below would return the caller's listener, not
        // the AuthErrorListener handed to the superclass. The back reference is set at this point
        // because this cannot be passed inside the super(...) call.
        mAuthErrorListener = (AuthErrorListener) super.getErrorListener();
        mAuthErrorListener.mBaseRequest = this;
    }

    /**
     * Must be called before a 401 or 403 can arrive, since AuthErrorListener calls this listener
     * without a null check.
     */
    public void setOnTokenExpiredListener(Api.TokenExpiredListener tokenExpiredListener) {
        mAuthErrorListener.mTokenExpiredListener = tokenExpiredListener;
    }

    @Override
    public Response.ErrorListener getErrorListener() {
        return mFinalErrorListener;
    }

    private static class AuthErrorListener implements Response.ErrorListener {
        private BaseRequest mBaseRequest;
        private Api.TokenExpiredListener mTokenExpiredListener;

        @Override
        public void onErrorResponse(VolleyError error) {
            // Example: a 500 reply, a timeout with no networkResponse, or a null error all go to
            // the caller's listener. Only status 401 or 403 goes to the token-expired callback.
            if (error == null || error.networkResponse == null
                    || (error.networkResponse.statusCode != HttpURLConnection.HTTP_UNAUTHORIZED && error.networkResponse.statusCode != HttpURLConnection.HTTP_FORBIDDEN)) {
                mBaseRequest.mFinalErrorListener.onErrorResponse(error);
            } else {
                mTokenExpiredListener.onTokenExpired(error);
            }
        }
    }
}
