/*
 * Fetches localizations with a GET whose reply HalRequest parses into a LocalizationsModel. The
 * model class is fixed here, so callers pass only the URL, listeners and header provider.
 */
package se.ixtalin.capi.volley.requests;

import com.android.volley.Response;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capi.volley.header.VolleyHttpHeaderProvider;

public class LocalizationsRequest extends HalRequest<LocalizationsModel> {
    private static final String TAG = LocalizationsRequest.class.getSimpleName();

    public LocalizationsRequest(String url, ResponseListener<LocalizationsModel> responseListener,
                                Response.ErrorListener errorListener, VolleyHttpHeaderProvider headerProvider) {
        super(url, LocalizationsModel.class, responseListener, errorListener, headerProvider);
    }
}
