/*
 * Wraps analytics data supplied by the caller into a map, and can fill in a currency code inside
 * its nested ecommerce map. The Builder copies the given entries when it is constructed.
 * setEcommerceCurrencyCode then edits the nested map in place, and build() copies the top-level
 * entries into the result.
 */
package se.ixtalin.capp.analytics;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.util.HashMap;
import java.util.Map;

public class GAProvidedAnalyticsData extends HashMap<String, Object> {

    @VisibleForTesting
    static final String KEY_CURRENCY_CODE = "currencyCode";
    @VisibleForTesting
    static final String KEY_ECOMMERCE = "ecommerce";

    private GAProvidedAnalyticsData(final Map<String, Object> map) {
        super(map);
    }

    public static class Builder {

        private Map<String, Object> map = new HashMap<>();

        public Builder(@NonNull final Map<String, Object> providedAnalyticsData) {
            // putAll copies only top-level entries, so the nested ecommerce map is the same object
            // as in the caller's map and setEcommerceCurrencyCode changes it there too.
            map.putAll(providedAnalyticsData);
        }

        public Builder setEcommerceCurrencyCode(final String currencyCode) {
            // Does nothing when there is no ecommerce entry or it is not a Map, and an existing
            // currency code is never overwritten.
            if (map.containsKey(KEY_ECOMMERCE) && map.get(KEY_ECOMMERCE) instanceof Map) {
                try {
                    final Map providedEcommerceData = (Map) map.get(KEY_ECOMMERCE);

                    if (providedEcommerceData != null && !providedEcommerceData.containsKey(KEY_CURRENCY_CODE)) {
                        providedEcommerceData.put(KEY_CURRENCY_CODE, currencyCode);
                    }
                } catch (ClassCastException ignored) {
                    // do nothing
                }
            }

            return this;
        }

        public GAProvidedAnalyticsData build() {
            return new GAProvidedAnalyticsData(map);
        }

    }

}
