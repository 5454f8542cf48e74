/*
 * Wraps a products list and an action map under a single purchase key, giving {purchase:
 * {products: [...], actionField: {...}}}.
 */
package se.ixtalin.capp.analytics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GAEcommercePurchase extends HashMap<String, Object> {
    private static final String KEY_ECOMMERCE_PURCHASE = "purchase";
    private static final String KEY_ECOMMERCE_PRODUCTS = "products";
    private static final String KEY_ECOMMERCE_ACTION = "actionField";

    private GAEcommercePurchase(Map<String, Object> m) {
        super(m);
    }

    public static class Builder {
        private Map<String, Object> mMap;

        public Builder() {
            mMap = new HashMap<>();
        }

        /**
         * Only the outer map is new. The builder's own map is placed inside by reference, so
         * setter calls after build still change the purchase entry of an instance already built.
         */
        public GAEcommercePurchase build() {
            Map<String, Object> m = new HashMap<>();
            m.put(KEY_ECOMMERCE_PURCHASE, mMap);

            return new GAEcommercePurchase(m);
        }

        public Builder setProducts(List<GAEcommerceProduct> products) {
            mMap.put(KEY_ECOMMERCE_PRODUCTS, products);
            return this;
        }

        public Builder setAction(GAEcommerceAction action) {
            mMap.put(KEY_ECOMMERCE_ACTION, action);
            return this;
        }
    }
}
