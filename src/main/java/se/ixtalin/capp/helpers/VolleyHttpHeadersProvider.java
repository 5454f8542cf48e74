/*
 * Builds the Volley request headers by taking the base headers for the user agent and adding the
 * API key header and, when a token exists, an Authorization header.
 */
package se.ixtalin.capp.helpers;

import java.util.Map;

import se.ixtalin.capi.volley.VolleyAuthTokenProvider;
import se.ixtalin.capi.volley.header.VolleyHttpHeaderProvider;

public class VolleyHttpHeadersProvider extends TcHttpHeadersProvider implements VolleyHttpHeaderProvider {
    private final String apiKeyName;
    private final String apiKeyValue;
    private final VolleyAuthTokenProvider authTokenProvider;

    public VolleyHttpHeadersProvider(String apiKeyName, String apiKeyValue, VolleyAuthTokenProvider authTokenProvider,
                                     String userAgent) {
        super(userAgent);
        this.apiKeyName = apiKeyName;
        this.apiKeyValue = apiKeyValue;
        this.authTokenProvider = authTokenProvider;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = super.getHeaders();
        headers.put(apiKeyName, apiKeyValue);
        if (authTokenProvider != null && authTokenProvider.getVolleyAuthToken() != null) {
            // The raw access token is sent with no scheme prefix; each getVolleyAuthToken call
            // builds a new token copy.
            headers.put("Authorization", authTokenProvider.getVolleyAuthToken().getAccessToken());
        }

        return headers;
    }
}
