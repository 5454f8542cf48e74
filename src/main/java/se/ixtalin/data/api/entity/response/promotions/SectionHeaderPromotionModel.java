/*
 * Gson-mapped section headline carrying heading text and an optional size, valid when the heading
 * is non-empty.
 */
package se.ixtalin.data.api.entity.response.promotions;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SectionHeaderPromotionModel extends AbstractPersonalizedPromotionModel {

    @SerializedName("heading")
    @Expose
    private String heading;

    @SerializedName("size")
    @Expose
    private Integer size;

    public String getHeading() {
        return heading;
    }

    public Integer getSize() {
        return size;
    }

    /**
     * Only the heading is required. The size may be null, and the base type check is not applied.
     */
    @Override
    public boolean isValid() {
        return !TextUtils.isEmpty(heading);
    }
}
