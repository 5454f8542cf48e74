/*
 * Gson-mapped promotions list nested under _embedded. The response is valid when any non-null
 * promotion passes its own check.
 */
package se.ixtalin.data.api.entity.response.promotions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import se.ixtalin.data.api.entity.response.ConsistencyInterface;

public class PromotionsResponse implements ConsistencyInterface {

    @SerializedName("_embedded")
    @Expose
    private Embedded embedded;

    /**
     * Null when _embedded is missing, and also when it has no promotions list.
     */
    public List<PromotionModel> getPromotions() {
        return embedded == null ? null : embedded.promotionModels;
    }

    /**
     * Null entries are skipped rather than dereferenced, and the first valid promotion ends the
     * scan with true.
     */
    @Override
    public boolean isValid() {
        if (getPromotions() != null && !getPromotions().isEmpty()) {
            for (PromotionModel promotionModel : getPromotions()) {
                if (promotionModel != null && promotionModel.isValid()) {
                    return true;
                }
            }
        }
        return false;
    }

    private static class Embedded {

        @SerializedName("promotions")
        @Expose
        private List<PromotionModel> promotionModels;
    }
}
