/*
 * Supplies extra HTTP headers that each JSON request adds to its own.
 */
package se.ixtalin.capi.volley.header;

import java.util.Map;

public interface VolleyHttpHeaderProvider {
    Map<String, String> getHeaders();
}
