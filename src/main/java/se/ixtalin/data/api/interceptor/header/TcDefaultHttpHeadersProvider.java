/*
 * Supplies default headers, which hold only User-Agent and are empty when the agent given to the
 * constructor is null.
 */
package se.ixtalin.data.api.interceptor.header;

import java.util.HashMap;
import java.util.Map;

public class TcDefaultHttpHeadersProvider implements HttpHeaderProviderInterface {
    public static final String KEY_PERSONALIZATION_KEY = "tc-personalization-key";
    public static final String KEY_USER_AGENT = "User-Agent";

    private final String userAgent;

    public TcDefaultHttpHeadersProvider(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public Map<String, String> getHeaders() {
        // A new map is built on each call, so a caller may change it without affecting later
        // calls.
        final Map<String, String> headers = new HashMap<>();
        if (userAgent != null) {
            headers.put(KEY_USER_AGENT, userAgent);
        }
        return headers;
    }
}
