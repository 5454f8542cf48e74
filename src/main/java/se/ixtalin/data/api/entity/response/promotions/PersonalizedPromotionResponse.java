/*
 * Gson-mapped personalized promotions response: a list of sections, each holding promotion items,
 * plus a self link from _links. Validity is existential at both levels: the response is valid when
 * at least one section contains at least one valid item.
 */
package se.ixtalin.data.api.entity.response.promotions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import se.ixtalin.data.api.entity.response.ConsistencyInterface;
import se.ixtalin.data.api.entity.response.Link;

public class PersonalizedPromotionResponse implements ConsistencyInterface {

    @SerializedName("sections")
    @Expose
    private List<PromotionSection> sections;

    @SerializedName("_links")
    @Expose
    private PersonalizedPromotionLinks links;

    public List<PromotionSection> getSections() {
        return sections;
    }

    /**
     * Returns true at the first section that is valid. A null or empty list, or sections with no
     * valid item, gives false. For example, two sections where only the second has one valid item
     * among three gives true.
     */
    @Override
    public boolean isValid() {
        if (getSections() != null && !getSections().isEmpty()) {
            for (PromotionSection section : getSections()) {
                if (section.isValid()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Wraps the self link under _links. The constructor lets it be built directly as well as by
     * Gson.
     */
    public static class PersonalizedPromotionLinks {

        @SerializedName("self")
        @Expose
        private Link selfLink;

        public PersonalizedPromotionLinks(Link selfLink) {
            this.selfLink = selfLink;
        }
    }

    public static class PromotionSection implements ConsistencyInterface {

        @SerializedName("items")
        @Expose
        private List<AbstractPersonalizedPromotionModel> items;

        public List<AbstractPersonalizedPromotionModel> getItems() {
            return items;
        }

        public PromotionSection(List<AbstractPersonalizedPromotionModel> items) {
            this.items = items;
        }

        /**
         * Each entry must be non-null, since isValid is called on it directly. One valid item is
         * enough for the whole section to pass.
         */
        @Override
        public boolean isValid() {
            if (items != null && !items.isEmpty()) {
                for (AbstractPersonalizedPromotionModel promotion : items) {
                    if (promotion.isValid()) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

}
