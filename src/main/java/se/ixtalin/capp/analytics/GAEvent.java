/*
 * Map of the fields of one tracking event, built through a chaining Builder. The fields are
 * category, action, label, numeric value and an optional nested ecommerce map. The key constants
 * are public so other code can read the same entries.
 */
package se.ixtalin.capp.analytics;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class GAEvent extends HashMap<String, Object> {
    public static final String KEY_EVENT_ECOMMERCE = "ecommerce";
    public static final String KEY_EVENT_CATEGORY = "eventCategory";
    public static final String KEY_EVENT_LABEL = "eventLabel";
    public static final String KEY_EVENT_ACTION = "eventAction";
    public static final String KEY_EVENT_VALUE = "eventValue";

    private GAEvent(Map<String, Object> m) {
        super(m);
    }

    public static class Builder {
        private Map<String, Object> mMap;

        public Builder() {
            mMap = new HashMap<>();

        }

        /**
         * Starts from a shallow copy of the given map, so adding keys here does not change the
         * caller's map. A null map starts empty.
         */
        public Builder(Map<String, Object> map) {
            if (map != null) {
                mMap = new HashMap<>(map);
            } else {
                mMap = new HashMap<>();
            }
        }

        /**
         * Copies the entries, so the same builder can be changed and built again without changing
         * this event.
         */
        public GAEvent build() {
            return new GAEvent(mMap);
        }


        public Builder setCategory(String category) {
            mMap.put(KEY_EVENT_CATEGORY, category);
            return this;
        }

        public Builder setLabel(@Nullable String label) {
            mMap.put(KEY_EVENT_LABEL, label);
            return this;
        }

        public Builder setAction(String action) {
            mMap.put(KEY_EVENT_ACTION, action);
            return this;
        }

        /**
         * The value is stored as a Long.
         */
        public Builder setValue(long value) {
            mMap.put(KEY_EVENT_VALUE, value);
            return this;
        }

        /**
         * Any map is accepted, for example a GAEcommercePurchase or GAEcommercePromotion, since
         * both are HashMaps.
         */
        public Builder setEcommerce(Map<String, Object> ecommerce) {
            mMap.put(KEY_EVENT_ECOMMERCE, ecommerce);
            return this;
        }
    }
}
