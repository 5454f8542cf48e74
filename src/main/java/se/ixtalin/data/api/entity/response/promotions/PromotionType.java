/*
 * Maps the promotion type strings used in JSON to enum constants and looks them up by exact
 * string.
 */
package se.ixtalin.data.api.entity.response.promotions;

import androidx.annotation.Nullable;

public enum PromotionType {

    SimplePush("simple-push"),
    AdvancedPush("advanced-push"),
    MessageBox("message-box"),
    SectionHeader("section-headline"),
    DynamicSinglePush("dynamic-single-push"),
    CustomImage("custom-image");

    public final String type;

    PromotionType(String type) {
        this.type = type;
    }

    @Nullable
    public static PromotionType fromType(@Nullable String typeName) {
        for (PromotionType type : values()) {
            if (type.type.equals(typeName)) {
                return type;
            }
        }
        return null;
    }
}
