/*
 * Builds the ecommerce promotion payload for viewed and clicked promotions. The Builder turns each
 * promotion's analytics model into an item map through GAEcommercePromotionItem's builder. Each
 * item goes into either a viewed list or a clicked list. build then nests each non-empty list as
 * promoView or promoClick, each holding a promotions entry. One payload can therefore carry views,
 * clicks, both or neither.
 */
package se.ixtalin.capp.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.ixtalin.data.api.entity.response.promotions.AbstractPersonalizedPromotionModel;

public class GAEcommercePromotion extends HashMap<String, Object> {
    private static final String KEY_ECOMMERCE_PROMOTIONS = "promotions";
    private static final long serialVersionUID = -1621883606043186995L;
    private static final String KEY_ECOMMERCE_PROMO_CLICK = "promoClick";
    private static final String KEY_ECOMMERCE_PROMO_VIEW = "promoView";

    private GAEcommercePromotion(Map<String, Object> m) {
        super(m);
    }

    public static class Builder {
        private Map<String, Object> map;
        /**
         * Viewed items in the order added. The same promotion added twice appears twice.
         */
        private List<Map<String, Object>> promotionsList;
        /**
         * Clicked items, kept apart from views so build can file them under the click key.
         */
        private List<Map<String, Object>> promotionsClickedList;

        public Builder() {
            map = new HashMap<>();
            promotionsList = new ArrayList<>();
            promotionsClickedList = new ArrayList<>();
        }

        /**
         * For example, two views and no clicks give {promoView: {promotions: [item, item]}} with
         * no promoClick key. With nothing added, the result is an empty map.
         */
        public GAEcommercePromotion build() {
            final Map<String, Object> finalMap = new HashMap<>();
            if (!promotionsList.isEmpty()) {
                final Map<String, Object> promotionsMap = new HashMap<>();
                // The builder's lists are put in by reference, so promotions added after build
                // also appear in an already built instance.
                promotionsMap.put(KEY_ECOMMERCE_PROMOTIONS, promotionsList);
                finalMap.put(KEY_ECOMMERCE_PROMO_VIEW, promotionsMap);
            }
            if (!promotionsClickedList.isEmpty()) {
                final Map<String, Object> promotionsMap = new HashMap<>();
                promotionsMap.put(KEY_ECOMMERCE_PROMOTIONS, promotionsClickedList);
                finalMap.put(KEY_ECOMMERCE_PROMO_CLICK, promotionsMap);
            }
            return new GAEcommercePromotion(finalMap);
        }

        public Builder addPromotionClicked(final AbstractPersonalizedPromotionModel.PersonalizedPromotionAnalyticsModel analyticsModel, final int position) {
            return addPromotion(analyticsModel, position, true);
        }

        public Builder addPromotionViewed(final AbstractPersonalizedPromotionModel.PersonalizedPromotionAnalyticsModel analyticsModel, final int position) {
            return addPromotion(analyticsModel, position, false);
        }

        /**
         * Id, name and creative are always copied from the model. Position is stored only when it
         * is non-negative, so a negative value such as -1 leaves the position key out.
         */
        private Builder addPromotion(final AbstractPersonalizedPromotionModel.PersonalizedPromotionAnalyticsModel personalizedPromotion, final int position, final boolean isClickEvent) {
            final GAEcommercePromotionItem.Builder promotionItemBuilder = new GAEcommercePromotionItem.Builder();
            promotionItemBuilder.setId(personalizedPromotion.getId());
            promotionItemBuilder.setName(personalizedPromotion.getName());
            promotionItemBuilder.setCreative(personalizedPromotion.getCreative());
            if (position >= 0) {
                promotionItemBuilder.setPosition(position);
            }
            if (isClickEvent) {
                promotionsClickedList.add(promotionItemBuilder.build());
            } else {
                promotionsList.add(promotionItemBuilder.build());
            }
            return this;
        }
    }

    /**
     * One promotion entry in the promotions list, built through its own Builder that puts one key
     * per setter.
     */
    public static class GAEcommercePromotionItem extends HashMap<String, Object> {
        private static final String KEY_ECOMMERCE_PROMOTION_ID = "id";
        private static final String KEY_ECOMMERCE_PROMOTION_NAME = "name";
        private static final String KEY_ECOMMERCE_PROMOTION_CREATIVE = "creative";
        private static final String KEY_ECOMMERCE_PROMOTION_POSITION = "position";
        private static final long serialVersionUID = 4139708934841370258L;

        private GAEcommercePromotionItem(final Map<String, Object> map) {
            super(map);
        }

        public static class Builder {
            private Map<String, Object> map;

            public Builder() {
                map = new HashMap<>();
            }

            public Builder setId(final String id) {
                map.put(KEY_ECOMMERCE_PROMOTION_ID, id);
                return this;
            }

            public Builder setName(final String name) {
                map.put(KEY_ECOMMERCE_PROMOTION_NAME, name);
                return this;
            }

            public Builder setCreative(final String creative) {
                map.put(KEY_ECOMMERCE_PROMOTION_CREATIVE, creative);
                return this;
            }

            /**
             * Stored as a decimal string, so 3 becomes "3". The price and quantity values
             * elsewhere are stored as numbers.
             */
            public Builder setPosition(int position) {
                map.put(KEY_ECOMMERCE_PROMOTION_POSITION, String.valueOf(position));
                return this;
            }

            /**
             * Copies the entries, so the item does not change if this builder is reused.
             */
            public GAEcommercePromotionItem build() {
                return new GAEcommercePromotionItem(map);
            }
        }
    }
}
