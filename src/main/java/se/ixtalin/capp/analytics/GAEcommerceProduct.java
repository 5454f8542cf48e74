/*
 * Map describing one product in an ecommerce payload, built through a Builder whose setters each
 * put one key and return the builder. A list of these is what GAEcommercePurchase stores under its
 * products key. Only keys that were set appear in the built map, and each build call copies the
 * current entries.
 */
package se.ixtalin.capp.analytics;

import java.util.HashMap;
import java.util.Map;

public class GAEcommerceProduct extends HashMap<String, Object> {
    private static final String KEY_ECOMMERCE_PRODUCTS_ID = "id";
    private static final String KEY_ECOMMERCE_PRODUCTS_NAME = "name";
    private static final String KEY_ECOMMERCE_PRODUCTS_VARIANT = "variant";
    private static final String KEY_ECOMMERCE_PRODUCTS_PRICE = "price";
    private static final String KEY_ECOMMERCE_PRODUCTS_QUANTITY = "quantity";
    private static final String KEY_ECOMMERCE_PRODUCTS_CATEGORY = "category";

    /**
     * Private, so instances come only from Builder.build.
     */
    private GAEcommerceProduct(Map<String, Object> m) {
        super(m);
    }

    public static class Builder {
        private Map<String, Object> mMap;

        public Builder() {
            mMap = new HashMap<>();
        }

        public GAEcommerceProduct build() {
            return new GAEcommerceProduct(mMap);
        }

        /**
         * Stores the product code under the "id" key.
         */
        public Builder setID(String productCode) {
            mMap.put(KEY_ECOMMERCE_PRODUCTS_ID, productCode);
            return this;
        }

        public Builder setName(String productName) {
            mMap.put(KEY_ECOMMERCE_PRODUCTS_NAME, productName);
            return this;
        }

        public Builder setVariant(String productVariant) {
            mMap.put(KEY_ECOMMERCE_PRODUCTS_VARIANT, productVariant);
            return this;
        }

        /**
         * Price and quantity take ints and are stored as Integer values, so only whole numbers
         * fit. The other fields are strings.
         */
        public Builder setPrice(int productPrice) {
            mMap.put(KEY_ECOMMERCE_PRODUCTS_PRICE, productPrice);
            return this;
        }

        public Builder setQuantity(int productQuantity) {
            mMap.put(KEY_ECOMMERCE_PRODUCTS_QUANTITY, productQuantity);
            return this;
        }

        public Builder setCategory(String productCategory) {
            mMap.put(KEY_ECOMMERCE_PRODUCTS_CATEGORY, productCategory);
            return this;
        }
    }
}
