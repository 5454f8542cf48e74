/*
 * Map of ecommerce action fields (id, revenue and affiliation) built through a chaining Builder.
 * GAEcommercePurchase stores one under its action key.
 */
package se.ixtalin.capp.analytics;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class GAEcommerceAction extends HashMap<String, Object> {
    private static final String KEY_ECOMMERCE_ACTION_ID = "id";
    private static final String KEY_ECOMMERCE_ACTION_REVENUE = "revenue";
    private static final String KEY_ECOMMERCE_ACTION_AFFILIATION = "affiliation";

    /**
     * Private, so instances come only from Builder.build, which copies the entries at that moment.
     */
    private GAEcommerceAction(Map<String, Object> m) {
        super(m);
    }

    public static class Builder {
        private Map<String, Object> mMap;

        public Builder() {
            mMap = new HashMap<>();
        }

        public GAEcommerceAction build() {
            return new GAEcommerceAction(mMap);
        }

        /**
         * A null id is stored as a null value under "id" rather than being left out.
         */
        public Builder setId(@Nullable String id) {
            mMap.put(KEY_ECOMMERCE_ACTION_ID, id);
            return this;
        }

        /**
         * Revenue is a whole number, stored as an Integer.
         */
        public Builder setRevenue(int revenue) {
            mMap.put(KEY_ECOMMERCE_ACTION_REVENUE, revenue);
            return this;
        }

        public Builder setAffiliation(String affiliation) {
            mMap.put(KEY_ECOMMERCE_ACTION_AFFILIATION, affiliation);
            return this;
        }
    }
}
