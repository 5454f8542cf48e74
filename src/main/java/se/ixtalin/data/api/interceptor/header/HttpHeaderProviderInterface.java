/*
 * Supplies a set of HTTP header names and values as a map.
 */
package se.ixtalin.data.api.interceptor.header;

import java.util.Map;

public interface HttpHeaderProviderInterface {
    Map<String, String> getHeaders();
}
