/*
 * Gson-mapped base for personalized promotion items, holding a type string and analytics data.
 * getPromotionType turns the type string into a PromotionType. The base isValid accepts any item
 * whose type is non-empty. Subclasses in this package override isValid, and only the message box
 * model still includes this type check by calling super.
 */
package se.ixtalin.data.api.entity.response.promotions;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import se.ixtalin.data.api.entity.response.ConsistencyInterface;

public class AbstractPersonalizedPromotionModel implements ConsistencyInterface {

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("analytics")
    @Expose
    private PersonalizedPromotionAnalyticsModel analytics;

    public String getType() {
        return type;
    }

    /**
     * Delegates to PromotionType.fromType, so a null, empty or unrecognised type yields null
     * rather than an exception; callers must handle a null result.
     */
    public PromotionType getPromotionType() {
        return PromotionType.fromType(type);
    }

    /**
     * Base rule: only a non-empty type is required, and analytics may be absent.
     */
    @Override
    public boolean isValid() {
        return !TextUtils.isEmpty(getType());
    }

    public PersonalizedPromotionAnalyticsModel getAnalytics() {
        return analytics;
    }

    /**
     * Analytics fields are plain strings with no validation of their own, so any of them may be
     * null.
     */
    public static class PersonalizedPromotionAnalyticsModel {

        @SerializedName("id")
        @Expose
        private String id;

        @SerializedName("name")
        @Expose
        private String name;

        @SerializedName("creative")
        @Expose
        private String creative;

        @SerializedName("positionQueryKey")
        @Expose
        private String positionQueryKey;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCreative() {
            return creative;
        }

        /**
         * Returns false for both a missing key and an empty string, since TextUtils.isEmpty treats
         * null as empty.
         */
        public boolean hasPositionQueryKey() {
            return !TextUtils.isEmpty(getPositionQueryKey());
        }

        public String getPositionQueryKey() {
            return positionQueryKey;
        }
    }
}
