package se.ixtalin.data.api.entity.response.addbooking;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import se.ixtalin.data.api.entity.response.ConsistencyInterface;

/**
 * Analytics event description parsed from JSON with an action, category and optional label.
 */
public class AnalyticsEntity implements ConsistencyInterface {

    @SerializedName("action")
    private String action;
    @SerializedName("category")
    private String category;
    @SerializedName("label")
    private String label;

    public String getAction() {
        return action;
    }

    public String getCategory() {
        return category;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public boolean isValid() {
        // Requires non-empty action and category; the label may be null or empty without affecting
        // validity.
        return !TextUtils.isEmpty(action) && !TextUtils.isEmpty(category);
    }
}
